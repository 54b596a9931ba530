// Stand-in for AndroidX AutoScrollHelper.ClampedScroller (used only by unreachable code).
package scroll;

public class ScrollerDelegate {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocityY;

    public float valueAt(long time) {
        return 0f;
    }
}
