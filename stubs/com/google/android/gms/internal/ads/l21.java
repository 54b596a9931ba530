// Stand-in for a Google Mobile Ads FutureCallback (b = onSuccess, l0 = onFailure).
package com.google.android.gms.internal.ads;

public interface l21 {
    void b(Object result);

    void l0(Throwable th);
}
