// Stand-in for the Google Mobile Ads flag store holder (r_2.d.c.a(flag) reads a flag).
package b3;

import com.google.android.gms.internal.ads.bf;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(bf flag) {
            return flag.m();
        }
    }
}
