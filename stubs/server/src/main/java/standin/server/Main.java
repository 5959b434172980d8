// Stand-in for the app's back end: one process that acts as the forward proxy the app is pointed
// at (http.proxyHost / https.proxyHost). Plain requests arrive with absolute URIs; https arrives as
// CONNECT host:443 and TLS is ended here with the key from the given PKCS12 keystore. Every
// request is routed on its path after the service prefix; the host is ignored.
//
// Usage: java -cp <classes>:<fastjson jar> standin.server.Main <port> <seed json> [<keystore> <password>]
package standin.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Main {

    private static SSLSocketFactory sTls;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: standin.server.Main <port> <seed json> [<keystore> <password>]");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(args[0]);
        Store.init(args[1]);
        if (args.length >= 4) {
            char[] pass = args[3].toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            FileInputStream in = new FileInputStream(args[2]);
            try {
                ks.load(in, pass);
            } finally {
                in.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            sTls = ctx.getSocketFactory();
        }
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        log("stand-in back end listening on 127.0.0.1:" + server.getLocalPort()
                + (sTls == null ? " (no keystore: CONNECT refused)" : " (TLS for CONNECT)"));
        while (true) {
            final Socket s = server.accept();
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(s);
                }
            }, "conn-" + s.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    static synchronized void log(String msg) {
        System.out.println(msg);
        System.out.flush();
    }

    private static void serve(Socket s) {
        try {
            s.setSoTimeout(120000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            String first = Http.readLine(in);
            if (first == null) {
                return;
            }
            String[] rl = first.split(" ");
            if (rl.length == 3 && rl[0].equalsIgnoreCase("CONNECT")) {
                Http.readHeaders(in, new java.util.LinkedHashMap<String, String>());
                if (sTls == null) {
                    Http.write(out, 501, "text/plain", "no keystore".getBytes(StandardCharsets.UTF_8), false, null);
                    return;
                }
                String host = rl[1].contains(":") ? rl[1].substring(0, rl[1].lastIndexOf(':')) : rl[1];
                out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                // Bytes of the TLS hello the reader already buffered are handed to the TLS socket.
                byte[] early = new byte[in.available()];
                int n = early.length == 0 ? 0 : in.read(early);
                SSLSocket tls = (SSLSocket) sTls.createSocket(s, new java.io.ByteArrayInputStream(early, 0, Math.max(0, n)), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                loop(new BufferedInputStream(tls.getInputStream()), new BufferedOutputStream(tls.getOutputStream()),
                        null, host);
                tls.close();
                return;
            }
            loop(in, out, first, null);
        } catch (Exception e) {
            if (!(e instanceof java.net.SocketTimeoutException) && !(e instanceof java.io.EOFException)
                    && !(e instanceof javax.net.ssl.SSLException)) {
                String m = String.valueOf(e.getMessage());
                if (!m.contains("eof") && !m.contains("Connection reset") && !m.contains("Broken pipe")) {
                    log("connection error: " + e);
                }
            }
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Serves requests on one connection until it is closed or not kept alive. */
    private static void loop(InputStream in, OutputStream out, String firstLine, String tunnelHost) throws IOException {
        String line = firstLine;
        while (true) {
            if (line == null) {
                line = Http.readLine(in);
                if (line == null) {
                    return;
                }
                if (line.length() == 0) {
                    line = null;
                    continue;
                }
            }
            String[] rl = line.split(" ");
            line = null;
            if (rl.length != 3) {
                Http.write(out, 400, "text/plain", "bad request line".getBytes(StandardCharsets.UTF_8), false, null);
                return;
            }
            Http.Req req = new Http.Req();
            req.method = rl[0].toUpperCase();
            req.target = rl[1];
            Http.readHeaders(in, req.headers);
            req.host = tunnelHost;
            req.body = Http.readBody(in, out, req);
            Http.parseTarget(req);
            Http.parseBody(req);
            boolean keep = req.keepAlive(rl[2]);
            Router.Resp resp = Router.handle(req);
            log(req.method + " " + (req.host == null ? "" : req.host) + "/" + req.service + "/" + req.path
                    + (req.query.isEmpty() ? "" : "?" + req.query) + " -> " + resp.code
                    + (resp.note == null ? "" : " " + resp.note));
            Http.write(out, resp.code, resp.type, resp.body, keep, resp.headers);
            if (!keep) {
                return;
            }
        }
    }
}
