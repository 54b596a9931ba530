// Stand-in for a Google Mobile Ads flag definition: m() gives its default value.
package com.google.android.gms.internal.ads;

public class bf {
    public final Object value;

    public bf(Object value) {
        this.value = value;
    }

    public Object m() {
        return value;
    }
}
