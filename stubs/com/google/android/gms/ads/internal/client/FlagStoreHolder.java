// Stand-in for the Google Mobile Ads flag store holder (instance.flags.get(flag) reads a flag).
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.AdFlag;

public final class FlagStoreHolder {
    public static final FlagStoreHolder instance = new FlagStoreHolder();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(AdFlag flag) {
            return flag.getValue();
        }
    }
}
