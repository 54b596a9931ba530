// Stand-in for a Google Mobile Ads flag definition: getValue() gives its default value.
package com.google.android.gms.internal.ads;

public class AdFlag {
    public final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
