// Stand-in for the WorkManager Preference row (used only by unreachable code).
package prefs;

public class PreferenceEntry {
    public PreferenceEntry(String key, long value) {
    }
}
