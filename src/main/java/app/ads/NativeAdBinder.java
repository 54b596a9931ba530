/*
 * Routes callbacks from Android menus, media views, futures, native ad loading and overlay events
 * to the one target object held by each binder, casting that target to whatever type the called
 * method expects. The menu methods forward to a presenter's mCallback. onSuccess and onFailure
 * report webview start-up results and may start it again. getAndIncrementId and nextJobSchedulerId
 * hand out job scheduler ids kept as a WorkDatabase preference. onNativeAdLoaded fills an inflated
 * ad layout and places it in the activity. Each constructor also sets kind to a number matching
 * the target type it takes.
 */
package app.ads;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.room.RoomDatabase;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.FutureCallback;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.RemoteNativeAd;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.DismissDispatcher;

import com.google.android.gms.ads.internal.client.FlagStoreHolder;
import core.AdServices;
import events.EventCallback;
import handlers.EventHandler;
import interaction.InteractionCallback;
import logging.AdLog;
import media.MediaAdAdapter;
import menu.MenuCallback;
import overlay.OverlayController;
import signalcore.SignalCallback;
import signals.SignalGenerator;
import signals.WebViewInitResult;
import telemetry.EventReporter;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import wifi.monitor.wifi.analyser.signal.strength.BaseApp.TapToStartActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

// Callback shared by several components; what it acts on depends on the target it was created with.
public class NativeAdBinder implements MenuCallback, MediaViewListener, FutureCallback, NativeAd.OnNativeAdLoadedListener, InteractionCallback, EventCallback, SignalCallback {
    /**
     * Set by every constructor: 18 for a connection pool (also via the TimeUnit and no-argument
     * forms), 15 for a toggle group, 3 for an event handler, or any value passed to the
     * two-argument form.
     */
    public int kind;
    /**
     * Cast to a different type by each method, so calling a method on a binder built with some
     * other target fails with ClassCastException.
     */
    public final Object target;

    /**
     * Defaults to a RealConnectionPool that uses minutes, with kind 18.
     */
    public NativeAdBinder() {
        this(TimeUnit.MINUTES);
        kind=18;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        // Closing a submenu also closes its root menu, before the target's mCallback is told.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // The target must be a BaseMenuPresenter; when its mCallback is null the close is not
        // passed on.
        MenuCallback callback = ((BaseMenuPresenter) this.target).mCallback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusClosing);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // This runs when the webview starts; the success event and the ready flag are written only
        // while flag webViewInitRetryEnabled is on.
        WebViewInitResult result = (WebViewInitResult) obj;
        AdLog.info("Initialized webview successfully for SDKCore.");
        AdFlag flag = AdFlags.webViewInitRetryEnabled;
        FlagStoreHolder registry = FlagStoreHolder.instance;
        if (((Boolean) registry.flags.get(flag)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            // The "sgs" event carries the attempt count as text, so initAttempts at 2 sends sgi_rn
            // "2".
            EventReporter.report(generator.eventSink, generator.eventContext, "sgs", new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
            // Once webViewReady is true, onFailure still reports later failures but no longer
            // retried.
            generator.webViewReady.set(true);
        }
    }

    /**
     * Returns the stored value for key (0 when absent) and stores the value after it, so a stored
     * 5 returns 5 and leaves 6.
     */
    public final int getAndIncrementId(String key) {
        Object obj = this.target;
        RoomDatabase database = (WorkDatabase) obj;
        // The read and the write share one outer transaction, so no other caller on this database
        // sees the value between them.
        database.beginTransaction();
        try {
            Long storedValue = ((WorkDatabase) obj).preferenceDao().getLongValue(key);
            int intValue = storedValue != null ? storedValue.intValue() : 0;
            int nextValue = 0;
            // At Integer.MAX_VALUE the stored value goes back to 0 instead of overflowing, while
            // MAX_VALUE itself is still returned.
            if (intValue != Integer.MAX_VALUE) {
                nextValue = intValue + 1;
            }
            PreferenceDao_Impl store = ((WorkDatabase) obj).preferenceDao();
            Preference entry = new Preference(key, nextValue);
            RoomDatabase storeDatabase = store.database;
            storeDatabase.assertNotSuspendingTransaction();
            // The DAO write opens its own transaction nested inside the outer one and commits it
            // before the outer one is marked successful.
            storeDatabase.beginTransaction();
            try {
                store.insertAdapter.insert(entry);
                storeDatabase.setTransactionSuccessful();
            } finally {
                storeDatabase.endTransaction();
            }
            ((WorkDatabase) obj).setTransactionSuccessful();
            return intValue;
        } finally {
            // If anything above throws, the outer transaction ends without being marked
            // successful, so the read-and-increment does not commit.
            database.endTransaction();
        }
    }

    /**
     * Returns an id in the range minId to maxId, inclusive at both ends.
     */
    public final int nextJobSchedulerId(int minId, int maxId) {
        int result;
        // Locks on the class, not the instance, so all binders share one lock around the
        // read-and-reset sequence.
        synchronized (NativeAdBinder.class) {
            int id = getAndIncrementId("next_job_scheduler_id");
            // An out-of-range id restarts the sequence: with minId 0, maxId 100 and 101 stored,
            // getAndIncrementId returns 101 (storing 102), then 1 is stored and 0 returned.
            if (id < minId || id > maxId) {
                Object obj = this.target;
                int nextId = minId + 1;
                PreferenceDao_Impl store = ((WorkDatabase) obj).preferenceDao();
                Preference entry = new Preference("next_job_scheduler_id", nextId);
                RoomDatabase storeDatabase = store.database;
                storeDatabase.assertNotSuspendingTransaction();
                storeDatabase.beginTransaction();
                try {
                    store.insertAdapter.insert(entry);
                    storeDatabase.setTransactionSuccessful();
                    // The returned id becomes minId only after the insert succeeds; a failed
                    // insert throws out of the method.
                    id = minId;
                } finally {
                    storeDatabase.endTransaction();
                }
            }
            result = id;
        }
        return result;
    }

    /**
     * Views without a parent keep their visibility; the dismiss with argument 0 is sent in both
     * cases.
     */
    public final void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        DismissDispatcher listener = (DismissDispatcher) this.target;
        listener.dispatchDismiss(0);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Object obj = this.target;
        // For the target's mMenu this returns false without asking the callback.
        if (menu == ((BaseMenuPresenter) obj).mMenu) {
            return false;
        }
        // A menu that gets this far must be a SubMenuBuilder with a non-null item, or the cast or
        // this check throws.
        Objects.requireNonNull(((SubMenuBuilder) menu).mItem);
        MenuCallback callback = ((BaseMenuPresenter) this.target).mCallback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    public final void onOverlayEvent(OverlayEvent event) {
        // Throws NullPointerException at once when the binder was built with a null target.
        OverlayController controller = (OverlayController) this.target;
        Objects.requireNonNull(controller);
        String sessionId = event.sessionId;
        // A non-empty event.sessionId becomes the session id unless flag overlayKeepsSessionId
        // is on. This happens before the switch, so an 8157 event clears the id right after
        // setting it.
        if (!TextUtils.isEmpty(sessionId)) {
            AdFlag flag = AdFlags.overlayKeepsSessionId;
            if (!((Boolean) FlagStoreHolder.instance.flags.get(flag)).booleanValue()) {
                controller.sessionId = sessionId;
            }
        }
        // 8152, 8153 and 8155 map to the opened, clicked and close events.
        switch (event.code) {
            case 8152:
                controller.sendEvent("onLMDOverlayOpened");
                return;
            case 8153:
                controller.sendEvent("onLMDOverlayClicked");
                return;
            case 8155:
                controller.sendEvent("onLMDOverlayClose");
                return;
            case 8157:
                controller.sessionId = null;
                controller.sessionData = null;
                controller.active = false;
                return;
            // The three failure codes share one event whose "error" parameter is the code as text,
            // so 8161 sends error "8161".
            case 8160:
            case 8161:
            case 8162:
                HashMap params = new HashMap();
                params.put("error", String.valueOf(event.code));
                controller.sendEventWithParams("onLMDOverlayFailedToOpen", params);
                return;
            // Any other code changes nothing beyond the session id update above.
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // The exception is reported before the "sgf" event; the event's sgf_reason is
        // th.getMessage(), which may be null.
        AdServices.instance.errorReporter.reportException("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = (SignalGenerator) this.target;
        EventReporter.report(generator.eventSink, generator.eventContext, "sgf", new Pair("sgf_reason", th.getMessage()), new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        AdFlag flag = AdFlags.webViewInitRetryEnabled;
        FlagStoreHolder registry = FlagStoreHolder.instance;
        if (((Boolean) registry.flags.get(flag)).booleanValue()) {
            if (generator.webViewReady.get()) {
                return;
            }
            // The count is read before it is incremented, so with a maximum of 2 the failures seen
            // at counts 0 and 1 start the webview again and the failure at 2 does not.
            int attempt = generator.initAttempts.getAndIncrement();
            AdFlag maxAttemptsFlag = AdFlags.webViewInitMaxRetries;
            if (attempt < ((Integer) registry.flags.get(maxAttemptsFlag)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    /**
     * Forwards completion only when the adapter has a listener; the other MediaView callbacks
     * below do nothing.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        Object obj = this.target;
        if (((MediaAdAdapter) obj).listener != null) {
            ((MediaAdAdapter) obj).listener.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {
    }

    /**
     * Inflates the ad layout, registers its child views with the NativeAdView, fills them from the
     * remote ad data, and swaps the result into the activity's native_ad_layout frame.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        RemoteNativeAd adData = nativeAd.remoteAd;
        TapToStartActivity tapToStartActivity = (TapToStartActivity) this.target;
        FrameLayout frameLayout = (FrameLayout) tapToStartActivity.findViewById(R.id.native_ad_layout);
        NativeAdView nativeAdView = (NativeAdView) tapToStartActivity.getLayoutInflater().inflate(R.layout.layout_native_ad, (ViewGroup) null);
        Objects.requireNonNull(tapToStartActivity);
        View iconView = nativeAdView.findViewById(R.id.ad_app_icon);
        View headlineView = nativeAdView.findViewById(R.id.ad_headline);
        View bodyView = nativeAdView.findViewById(R.id.ad_body);
        View starsView = nativeAdView.findViewById(R.id.ad_stars);
        View priceView = nativeAdView.findViewById(R.id.ad_price);
        View storeView = nativeAdView.findViewById(R.id.ad_store);
        View advertiserView = nativeAdView.findViewById(R.id.ad_advertiser);
        View callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
        // Registering the views tells the NativeAdView which child shows each asset.
        nativeAdView.setIconView(iconView);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setStarRatingView(starsView);
        nativeAdView.setPriceView(priceView);
        nativeAdView.setStoreView(storeView);
        nativeAdView.setAdvertiserView(advertiserView);
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        String headline;
        // Each remote getter below may throw RemoteException; it is logged and the value is
        // treated as null, so the view just shows nothing.
        try {
            headline = adData.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            headline = null;
        }
        ((TextView) headlineView).setText(headline);
        String body;
        try {
            body = adData.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            body = null;
        }
        ((TextView) bodyView).setText(body);
        String callToAction;
        try {
            callToAction = adData.getCallToAction();
        } catch (RemoteException e) {
            AdLog.error("", e);
            callToAction = null;
        }
        ((Button) callToActionView).setText(callToAction);
        NativeAd.Image icon = nativeAd.icon;
        // A missing icon removes its view from layout (GONE), while the missing text fields below
        // only hide theirs (INVISIBLE) and keep the space.
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(icon.drawable);
            iconView.setVisibility(View.VISIBLE);
        }
        String price;
        try {
            price = adData.getPrice();
        } catch (RemoteException e) {
            AdLog.error("", e);
            price = null;
        }
        if (price == null) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            String priceText;
            // The price is fetched again for the text, so the remote call runs twice when a price
            // exists.
            try {
                priceText = adData.getPrice();
            } catch (RemoteException e) {
                AdLog.error("", e);
                priceText = null;
            }
            ((TextView) priceView).setText(priceText);
        }
        String store;
        try {
            store = adData.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            store = null;
        }
        if (store == null) {
            storeView.setVisibility(View.INVISIBLE);
        } else {
            storeView.setVisibility(View.VISIBLE);
            String storeText;
            try {
                storeText = adData.getStore();
            } catch (RemoteException e) {
                AdLog.error("", e);
                storeText = null;
            }
            ((TextView) storeView).setText(storeText);
        }
        // A rating of -1 means the ad has no rating
        Double rating;
        try {
            double value = adData.getStarRating();
            rating = value != -1.0d ? Double.valueOf(value) : null;
        } catch (RemoteException e) {
            AdLog.error("", e);
            rating = null;
        }
        if (rating == null) {
            starsView.setVisibility(View.INVISIBLE);
        } else {
            Double ratingValue;
            try {
                double value = adData.getStarRating();
                ratingValue = value != -1.0d ? Double.valueOf(value) : null;
            } catch (RemoteException e) {
                AdLog.error("", e);
                ratingValue = null;
            }
            ((RatingBar) starsView).setRating(ratingValue.floatValue());
            starsView.setVisibility(View.VISIBLE);
        }
        String advertiser;
        try {
            advertiser = adData.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            advertiser = null;
        }
        if (advertiser == null) {
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            String advertiserText;
            try {
                advertiserText = adData.getAdvertiser();
            } catch (RemoteException e) {
                AdLog.error("", e);
                advertiserText = null;
            }
            ((TextView) advertiserView).setText(advertiserText);
            advertiserView.setVisibility(View.VISIBLE);
        }
        // These fixed settings run last and override the visibility chosen above: body, store and
        // price always end GONE; stars and advertiser always end VISIBLE.
        bodyView.setVisibility(View.GONE);
        starsView.setVisibility(View.VISIBLE);
        advertiserView.setVisibility(View.VISIBLE);
        storeView.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);
        // The ad is attached only after every asset view is registered and filled.
        nativeAdView.setNativeAd(nativeAd);
        // Any ad shown earlier is removed, so the frame holds only the newest one.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }

    /**
     * Stores both values as given, with no check on the target's type.
     */
    public NativeAdBinder(int kind, Object target) {
        this.kind=kind;
        this.target = target;
    }

    /**
     * Delegating here already sets kind to 15.
     */
    public NativeAdBinder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(15, materialButtonToggleGroup);
        kind=15;
    }

    public NativeAdBinder(TimeUnit timeUnit) {
        // The RealConnectionPool is built on TaskRunner.INSTANCE with the given unit.
        this(new RealConnectionPool(TaskRunner.INSTANCE, timeUnit));
        kind=18;
    }

    /**
     * Used directly and, through the TimeUnit form, by the no-argument constructor.
     */
    public NativeAdBinder(RealConnectionPool connectionPool) {
        this.kind=18;
        this.target = connectionPool;
    }

    /**
     * Keeps the handler as target with kind 3.
     */
    public NativeAdBinder(EventHandler eventHandler) {
        this.kind=3;
        this.target = eventHandler;
    }
}
