// Stand-in for the Google Mobile Ads flag store (used only by unreachable code).
package config;

import com.google.android.gms.internal.ads.AdFlag;

public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(AdFlag flag) {
            return flag.getValue();
        }
    }
}
