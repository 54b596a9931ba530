// Stand-in server for the external what-is-my-IP service: answers every HTTP request on 127.0.0.1 with the
// caller's address as plain text. Runs and tests point the setting wifi.external_ip.url at it.
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class IpEchoServer implements Runnable {
    public final ServerSocket socket;
    public volatile boolean stopped;

    public IpEchoServer(int port) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    /** Starts on a free port (0) or the given one. */
    public static IpEchoServer start(int port) throws IOException {
        IpEchoServer server = new IpEchoServer(port);
        Thread thread = new Thread(server, "ip-echo");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + this.socket.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        this.stopped = true;
        this.socket.close();
    }

    @Override
    public void run() {
        while (!this.socket.isClosed()) {
            try (Socket client = this.socket.accept()) {
                if (this.stopped) {
                    // accepted while stopping: hang up without an answer
                    continue;
                }
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String line;
                while ((line = in.readLine()) != null && !line.isEmpty()) {
                    // skip the request line and headers
                }
                // Because the server listens only on loopback, this is always a loopback address,
                // not the public address a real echo service reports.
                byte[] body = client.getInetAddress().getHostAddress().getBytes(StandardCharsets.US_ASCII);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=us-ascii\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // closed by stop(), or a client gone away
            }
        }
    }

    /** java server.IpEchoServer [port]; then run the app with -Dwifi.external_ip.url=http://127.0.0.1:port/ */
    public static void main(String[] args) throws Exception {
        IpEchoServer server = new IpEchoServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("IP echo on " + server.url());
        server.run();
    }
}
