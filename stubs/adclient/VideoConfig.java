// Stand-in for the Google Mobile Ads VideoOptionsParcel.
package adclient;

import ads.VideoSettings;

public class VideoConfig {
    public VideoConfig(VideoSettings options) {
    }
}
