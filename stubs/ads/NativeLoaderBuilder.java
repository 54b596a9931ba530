// Stand-in for the Google Mobile Ads AdLoader.Builder and AdLoader: no native ad is ever delivered.
package ads;

import android.content.Context;

import adclient.LoaderService;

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
        public void load(u2.f_2 request) {
            if (loaderService.adListener != null) {
                loaderService.adListener.listener.b(new u2.l_2());
            }
        }
    }
}
