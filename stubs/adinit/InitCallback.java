// Stand-in for the Google Mobile Ads OnInitializationCompleteListener the app passes at start.
package adinit;

import java.util.Map;

public class InitCallback {
    public void a(Map<String, Object> status) {
    }
}
