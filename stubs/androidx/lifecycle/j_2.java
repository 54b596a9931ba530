// Stand-in for AndroidX Lifecycle.State (only the members this app calls).
package androidx.lifecycle;

public enum j_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /** isAtLeast. */
    public boolean a(j_2 state) {
        return compareTo(state) >= 0;
    }
}
