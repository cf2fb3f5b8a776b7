package com.anchorfree.hydrasdk.s2c;

import com.anchorfree.hydrasdk.logger.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The session with the S2C server at host:port. Its worker reads the server's lines and hands each
 * to the controller that owns the session.
 */
public final class S2CSession {

    final Logger log = Logger.create("S2CSession");

    public String host;
    public int port;
    public volatile WorkerThread thread;
    State2ControllerListener controller;

    public final class WorkerThread extends Thread {
        private volatile Socket socket;

        WorkerThread() {
            super("S2CSession");
        }

        @Override
        public void run() {
            try (Socket connection = new Socket(host, port)) {
                socket = connection;
                // A stop() that came before the socket was set could not close it.
                if (isInterrupted()) {
                    return;
                }
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    controller.onMessage(line);
                }
            } catch (IOException e) {
                log.error(e.getMessage());
            }
        }

        void close() {
            interrupt();
            Socket connection = socket;
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * Ends the worker, if any, and clears it so the next CONNECTED starts a new one.
     */
    public void stop() {
        WorkerThread worker = thread;
        thread = null;
        if (worker != null) {
            worker.close();
        }
    }
}
