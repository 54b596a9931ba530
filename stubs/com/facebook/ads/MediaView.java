// Stand-in for Facebook Audience Network MediaView (used only by unreachable code).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout; attachAdComponentViewApi and Api.initialize do nothing here.
 */
public class MediaView extends FrameLayout {
    public Object mAdComponentViewApi;
    public Api mMediaViewApi;
    public ConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
    }

    public void attachAdComponentViewApi(Api api) {
    }

    public static class Api {
        public void initialize(ConstructorParams params, MediaView view) {
        }
    }

    public static class ConstructorParams {
        public Context getContext() {
            return null;
        }
    }
}
