package org.bukkit;

import java.io.*;
import java.net.*;

/** Stand-in for a game server's status: answers the legacy server list ping. Arguments: port online max. */
public class GameServer extends Thread {
    private final ServerSocket socket;
    private final String status;

    public GameServer(int port, int online, int max) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        status = "\u00a71\u0000127\u00001.8.8\u0000Stand-in\u0000" + online + "\u0000" + max;
        setDaemon(true);
    }

    public static void main(String[] args) throws IOException {
        new GameServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])).run();
    }

    public int getPort() { return socket.getLocalPort(); }
    public void close() throws IOException { socket.close(); }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                InputStream in = client.getInputStream();
                if (in.read() == 0xFE && in.read() == 0x01) {
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    out.write(0xFF);
                    out.writeShort(status.length());
                    out.writeChars(status);
                }
            } catch (IOException ignored) {
            }
        }
    }
}
