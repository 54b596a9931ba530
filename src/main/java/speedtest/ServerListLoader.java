/*
 * Background thread that fetches two XML documents one after the other. The first is the client
 * configuration, whose client element gives latitude and longitude. The second is the server list,
 * whose server elements fill hostUrls and hostDetails keyed by id. Each document is read fully
 * into memory before it is parsed. Callers wait for finished; a failure at any step is logged and
 * leaves finished false, possibly with the maps partly filled.
 */
package speedtest;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the speed-test service's client configuration (the client's position) and its server list,
 * then sets finished. If loading fails, finished stays false.
 */
public class ServerListLoader extends Thread {
    /** The service address; the system property wifi.speedtest.url replaces it. */
    public static final String DEFAULT_SERVICE_URL = "https://www.speedtest.net";

    /**
     * Volatile so a polling thread sees it, and it is written last, after the coordinates and both
     * maps.
     */
    public volatile boolean finished = false;
    /** Server id to its upload URL. */
    public HashMap<Integer, String> hostUrls = new HashMap<>();
    /** Server id to [latitude, longitude, name, country, country code, sponsor, host:port]. */
    public HashMap<Integer, List<String>> hostDetails = new HashMap<>();
    public double latitude = 0.0d;
    public double longitude = 0.0d;

    public static String serviceUrl() {
        // The property is read on every call, so changing it affects the next load.
        return System.getProperty("wifi.speedtest.url", DEFAULT_SERVICE_URL);
    }

    @Override
    public void run() {
        try {
            XmlPullParser config = open(serviceUrl() + "/speedtest-config.php");
            while (config.next() != XmlPullParser.END_DOCUMENT) {
                // Only the client element matters. A missing lat or lon attribute reaches
                // parseDouble as null, which throws and abandons the whole load.
                if (config.getEventType() == XmlPullParser.START_TAG && config.getName().equals("client")) {
                    this.latitude = Double.parseDouble(config.getAttributeValue(null, "lat"));
                    this.longitude = Double.parseDouble(config.getAttributeValue(null, "lon"));
                }
            }
            XmlPullParser servers = open(serviceUrl() + "/speedtest-servers-static.php");
            while (servers.next() != XmlPullParser.END_DOCUMENT) {
                if (servers.getEventType() == XmlPullParser.START_TAG && servers.getName().equals("server")) {
                    // A duplicate id replaces the earlier entry in both maps; a missing or
                    // non-numeric id aborts the load.
                    int id = Integer.parseInt(servers.getAttributeValue(null, "id"));
                    this.hostUrls.put(id, servers.getAttributeValue(null, "url"));
                    // The list order fixes the indexes readers use, e.g. index 6 is host. A
                    // missing attribute becomes a null entry.
                    this.hostDetails.put(id, Arrays.asList(servers.getAttributeValue(null, "lat"),
                            servers.getAttributeValue(null, "lon"), servers.getAttributeValue(null, "name"),
                            servers.getAttributeValue(null, "country"), servers.getAttributeValue(null, "cc"),
                            servers.getAttributeValue(null, "sponsor"), servers.getAttributeValue(null, "host")));
                }
            }
            this.finished = true;
        } catch (Exception e) {
            Log.e("SpeedTestThread", "server list not loaded", e);
        }
    }

    private static XmlPullParser open(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        InputStream in = connection.getInputStream();
        byte[] body = in.readAllBytes();
        in.close();
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser detect the encoding from the document itself.
        parser.setInput(new java.io.ByteArrayInputStream(body), null);
        return parser;
    }
}
