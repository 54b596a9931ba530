/*
 * Runs one speed test from start to end on the background thread that StartTestClickListener
 * starts. It polls the activity's ServerListLoader until the list is finished, picks the closest
 * host whose sponsor is not excluded, and builds ping, download and upload tasks from that host's
 * details and URL. A single polling loop starts each task only after the one before it has
 * finished. On each tick it records a reading, updates the static gauge scores on
 * SpeedTestActivity and posts the matching update task to the UI thread. SpeedTestUiTask modes 1
 * to 4 are posted at start, on timeout, when no server is found and once a server is chosen.
 */
package app.speedtest;

import android.location.Location;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import common.SpeedTestHost;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import speedtasks.DownloadTask;
import speedtasks.PingTask;
import speedtasks.UploadTask;
import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.SpeedTestActivity;

import speedtest.ServerListLoader;

/**
 * Background worker for one full test. It waits for the server list and picks the nearest server
 * that is not excluded. It then runs ping, download and upload in turn, posting each readout to
 * the UI thread.
 */
public final class SpeedTestWorker implements Runnable {
    /**
     * Looked up once in the constructor. The posted update tasks read them on the UI thread.
     */
    public final ImageView barImage;
    public final TextView downloadText;
    public final TextView pingText;
    public final TextView uploadText;
    public final SpeedTestHost holder;
    /**
     * Written by DownloadUpdateTask and UploadUpdateTask on the UI thread, each write replacing
     * the previous animation.
     */
    public RotateAnimation animation;

    /**
     * Must be built after the activity's layout is set, because the views are found by id here.
     */
    public SpeedTestWorker(SpeedTestHost testHost) {
        this.holder = testHost;
        this.barImage = (ImageView) testHost.activity.findViewById(R.id.barImageView);
        this.pingText = (TextView) testHost.activity.findViewById(R.id.pingTextView);
        this.downloadText = (TextView) testHost.activity.findViewById(R.id.downloadTextView);
        this.uploadText = (TextView) testHost.activity.findViewById(R.id.uploadTextView);
    }

    @Override
    public final void run() {
        SpeedTestHost holder = this.holder;
        // Posted before any waiting, so the screen changes as soon as the thread starts.
        holder.activity.runOnUiThread(new SpeedTestUiTask(this, 1));
        // waitsLeft drops by one per 100 ms wait; after 60 s without a server list the run gives up.
        int waitsLeft = 600;
        ServerListLoader serverList;
        // wait until the server list has been loaded
        while (true) {
            // Read again on every pass, because the field belongs to the activity and the start
            // listener may create a new loader.
            serverList = holder.activity.serverListLoader;
            if (serverList.finished) {
                break;
            }
            waitsLeft--;
            try {
                Thread.sleep(100);
            } catch (
                    InterruptedException e) {
            }
            if (waitsLeft <= 0) {
                holder.activity.runOnUiThread(new SpeedTestUiTask(this, 2));
                // Clearing the loader makes the next tap on the start button create and start a
                // fresh one.
                holder.activity.serverListLoader = null;
                return;
            }
        }
        HashMap hostUrls = serverList.hostUrls;
        HashMap hostDetails = serverList.hostDetails;
        // The device position reported by the loader. Every server distance is measured from this
        // point.
        double latitude = serverList.latitude;
        double longitude = serverList.longitude;
        // Only servers closer than this bound can be chosen; distanceTo returns metres. If none is
        // closer, nearestId stays 0 and the missing-server toast is shown.
        double minDistance = 1.9349458E7d;
        int nearestId = 0;
        // pick the nearest server that is not excluded
        for (Integer num : (Set<Integer>) hostUrls.keySet()) {
            int id = num.intValue();
            // A server's details list holds latitude and longitude as text at indexes 0 and 1, the
            // sponsor at 5 and the ping host at 6. hostDetails needs an entry for every key of
            // hostUrls, or this get(5) throws.
            if (!holder.activity.excludedSponsors.contains(((List) hostDetails.get(id)).get(5))) {
                Location location = new Location("Source");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                List details = (List) hostDetails.get(id);
                Location destination = new Location("Dest");
                // parseDouble throws NumberFormatException on a malformed coordinate, and that
                // ends this thread.
                destination.setLatitude(Double.parseDouble((String) details.get(0)));
                destination.setLongitude(Double.parseDouble((String) details.get(1)));
                double distanceTo = location.distanceTo(destination);
                // The strict comparison keeps the first server found at an equal distance, and
                // HashMap iteration order decides which server that is.
                if (minDistance > distanceTo) {
                    minDistance = distanceTo;
                    nearestId = id;
                }
            }
        }
        // The no-server case relies on this lookup finding no details under id 0.
        List serverInfo = (List) hostDetails.get(nearestId);
        if (serverInfo == null) {
            holder.activity.runOnUiThread(new SpeedTestUiTask(this, 3));
            return;
        }
        String hostUrl = (String) hostUrls.get(nearestId);
        // Throws NullPointerException when no URL is stored under nearestId.
        Objects.requireNonNull(hostUrl);
        // Every host URL is switched to HTTPS before use. A URL already using https is left
        // unchanged.
        String uploadUrl = hostUrl.replace("http://", "https://");
        holder.activity.runOnUiThread(new SpeedTestUiTask(this, 4));
        List pingValues = new ArrayList<Double>();
        List downloadValues = new ArrayList<Double>();
        List uploadValues = new ArrayList<Double>();
        // Index 6 holds the ping host; a ":8080" suffix is removed before pinging.
        String pingHost = ((String) serverInfo.get(6)).replace(":8080", "");
        PingTask pingTask = new PingTask(pingHost);

        String[] urlParts = uploadUrl.split("/");
        // Removes the last path segment to get the download base, so a/b/upload.php becomes a/b/.
        // replace removes every occurrence of that segment's text, not only the last one.
        String downloadHost = uploadUrl.replace(urlParts[urlParts.length - 1], "");

        DownloadTask downloadTask = new DownloadTask(downloadHost);

        UploadTask uploadTask = new UploadTask(uploadUrl);
        // The stages start strictly in order: download starts only after ping is done, and upload
        // only after download is done.
        Boolean pingStarted = false;
        Boolean pingDone = false;
        Boolean downloadStarted = false;
        Boolean downloadDone = false;
        Boolean uploadStarted = false;
        Boolean uploadDone = false;
        while (true) {
            // Ping starts on the first tick. Each later stage starts on the tick after the
            // previous stage's done flag is set.
            if (!pingStarted) {
                pingTask.start();
                pingStarted = true;
            }
            if (pingDone && !downloadStarted) {
                downloadTask.start();
                downloadStarted = true;
            }
            if (downloadDone && !uploadStarted) {
                uploadTask.start();
                uploadStarted = true;
            }
            // While ping runs, each tick records and shows the live round trip. Afterwards the
            // average is shown, unless it is 0.0.
            if (!pingDone) {
                pingValues.add(pingTask.instantRtt);
                holder.activity.runOnUiThread(new PingUpdateTask(this, pingTask, 0));
            } else if (pingTask.averageRtt == 0.0d) {
                System.out.println("Ping error...");
            } else {
                holder.activity.runOnUiThread(new PingUpdateTask(this, pingTask, 1));
            }
            if (pingDone) {
                if (!downloadDone) {
                    double instantRate = downloadTask.instantRate;
                    downloadValues.add(instantRate);
                    // The last score is copied to previousScore before the new one goes into
                    // currentScore. That way this animation starts where the last one ended.
                    SpeedTestActivity.previousScore = SpeedTestActivity.currentScore;
                    // speedToScore turns a rate into a gauge score. DownloadUpdateTask reads both
                    // statics on the UI thread, so they must be set before the task is posted.
                    SpeedTestActivity.currentScore = SpeedTestActivity.speedToScore(instantRate);
                    holder.activity.runOnUiThread(new DownloadUpdateTask(this, downloadTask, 0));
                } else {
                    double finalRate = downloadTask.finalRate;
                    double roundedRate = 0.0d;
                    try {
                        roundedRate = new BigDecimal(finalRate).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    } catch (
                            Exception e) {
                    }
                    // A rounded rate of 0.0 counts as an error, and so does a failed rounding. The
                    // readout is then left unchanged.
                    if (roundedRate == 0.0d) {
                        System.out.println("Download error...");
                    } else {
                        holder.activity.runOnUiThread(new DownloadUpdateTask(this, downloadTask, 1));
                    }
                }
            }
            if (downloadDone) {
                if (!uploadDone) {
                    // Upload gets its live rate through the instantRate() method, while download
                    // reads a field.
                    double instantRate = uploadTask.instantRate();
                    uploadValues.add(instantRate);
                    SpeedTestActivity.previousScore = SpeedTestActivity.currentScore;
                    SpeedTestActivity.currentScore = SpeedTestActivity.speedToScore(instantRate);
                    // For UploadUpdateTask, mode 1 is the animated live update and mode 0 the
                    // final readout. This is the reverse of DownloadUpdateTask's numbering.
                    holder.activity.runOnUiThread(new UploadUpdateTask(this, uploadTask, 1));
                } else {
                    double finalRate = uploadTask.finalRate;
                    double roundedRate = 0.0d;
                    try {
                        roundedRate = new BigDecimal(finalRate).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    } catch (Exception e) {
                    }
                    if (roundedRate == 0.0d) {
                        System.out.println("Upload error...");
                    } else {
                        holder.activity.runOnUiThread(new UploadUpdateTask(this, uploadTask, 0));
                    }
                }
            }
            // Mode 0 shows the result button, relabels the start button and ends this thread.
            if (pingDone && downloadDone && uploadDone) {
                // Passes the average ping, the unrounded final rates and the raw index-6 host
                // string, with any :8080 still attached, to saveRun before the UI is told the run
                // is over.
                holder.saveRun(pingTask.averageRtt, downloadTask.finalRate, uploadTask.finalRate, (String) serverInfo.get(6));
                holder.activity.runOnUiThread(new SpeedTestUiTask(this, 0));
                return;
            }
            // The done flags change only after the readouts. The next stage therefore starts on
            // the following tick, after one final readout of this stage.
            if (pingTask.finished) {
                pingDone = true;
            }
            if (downloadTask.finished) {
                downloadDone = true;
            }
            if (uploadTask.finished) {
                uploadDone = true;
            }
            // Polls every 300 ms while ping is running and every 100 ms otherwise.
            if (!(!pingStarted || pingDone)) {
                try {
                    // An interrupt only cuts the sleep short. The loop keeps polling, so
                    // interrupting the thread does not stop the test.
                    Thread.sleep(300);
                } catch (InterruptedException e) {

                }
            } else {
                try {
                    Thread.sleep(100);
                } catch (
                        InterruptedException e) {

                }
            }
        }
    }
}
