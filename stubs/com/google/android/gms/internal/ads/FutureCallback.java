// Stand-in for a Google Mobile Ads FutureCallback.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
