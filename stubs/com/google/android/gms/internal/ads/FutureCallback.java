// Stand-in for a Google Mobile Ads FutureCallback (b = onSuccess, l0 = onFailure).
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable th);
}
