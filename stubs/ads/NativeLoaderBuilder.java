// Stand-in for the Google Mobile Ads AdLoader.Builder and AdLoader: no native ad is ever delivered.
package ads;

import android.content.Context;

import adclient.LoaderService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class NativeLoaderBuilder {
    public final LoaderService loaderService = new LoaderService();

    public NativeLoaderBuilder(Context context, String adUnitId) {
    }

    public Loader build() {
        return new Loader(loaderService);
    }

    public static class Loader {
        public final LoaderService loaderService;

        public Loader(LoaderService loaderService) {
            this.loaderService = loaderService;
        }

        // The load fails: the ad listener, if any, is told so.
        public void loadAd(AdRequest request) {
            // Unlike the real AdLoader, this failure comes at once, on the calling thread, for
            // every request.
            if (loaderService.adListener != null) {
                loaderService.adListener.listener.onAdFailedToLoad(new LoadAdError());
            }
        }
    }
}
