package androidx.fragment.app;

import androidx.activity.b_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;

/**
 * The ping screen's runner: runs the system ping against the host as typed and shows its output,
 * errors included, line by line in the screen's log view.
 */
public final class e_2 implements Runnable {
    public static final int COUNT = 4;

    /** The log text so far. */
    public final StringBuilder q = new StringBuilder();
    /** The ping screen. */
    public final PingTestActivity s;
    public final String host;
    public final boolean wifiOnly;

    public e_2(PingTestActivity activity, String host, boolean wifiOnly) {
        this.s = activity;
        this.host = host;
        this.wifiOnly = wifiOnly;
    }

    /**
     * The command line. The Wi-Fi box is read as its label says, "ping through Wi-Fi": when it is
     * ticked, ping is bound to the Wi-Fi interface (wlan0).
     */
    public List<String> command() {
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
            Process process = new ProcessBuilder(command()).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                q.append(line).append('\n');
                s.runOnUiThread(new b_2(26, this));
            }
            reader.close();
            process.waitFor();
        } catch (Exception e) {
            q.append(e.getMessage()).append('\n');
            s.runOnUiThread(new b_2(26, this));
        }
    }
}
