// Stand-in for a Google Mobile Ads internal listener (used only by unreachable code).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ErrorCodeListener {
    void onError(int code) throws RemoteException;
}
