// Stand-in for the Google Mobile Ads native ad interface (only the members this app calls).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ui {
    String p() throws RemoteException;

    String a() throws RemoteException;

    String t() throws RemoteException;

    String H() throws RemoteException;

    String z() throws RemoteException;

    double f() throws RemoteException;

    String l() throws RemoteException;
}
