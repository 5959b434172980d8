package com.selsavex.blossom.construction;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the back-end stand-in (stubs/server) as its own process, on the port and with the seed
 * and key that surefire's argLine names, unless something already listens there; it is stopped
 * when the test JVM ends. Each start loads a fresh copy of the seed.
 */
public final class StandInServer {

    private static Process sProcess;

    private StandInServer() {
    }

    public static synchronized void ensureStarted() throws Exception {
        int port = Integer.parseInt(System.getProperty("standin.port"));
        if (listening(port)) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        sProcess = new ProcessBuilder(java, "-cp", System.getProperty("standin.classpath"), "standin.server.Main",
                String.valueOf(port), System.getProperty("standin.seed"), System.getProperty("standin.keystore"), "changeit")
                .redirectErrorStream(true).redirectOutput(new File(System.getProperty("standin.log")))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                sProcess.destroy();
            }
        });
        for (int i = 0; i < 100 && !listening(port); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
