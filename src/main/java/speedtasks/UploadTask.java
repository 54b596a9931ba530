/*
 * Upload counterpart of DownloadTask. It sends up to eight 1 MiB POST bodies of filler bytes, one
 * connection each, and stops starting new ones once ten seconds have passed. rate tracks
 * throughput as bytes are written and is exposed through instantRate and the getRate override. At
 * the end, finalRate is copied into the inherited speed field and finished is set.
 */
package speedtasks;

import app.speed.SpeedReading;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The upload test: posts blocks of data to the server's upload URL for at most ten seconds.
 * instantRate() is the rate so far, finalRate (and speed) the rate of the whole upload (Mbps; 0 on
 * error).
 */
public class UploadTask extends SpeedReading {
    private static final int BLOCK = 1024 * 1024;
    private static final int BLOCKS = 8;
    private static final long LIMIT_NANOS = 10_000_000_000L;

    public final String uploadUrl;
    public volatile double finalRate = 0.0d;
    public volatile boolean finished = false;
    private volatile double rate = 0.0d;

    public UploadTask(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public double instantRate() {
        return this.rate;
    }

    @Override
    public double getRate() {
        return instantRate();
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        long bytes = 0;
        try {
            byte[] chunk = new byte[16384];
            java.util.Arrays.fill(chunk, (byte) 'A');
            // The time limit is checked before each block, so a block already started always
            // completes; at most 8 MiB are sent.
            for (int block = 0; block < BLOCKS && System.nanoTime() - start < LIMIT_NANOS; block++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(this.uploadUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Declares the exact body length up front, so the body streams out without being
                // buffered in memory first.
                connection.setFixedLengthStreamingMode(BLOCK);
                OutputStream out = connection.getOutputStream();
                for (int sent = 0; sent < BLOCK; sent += chunk.length) {
                    // 1048576 is an exact multiple of 16384, so each block is 64 full writes; min
                    // only bounds the last one.
                    out.write(chunk, 0, Math.min(chunk.length, BLOCK - sent));
                    bytes += Math.min(chunk.length, BLOCK - sent);
                    this.rate = DownloadTask.megabits(bytes, System.nanoTime() - start);
                }
                out.close();
                // A non-200 answer becomes an exception, which turns the whole result into 0.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("upload refused: " + connection.getResponseCode());
                }
                // Closing the response stream ends this exchange before the next block opens a new
                // connection.
                connection.getInputStream().close();
            }
            this.finalRate = DownloadTask.megabits(bytes, System.nanoTime() - start);
        } catch (Exception e) {
            this.finalRate = 0.0d;
        }
        // speed is set even after a failure, and then it is 0.
        this.speed = this.finalRate;
        this.finished = true;
    }
}
