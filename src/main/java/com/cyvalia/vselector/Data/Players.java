package com.cyvalia.vselector.Data;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Players {

    private static String players = "0";

    /**
     * Keeps the online count that ip:port answers to the legacy server list ping, else 0.
     */
    public Players(String ip, int port){
        players = "0";
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 1000);
            socket.setSoTimeout(1000);
            socket.getOutputStream().write(new byte[]{(byte) 0xFE, 0x01});

            DataInputStream in = new DataInputStream(socket.getInputStream());
            if(in.read() != 0xFF)
                return;
            byte[] chars = new byte[in.readShort() * 2];
            in.readFully(chars);

            // §1, protocol, version, motd, online, max
            String[] status = new String(chars, "UTF-16BE").split("\0");
            if(status.length == 6 && status[0].equals("\u00a71"))
                players = status[4];
        } catch (IOException | IllegalArgumentException e) {
            // no answer: the count stays 0
        }
    }

    public static String getPlayers(){
        return players;
    }
}
