// Stand-in for AndroidX Lifecycle.Event (used only by unreachable code).
package androidx.lifecycle;

public enum i_2 {
    ON_PAUSE, ON_STOP
}
