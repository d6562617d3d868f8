package com.cyvalia.vselector.Data;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Online {

    /**
     * Online when ip:port takes a TCP connection within a second.
     */
    public static String isOnlinetoString(String ip, int port){
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 1000);
            return "Online";
        } catch (IOException | IllegalArgumentException e) {
            return "Offline";
        }
    }
}
