/*
 * Background thread that fetches images of growing size one after another and tracks throughput.
 * Other threads poll instantRate while it runs and read finalRate once finished is true. The
 * volatile fields are the only state shared across threads.
 */
package speedtasks;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the server's test images (random350x350.jpg and larger) from baseUrl, for at most
 * ten seconds: instantRate is the rate so far, finalRate the rate of the whole download (Mbps; 0
 * on error).
 */
public class DownloadTask extends Thread {
    private static final int[] SIZES = {350, 500, 750, 1000, 1500, 2000};
    /**
     * 10 s in nanoseconds. It is checked only after each image, so an image already started is
     * always read to its end.
     */
    private static final long LIMIT_NANOS = 10_000_000_000L;

    public final String baseUrl;
    public volatile double instantRate = 0.0d;
    public volatile double finalRate = 0.0d;
    public volatile boolean finished = false;

    public DownloadTask(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        try {
            byte[] buffer = new byte[16384];
            for (int size : SIZES) {
                HttpURLConnection connection = (HttpURLConnection) new URL(this.baseUrl + "random" + size + "x" + size + ".jpg").openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                InputStream in = connection.getInputStream();
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes += n;
                    // Elapsed time counts from before the first connection, so connection setup
                    // lowers the rate.
                    this.instantRate = megabits(bytes, System.nanoTime() - start);
                }
                in.close();
                if (System.nanoTime() - start > LIMIT_NANOS) {
                    break;
                }
            }
            this.finalRate = megabits(bytes, System.nanoTime() - start);
        } catch (Exception e) {
            // Any failure discards the partial byte count and reports 0.
            this.finalRate = 0.0d;
        }
        this.finished = true;
    }

    static double megabits(long bytes, long nanos) {
        // Example: 2,500,000 bytes in 2 s gives 2.5e6 * 8 / 1e6 = 20 Mb, and 20 / 2 = 10 Mbps. A
        // zero or negative duration returns 0 instead of dividing by zero.
        return nanos <= 0 ? 0.0d : bytes * 8 / 1e6 / (nanos / 1e9);
    }
}
