/*
 * Thread that runs five pings 0.2 s apart, each waiting at most 2 s, and takes the round-trip time
 * from every output line that has one. Callers poll instantRtt while it runs and read averageRtt
 * after finished is set.
 */
package speedtasks;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pings the test server a few times with the system ping: instantRtt is the last round trip,
 * averageRtt the mean (0.0 when no reply came), both in ms.
 */
public class PingTask extends Thread {
    /**
     * Accepts both "time=12.3" and the "time<" form, and captures only the number.
     */
    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+)");

    public final String host;
    public volatile double instantRtt = 0.0d;
    public volatile double averageRtt = 0.0d;
    public volatile boolean finished = false;

    /**
     * The port is stripped only when there is exactly one colon and it is not the first character,
     * e.g. "a.b:8080" becomes "a.b". A string with several colons, such as an IPv6 address, is
     * kept whole.
     */
    public PingTask(String host) {
        // The server list gives "host:port"; ping wants the host alone.
        this.host = host.indexOf(':') > 0 && host.indexOf(':') == host.lastIndexOf(':')
                ? host.substring(0, host.indexOf(':')) : host;
    }

    @Override
    public void run() {
        double sum = 0.0d;
        int count = 0;
        try {
            // -c 5 sends five echoes, -i 0.2 spaces them and -W 2 bounds each wait. Error output
            // is joined in, so error lines are read and simply fail to match.
            Process process = new ProcessBuilder("ping", "-c", "5", "-i", "0.2", "-W", "2", this.host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = TIME.matcher(line);
                if (matcher.find()) {
                    this.instantRtt = Double.parseDouble(matcher.group(1));
                    sum += this.instantRtt;
                    count++;
                }
            }
            process.waitFor();
        } catch (Exception e) {
            // No reply: the average stays 0.0, which the worker reports as a ping error.
        }
        // Mean over the replies that were parsed, e.g. 10, 12 and 14 give 12.0. It is 0 when none
        // were parsed, including after an exception.
        this.averageRtt = count > 0 ? sum / count : 0.0d;
        this.finished = true;
    }
}
