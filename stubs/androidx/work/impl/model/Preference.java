// Stand-in for the WorkManager Preference row (used only by unreachable code).
package androidx.work.impl.model;

public class Preference {
    public Preference(String key, long value) {
    }
}
