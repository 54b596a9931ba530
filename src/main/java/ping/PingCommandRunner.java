/*
 * A Runnable meant for a background thread. It starts ping, reads the merged output line by line,
 * appends each line to log and posts a UiThreadRunnable so the screen updates after every line.
 * Failures to start or read are appended to the same log.
 */
package ping;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;

import app.ui.UiThreadRunnable;

/**
 * The ping screen's runner: runs the system ping against the host as typed and shows its output,
 * errors included, line by line in the screen's log view.
 */
public final class PingCommandRunner implements Runnable {
    public static final int COUNT = 4;

    /** The log text so far. */
    public final StringBuilder log = new StringBuilder();
    /** The ping screen. */
    public final PingTestActivity activity;
    public final String host;
    public final boolean wifiOnly;

    public PingCommandRunner(PingTestActivity activity, String host, boolean wifiOnly) {
        this.activity = activity;
        this.host = host;
        this.wifiOnly = wifiOnly;
    }

    /**
     * The command line. The Wi-Fi box is read as its label says, "ping through Wi-Fi": when it is
     * ticked, ping is bound to the Wi-Fi interface (wlan0).
     */
    public List<String> command() {
        // With wifiOnly set, this yields "ping -c 4 -I wlan0" followed by the host. ProcessBuilder
        // uses no shell, so the host stays one argument whatever it contains.
        List<String> command = new ArrayList<>();
        command.add("ping");
        command.add("-c");
        command.add(String.valueOf(COUNT));
        if (wifiOnly) {
            command.add("-I");
            command.add("wlan0");
        }
        command.add(host);
        return command;
    }

    @Override
    public void run() {
        try {
            // Merging stderr into stdout means ping's own error messages reach the log in order
            // with its normal output.
            Process process = new ProcessBuilder(command()).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                log.append(line).append('\n');
                // One post per line means the screen is refreshed for each line of output.
                activity.runOnUiThread(new UiThreadRunnable(26, this));
            }
            reader.close();
            // Waits only after the output has ended, and the exit code is not used.
            process.waitFor();
        } catch (Exception e) {
            // getMessage can be null, which StringBuilder appends as the text "null".
            log.append(e.getMessage()).append('\n');
            activity.runOnUiThread(new UiThreadRunnable(26, this));
        }
    }
}
