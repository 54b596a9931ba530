// Stand-in for the Google Mobile Ads native AdLoader builder service (only the members this app calls).
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;

public class LoaderService {
    public AdListenerAdapter adListener;

    public void addNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerAdapter adListener) throws RemoteException {
        this.adListener = adListener;
    }
}
