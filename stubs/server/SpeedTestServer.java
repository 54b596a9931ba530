// Stand-in server for the speed-test service (client configuration, server list) and for the one test
// server it lists (itself): download images /speedtest/randomNxN.jpg and uploads to /speedtest/upload.php.
// It listens on one port of 127.0.0.1 and speaks http and https there (a TLS handshake is told apart by
// its first byte), like the service's servers on :8080. Its certificate is in speedtest-server.p12 next to
// this file; speedtest-trust.p12 is the trust store a test JVM uses for it (both password "speedtest").
// Runs and tests point the setting wifi.speedtest.url at url().
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SpeedTestServer implements Runnable {
    public static final String KEYSTORE = "stubs/server/speedtest-server.p12";
    public static final String PASSWORD = "speedtest";
    private static final Pattern IMAGE = Pattern.compile("/speedtest/random(\\d+)x\\d+\\.jpg");

    public final ServerSocket socket;
    private final SSLSocketFactory tls;

    public SpeedTestServer(int port, String keystore, String password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        this.tls = context.getSocketFactory();
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts on a free port (0) or the given one, with the key store next to this file. */
    public static SpeedTestServer start(int port) throws Exception {
        SpeedTestServer server = new SpeedTestServer(port, KEYSTORE, PASSWORD);
        Thread thread = new Thread(server, "speedtest-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** The service address for wifi.speedtest.url. */
    public String url() {
        return "http://127.0.0.1:" + this.socket.getLocalPort();
    }

    public void stop() throws IOException {
        this.socket.close();
    }

    @Override
    public void run() {
        while (!this.socket.isClosed()) {
            try {
                Socket client = this.socket.accept();
                Thread thread = new Thread(() -> serve(client), "speedtest-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        try (Socket plain = client) {
            PushbackInputStream in = new PushbackInputStream(plain.getInputStream(), 1);
            int first = in.read();
            if (first == -1) {
                return;
            }
            if (first == 0x16) {
                // TLS ClientHello: hand the byte already read to the TLS socket.
                try (Socket secure = this.tls.createSocket(plain, new ByteArrayInputStream(new byte[]{(byte) first}), true)) {
                    answer(secure.getInputStream(), secure.getOutputStream());
                }
            } else {
                in.unread(first);
                answer(in, plain.getOutputStream());
            }
        } catch (IOException e) {
            // client gone
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        String head = readHead(in);
        String[] requestLine = head.split("\r\n")[0].split(" ");
        String path = requestLine.length > 1 ? requestLine[1] : "/";
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        Matcher length = Pattern.compile("(?im)^content-length:\\s*(\\d+)").matcher(head);
        // Only a Content-Length body is read. A chunked upload is left unread and reported as
        // size=0, where a real HTTP server would decode it.
        long bodyLength = length.find() ? Long.parseLong(length.group(1)) : 0;
        for (long left = bodyLength; left > 0; ) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    break;
                }
                skipped = 1;
            }
            left -= skipped;
        }
        int port = this.socket.getLocalPort();
        Matcher image = IMAGE.matcher(path);
        if (path.equals("/speedtest-config.php")) {
            // The client entry is fixed whoever calls, where the real service reports the caller's
            // own address and location.
            send(out, "200 OK", "text/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>"
                    + "<client ip=\"127.0.0.1\" lat=\"52.5200\" lon=\"13.4050\" isp=\"Loopback\" country=\"DE\"/>"
                    + "</settings>\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/speedtest-servers-static.php")) {
            // Only this server is listed, with its own port as both upload URL and host, where the
            // real list holds many servers.
            send(out, "200 OK", "text/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings><servers>"
                    + "<server url=\"http://127.0.0.1:" + port + "/speedtest/upload.php\" lat=\"52.5200\" lon=\"13.4050\""
                    + " name=\"Loopback\" country=\"Localhost\" cc=\"LO\" sponsor=\"Stand-in\" id=\"1\" host=\"127.0.0.1:" + port + "\"/>"
                    + "</servers></settings>\n").getBytes(StandardCharsets.UTF_8));
        } else if (image.matches()) {
            int side = Integer.parseInt(image.group(1));
            // The body is side*side*2 zero bytes, not a real JPEG. For example, random350x350.jpg
            // gives 350*350*2 = 245000 bytes.
            send(out, "200 OK", "image/jpeg", new byte[side * side * 2]);
        } else if (path.equals("/speedtest/upload.php")) {
            send(out, "200 OK", "text/plain", ("size=" + bodyLength).getBytes(StandardCharsets.UTF_8));
        } else {
            send(out, "404 Not Found", "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            byte[] bytes = head.toByteArray();
            int n = bytes.length;
            if (n >= 4 && bytes[n - 4] == '\r' && bytes[n - 3] == '\n' && bytes[n - 2] == '\r' && bytes[n - 1] == '\n') {
                break;
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, String status, String type, byte[] body) throws IOException {
        out.write(String.format(Locale.ROOT, "HTTP/1.1 %s\r\nContent-Type: %s\r\nContent-Length: %d\r\nConnection: close\r\n\r\n",
                status, type, body.length).getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** Runs the stand-in on the given port (default 8080) until killed. */
    public static void main(String[] args) throws Exception {
        SpeedTestServer server = new SpeedTestServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, KEYSTORE, PASSWORD);
        System.out.println("speed-test stand-in at " + server.url());
        server.run();
    }
}
