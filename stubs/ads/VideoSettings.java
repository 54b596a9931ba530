// Stand-in for the Google Mobile Ads VideoOptions and its Builder.
package ads;

public class VideoSettings {
    public boolean startMuted;

    public VideoSettings(int kind) {
    }

    public VideoSettings(VideoSettings builder) {
        this.startMuted = builder.startMuted;
    }
}
