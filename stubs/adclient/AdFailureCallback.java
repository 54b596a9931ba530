// Stand-in for the Google Mobile Ads IAdListener (used only by unreachable code).
package adclient;

import android.os.RemoteException;

public interface AdFailureCallback {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
