// Stand-in for the Google Mobile Ads native AdLoader builder service (only the members this app calls).
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.ads.xi;

public class LoaderService {
    public AdListenerAdapter adListener;

    public void addNativeAdListener(xi listener) throws RemoteException {
    }

    public void setNativeAdOptions(fh options) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter adListener) throws RemoteException {
        this.adListener = adListener;
    }
}
