// Stand-in for the Google Mobile Ads native ad interface (only the members this app calls).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteNativeAd {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getPrice() throws RemoteException;

    String getStore() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getAdvertiser() throws RemoteException;
}
