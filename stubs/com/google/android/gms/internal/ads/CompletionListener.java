// Stand-in for a Google Mobile Ads internal listener (used only by unreachable code).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface CompletionListener {
    void onComplete(List list) throws RemoteException;
}
