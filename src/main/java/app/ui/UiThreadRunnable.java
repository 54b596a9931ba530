/*
 * Packs many unrelated small jobs into one Runnable type. Each instance pairs a job number with
 * the object the job acts on, and run() switches on the number, casts the object and does one
 * step. Jobs include stepping a view or animation, finishing a worker, notifying ad listeners,
 * refreshing a Room invalidation tracker, clearing an expired app set ID, timing out a ping, and
 * turning an RSSI reading into the signal meter's text and animations. An instance holds only
 * these two final fields, so the auto-scroll job can repost the same instance every frame. The
 * longer jobs live in private helpers, and queryInvalidatedTableIds serves the tracker refresh.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.graphics.drawable.DrawableContainerCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle.Event;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import adclient.AdLoadHolder;
import adclient.AdLoadClient;
import adclient.CompletionListenerHolder;
import adclient.AdFailureCallback;

import adrequest.AdRequestTask;

import appset.AppSetIdManager;

import collection.ObserverIterator;

import tasks.SignalPercentAnimatorListener;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.internal.ads.CompletionListener;
import com.google.android.gms.internal.ads.ErrorCodeListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Logger;

import logging.AdLog;
import adutil.AdTask;
import adutil.AdViewService;

import ping.PingTimeout;
import ping.PingTask;
import ping.PingCommandRunner;

import app.wifi.ui.ScanTask;

import spinner.SpinnerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import workers.RetryResult;
import work.WorkTaskRunnable;

import wifi.monitor.wifi.analyser.signal.strength.PingTestActivity;
import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.WifiSignalMeterActivity;

import database.SqlQuery;

/**
 * Dispatches on kind to one of many small jobs, with target holding the object that job works on.
 * The type of target must match the cast in the chosen branch, or run() throws
 * ClassCastException. Any kind without its own case falls to default, which treats target as a
 * ScanTask.
 */
public final class UiThreadRunnable implements Runnable {
    /**
     * Final, so an instance repeats the same job every time it is posted.
     */
    public final int kind;
    /**
     * The object the chosen job casts and acts on. Only job 17 checks it for null.
     */
    public final Object target;
    /**
     * Always selects job 21, the app set ID expiry check, so target must be the AppSetIdManager passed
     * here.
     */
    public UiThreadRunnable(AppSetIdManager cls) {
        this.kind = 21;
        this.target=cls;

    }
    /**
     * kind picks the branch in run(), and target must have the type that branch casts it to.
     */
    public UiThreadRunnable(int kind,Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void run() {

        // Most cases return, but cases 0 and 13 break instead. That also ends run(), because no
        // code follows the switch.
        switch (this.kind) {
            case 1:
                // animate(true) steps the container's animation, and invalidateSelf then asks for
                // a redraw so the step shows.
                DrawableContainerCompat drawable = (DrawableContainerCompat) this.target;
                drawable.animate(true);
                drawable.invalidateSelf();
                return;
            // mResolveHoverRunnable is cleared first, so the list no longer treats this post as
            // pending when drawableStateChanged refreshes its drawable states.
            case 2:
                ((DropDownListView) this.target).mResolveHoverRunnable = null;
                ((DropDownListView) this.target).drawableStateChanged();
                return;
            case 3:
                // Showing the overflow menu needs both the toolbar's menu view and that view's
                // presenter. If either is still null, the job does nothing.
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    ActionMenuPresenter actionMenuPresenter = actionMenuView.mPresenter;
                    if (actionMenuPresenter != null) {
                        actionMenuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AutoScrollHelper helper = (AutoScrollHelper) this.target;
                AutoScrollHelper.ClampedScroller scroller = helper.mScroller;
                View targetView = helper.mTarget;
                int finished = 1;
                // If animating has been switched off, the job returns without reposting itself,
                // which ends the frame loop.
                if (helper.mAnimating) {
                    // A pending reset starts the ramp from the current time and sets the stop time
                    // to -1. The finish check below then cannot end the scroll until a positive
                    // stop time is set.
                    if (helper.mNeedsReset) {
                        helper.mNeedsReset = false;
                        scroller.mStartTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.mStopTime = -1;
                        scroller.mDeltaTime = scroller.mStartTime;
                        scroller.mStopValue = 0.5f;
                    }
                    // finished stays 1 only when a stop time was set and the ramp down after it has
                    // fully run out, which ends the auto-scroll. Example: stopTime 1000 with
                    // rampDownDuration 500 keeps scrolling until the clock passes 1500.
                    if (scroller.mStopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.mStopTime + ((long) scroller.mEffectiveRampDown))
                        finished = 0;
                    // shouldAnimate() is checked every frame, so the scroll also stops when it
                    // returns false, even with no stop time set.
                    if (finished != 0 || !helper.shouldAnimate()) {
                        helper.mAnimating = false;
                        return;
                    }
                    if (helper.mNeedsCancel) {
                        helper.mNeedsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Sending ACTION_CANCEL once ends the touch sequence the target view is
                        // tracking, so the scroll that follows is not also read as a press or drag.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // deltaTime is set to the start time when needsReset is handled, so zero means
                    // no start time exists to measure elapsed time from.
                    if (scroller.mDeltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    // getValueAt gives the ramp value a for the current time, and a scales the
                    // velocity below.
                    float value = scroller.getValueAt(currentAnimationTimeMillis);
                    // elapsed is the time since the previous frame. deltaTime then moves to now,
                    // so the next frame measures only its own interval. Example: frames at 1000
                    // and 1016 give elapsed 16.
                    long elapsed = currentAnimationTimeMillis - scroller.mDeltaTime;
                    scroller.mDeltaTime = currentAnimationTimeMillis;
                    // 4a - 4a² is 0 at a=0 and a=1 and peaks at 1 when a=0.5, which scales the
                    // velocity up and back down. Example: a=0.5, 16 ms elapsed and targetVelocityY
                    // 2 give 16*1*2 = 32 pixels. The int cast truncates, so a step under one pixel
                    // scrolls nothing.
                    int deltaY = (int) (elapsed * ((value * 4.0f) + ((-4.0f) * value * value)) * scroller.mTargetVelocityY);
                    ListViewCompat.scrollListBy(helper.scrollTarget, deltaY);
                    // Reposting this same runnable repeats the step once per animation frame until
                    // animating is cleared above.
                    ViewCompat.postOnAnimation(targetView, this);
                    return;
                }
                return;
            case 5:
                ((ViewDragHelper) this.target).setDragState(0);
                return;

            case 6:
                Object pendingData;
                // The pending value is taken and mPendingData reset to NOT_SET under mDataLock, so
                // a value posted while setValue() runs starts a new pending slot instead of being
                // overwritten. setValue() itself is called outside the lock.
                synchronized (((androidx.lifecycle.LiveData) target).mDataLock) {
                    pendingData = ((androidx.lifecycle.LiveData)target).mPendingData;
                    ((androidx.lifecycle.LiveData)target).mPendingData = androidx.lifecycle.LiveData.NOT_SET;
                }
                ((androidx.lifecycle.LiveData)target).setValue(pendingData);
                return;
            case 7:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                // A zero resumed counter sends ON_PAUSE and records it in mPauseSent. ON_STOP is
                // sent from here only once mStartedCounter is also zero and mPauseSent is set.
                if (owner.mResumedCounter == 0) {
                    owner.mPauseSent = true;
                    owner.mRegistry.handleLifecycleEvent(Event.ON_PAUSE);
                }
                if (owner.mStartedCounter == 0 && owner.mPauseSent) {
                    owner.mRegistry.handleLifecycleEvent(Event.ON_STOP);
                    owner.mStopSent = true;
                    return;
                }
                return;
            case 8:
                // The Room refresh lives in refreshInvalidatedTables, and target must be an
                // InvalidationTracker.
                refreshInvalidatedTables();
                return;
            case 9:
                ViewPager viewPager = (ViewPager) this.target;
                // Scroll state 0 marks the pager idle before populate() lays out the pages around
                // the current item.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 10:
                Worker worker = (Worker) this.target;
                try {
                    // doWork() runs synchronously on whatever thread runs this job, so where the
                    // job is posted decides where the work happens.
                    Worker.Result result = worker.doWork();
                    // Both a result and any Throwable from doWork() are handed to mFuture, so it is
                    // completed on either path and nothing escapes run().
                    worker.mFuture.set(result);
                    return;
                } catch (Throwable th) {
                    worker.mFuture.setException(th);
                    return;
                }
            case 11:
                // Every path in runConstraintTrackingWork calls setFutureFailed, sets a retry
                // result on mFuture, or attaches a listener to the delegate's future.
                runConstraintTrackingWork();
                return;
            case 0:
                ComponentActivity activity = (ComponentActivity) this.target;
                try {
                    ComponentActivity.superOnBackPressed(activity);
                    break;
                } catch (IllegalStateException ex) {
                    // Only this exact state-loss message is swallowed, which drops the call
                    // silently after state was saved. Any other IllegalStateException is rethrown.
                    if (!TextUtils.equals(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw ex;
                    }
                }
                break;
            case 12:
                deliverResult();
                return;
            case 13:
                MediaView mediaView = (MediaView) this.target;
                // Existing children and the old component API are dropped before a new media view
                // API is created from the constructor params' context and attached.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                // The loader is built from the context in the view's original constructor params,
                // and initialize below receives those same params together with the view.
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            case 14:
                final AdLoadHolder holder = (AdLoadHolder) this.target;
                // The listener is read through holder.client, so target must be an AdLoadHolder
                // whose client is set. A null listener skips the report.
                final AdFailureCallback clientListener = holder.client.listener;
                if (clientListener != null) {
                    try {
                        // Reports failure code 1. A RemoteException from the listener is logged
                        // and not rethrown, so run() returns normally.
                        clientListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 15:
                final AdFailureCallback holderListener = ((AdLoadClient) this.target).listener;
                if (holderListener != null) {
                    try {
                        // Same failure code 1 as case 14, read from the holder's own listener. A
                        // RemoteException is logged only.
                        holderListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 23:
                // showSoftInput usually has an effect only when the view has focus in an attached
                // window. SHOW_IMPLICIT marks the request as one the user did not ask for
                // directly.
                final View view = (View) this.target;
                final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 16:
                // A null listener skips the call. A RemoteException is logged, and the job still
                // returns normally.
                final CompletionListener completionListener = ((CompletionListenerHolder) this.target).listener;
                if (completionListener != null) {
                    try {
                        // Completion is reported with an empty list, meaning no results.
                        completionListener.onComplete(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                    }
                }
                return;
            case 17:
                ErrorCodeListener errorListener = (ErrorCodeListener) this.target;
                // target may be null for this job, and then nothing is sent.
                if (errorListener != null) {
                    try {
                        // Sends error code 1, the same code that jobs 14 and 15 pass to
                        // onAdFailedToLoad.
                        errorListener.onError(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 18:
                // Jobs 18, 19 and 20 each make a single call on their target. start(), execute()
                // or update() runs on whatever thread runs this runnable.
                final AdRequestTask requestTask = (AdRequestTask) this.target;
                requestTask.start();
                return;
            case 19:
                final AdTask task = (AdTask) this.target;
                task.execute();
                return;
            case 20:
                ((AdViewService)target).update();
                return;
            case 21:
                // The manager's context field is cast to Context to reach SharedPreferences. The
                // mode 0 used below is Context.MODE_PRIVATE.
                final Context h0Var = (Context) ((AppSetIdManager) this.target).context;
                // -1 means no last-use time was stored, and then the ID is kept.
                long j2 = h0Var.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                if (j2 != -1) {
                    // 33696000000 ms is 390 days (390 * 86,400,000). The ID is cleared only when
                    // more than that has passed since its last use.
                    j2 += 33696000000L;
                }
                // z is true only when the stored time is more than 390 days old. Example: last
                // used at time T gives a limit of T + 33696000000, and the clock must be strictly
                // past that limit. A time exactly at the limit keeps the ID.
                boolean z = j2 != -1 && System.currentTimeMillis() > j2;
                if (!z) {
                    return;
                }
                // The two keys are removed in separate commits. A failed commit is only logged and
                // does not stop the second removal.
                if (!h0Var.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                    String valueOf4 = String.valueOf(h0Var.getPackageName());
                    Log.e("AppSet", valueOf4.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf4) : new String("Failed to clear app set ID generated for App "));
                }
                if (!h0Var.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    String valueOf6 = String.valueOf(h0Var.getPackageName());
                    Log.e("AppSet", valueOf6.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf6) : new String("Failed to clear app set ID last used time for App "));
                    return;
                }
                return;
            case 22:
                BottomSheetBehavior.StateSettlingTracker tracker = (BottomSheetBehavior.StateSettlingTracker) this.target;
                // The posted flag is cleared first, so a new step can be posted while this one runs.
                tracker.isContinueSettlingRunnablePosted = false;
                // behavior may have no drag helper yet. A null helper skips straight to the state
                // check below.
                ViewDragHelper viewDragHelper = ((BottomSheetBehavior) tracker.behavior).viewDragHelper;
                // While the drag helper is still settling, the step is posted again through
                // continueSettlingToState. Once settling ends, the target state is applied only if the
                // sheet is still in state 2 (settling).
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                }
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                    return;
                }
                return;
            case 24:
                final SpinnerView spinnerView =(SpinnerView) this.target;
                // invalidate() only schedules a redraw. The spinner draws itself on the next
                // frame.
                spinnerView.invalidate();
                return;
            case 25:
                final PingTimeout pingRunnable = (PingTimeout) this.target;
                // Only the runnable whose runId equals the session's currentRunId acts. A timeout
                // left over from an earlier run leaves the newer run alone.
                if (pingRunnable.task!=null) {
                    // This line is logged at error level on every run that has a task, whether or
                    // not the run IDs match.
                    Log.e("TraceroutePing",pingRunnable.runId+" task.isFinished()"+pingRunnable.session.currentRunId+" "+(pingRunnable.runId==pingRunnable.session.currentRunId));
                    if (pingRunnable.runId==pingRunnable.session.currentRunId) {
                        Toast.makeText(pingRunnable.session.activity, pingRunnable.session.activity.getString(R.string.timeout), Toast.LENGTH_SHORT).show();
                        PingTask pingTask = pingRunnable.task;
                        // timedOut is set before cancel(true), so anything that checks it after
                        // the cancel can tell a timeout apart.
                        pingTask.timedOut=true;
                        pingTask.cancel(true);
                        // The progress bar is hidden only on a matching timeout. A stale timeout
                        // leaves the bar as it is.
                        pingRunnable.session.activity.progressBar.setVisibility(View.GONE);
                    }
                }
                return;
            case 26:
                // The full text of runner.log replaces logView's content each time instead of
                // being added to it.
                PingCommandRunner runner = (PingCommandRunner) this.target;
                PingTestActivity pingActivity = runner.activity;
                pingActivity.logView.setText(runner.log.toString());
                return;
            case 27:
                final SignalMeterRefresher refresher = (SignalMeterRefresher) this.target;
                // The percentage currently shown is parsed from the text and used as the animation
                // start. Non-numeric text throws NumberFormatException.
                final int shownPercent = Integer.parseInt(refresher.activity.signalStrengthText.getText().toString());
                final ProgressBar progressBar = refresher.progressBar;
                // The WifiManager comes from the application context, not from the activity
                // itself.
                WifiManager wifiManager = (WifiManager) refresher.activity.getApplicationContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // WifiInfo reports -127 (INVALID_RSSI) when no RSSI is known. That value falls
                // below -126 into the last band below and shows 0.
                int rssi = wifiManager.getConnectionInfo().getRssi();
                // Map the RSSI in dBm to a signal percentage.
                int signalPercent;
                // Bands are checked from strongest down, and the first match wins. Example: -60
                // dBm gives 66, -95 gives 1, and anything below -126 gives 0.
                if (rssi >= 20) {
                    // 20 dBm and above gives 100, and anything from 19 down to -23 gives 99.
                    signalPercent = 100;
                } else if (rssi >= -23) {
                    signalPercent = 99;
                } else if (rssi >= -26) {
                    signalPercent = 98;
                } else if (rssi >= -28) {
                    signalPercent = 97;
                } else if (rssi >= -30) {
                    signalPercent = 96;
                } else if (rssi >= -32) {
                    signalPercent = 95;
                } else if (rssi >= -33) {
                    signalPercent = 94;
                } else if (rssi >= -35) {
                    signalPercent = 93;
                } else if (rssi >= -36) {
                    signalPercent = 92;
                } else if (rssi >= -37) {
                    signalPercent = 91;
                } else if (rssi >= -39) {
                    signalPercent = 90;
                } else if (rssi >= -40) {
                    signalPercent = 89;
                } else if (rssi >= -41) {
                    signalPercent = 88;
                } else if (rssi >= -42) {
                    signalPercent = 87;
                } else if (rssi >= -43) {
                    signalPercent = 86;
                } else if (rssi >= -44) {
                    signalPercent = 85;
                } else if (rssi >= -45) {
                    signalPercent = 84;
                } else if (rssi >= -46) {
                    signalPercent = 83;
                } else if (rssi >= -47) {
                    signalPercent = 82;
                } else if (rssi >= -48) {
                    signalPercent = 81;
                } else if (rssi >= -49) {
                    signalPercent = 80;
                } else if (rssi >= -50) {
                    signalPercent = 79;
                } else if (rssi >= -51) {
                    signalPercent = 78;
                } else if (rssi >= -52) {
                    // The steps are uneven. -51 gives 78 but -52 gives 76, so 77 never appears,
                    // and other values are skipped further down.
                    signalPercent = 76;
                } else if (rssi >= -53) {
                    signalPercent = 75;
                } else if (rssi >= -54) {
                    signalPercent = 74;
                } else if (rssi >= -55) {
                    signalPercent = 73;
                } else if (rssi >= -56) {
                    signalPercent = 71;
                } else if (rssi >= -57) {
                    signalPercent = 70;
                } else if (rssi >= -58) {
                    signalPercent = 69;
                } else if (rssi >= -59) {
                    signalPercent = 67;
                } else if (rssi >= -60) {
                    signalPercent = 66;
                } else if (rssi >= -61) {
                    signalPercent = 64;
                } else if (rssi >= -62) {
                    signalPercent = 63;
                } else if (rssi >= -63) {
                    signalPercent = 61;
                } else if (rssi >= -64) {
                    signalPercent = 60;
                } else if (rssi >= -65) {
                    signalPercent = 58;
                } else if (rssi >= -66) {
                    signalPercent = 56;
                } else if (rssi >= -67) {
                    signalPercent = 55;
                } else if (rssi >= -68) {
                    signalPercent = 53;
                } else if (rssi >= -69) {
                    signalPercent = 51;
                } else if (rssi >= -70) {
                    signalPercent = 50;
                } else if (rssi >= -71) {
                    signalPercent = 48;
                } else if (rssi >= -72) {
                    signalPercent = 46;
                } else if (rssi >= -73) {
                    signalPercent = 44;
                } else if (rssi >= -74) {
                    signalPercent = 42;
                } else if (rssi >= -75) {
                    signalPercent = 40;
                } else if (rssi >= -76) {
                    signalPercent = 38;
                } else if (rssi >= -77) {
                    signalPercent = 36;
                } else if (rssi >= -78) {
                    signalPercent = 34;
                } else if (rssi >= -79) {
                    signalPercent = 32;
                } else if (rssi >= -80) {
                    signalPercent = 30;
                } else if (rssi >= -81) {
                    signalPercent = 28;
                } else if (rssi >= -82) {
                    signalPercent = 26;
                } else if (rssi >= -83) {
                    signalPercent = 24;
                } else if (rssi >= -84) {
                    signalPercent = 22;
                } else if (rssi >= -85) {
                    signalPercent = 20;
                } else if (rssi >= -86) {
                    signalPercent = 17;
                } else if (rssi >= -87) {
                    signalPercent = 15;
                } else if (rssi >= -88) {
                    signalPercent = 13;
                } else if (rssi >= -89) {
                    signalPercent = 10;
                } else if (rssi >= -90) {
                    signalPercent = 8;
                } else if (rssi >= -91) {
                    signalPercent = 6;
                } else if (rssi >= -92) {
                    signalPercent = 3;
                } else if (rssi >= -126) {
                    // Every reading from -93 down to -126 dBm shares 1 percent, the widest band in
                    // the table.
                    signalPercent = 1;
                } else {
                    signalPercent = 0;
                }
                // Example: an RSSI of -60 shows "Level: -60 dBm".
                refresher.activity.signalStrengthDbmText.setText("Level: " + (rssi + " dBm"));
                final WifiSignalMeterActivity meterActivity = refresher.activity;
                // The shown percentage animates from the parsed value to the new one over 250 ms.
                final ValueAnimator percentAnimator = ValueAnimator.ofInt(shownPercent, signalPercent);
                percentAnimator.setDuration(250L);
                // Each animated value goes to a SignalPercentAnimatorListener built with kind 6
                // and the meter activity.
                percentAnimator.addUpdateListener(new SignalPercentAnimatorListener(6, meterActivity));
                percentAnimator.start();
                // The bar animates from its own current progress, not from the parsed percentage.
                // Example: 66 percent drives the bar toward 3960, from wherever it stands now.
                final int progress = progressBar.getProgress();
                // Progress is the percentage times 60, so 100 percent sets 6000, and a full bar
                // needs a max of 6000.
                final ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{progress, signalPercent * 60});
                // The bar's animation is 200 ms with deceleration. The text's animation above runs
                // 250 ms with the ValueAnimator default interpolator.
                progressAnimator.setDuration(200L);
                progressAnimator.setInterpolator(new DecelerateInterpolator());
                progressAnimator.start();
                String quality;
                // -63 and above is high, down to -75 is medium, down to -83 is low, and below that
                // is unusable. Example: -70 dBm gives medium.
                if (rssi >= -63) {
                    quality = "Quality: High Quality";
                } else if (rssi >= -75) {
                    quality = "Quality: Medium Quality";
                } else if (rssi >= -83) {
                    quality = "Quality: Low  Quality";
                } else {
                    quality = "Quality: Unusable  Quality";
                }
                refresher.activity.signalStrengthDbmMeaningText.setText(quality);
                return;
            default:
                // refreshNetworks is called through the task's fragment field, so the ScanTask
                // must have its fragment set.
                final ScanTask scanTask = (ScanTask) this.target;
                scanTask.fragment.refreshNetworks();
                return;
        }
    }

    /**
     * Delivers a stored result. A null result does nothing. A non-null value goes to deliverValue.
     * Otherwise the exception goes to every failure listener, or is only logged when there are
     * none.
     */
    private void deliverResult() {


        if (((LottieTask)this.target).result == null) {

            return;
        }
        LottieResult result = ((LottieTask)this.target).result;
        // A result with a null value takes the failure path, and its exception is passed on as
        // stored.
        Object value = result.value;
        if (value != null) {

            LottieTask.notifySuccessListeners(((LottieTask)this.target), value);
            return;
        }
        LottieTask task = (LottieTask)this.target;
        Throwable exception = result.exception;
        synchronized (task) {
            // The listener list is copied under the task's lock, so listeners that add or remove
            // listeners during onResult do not disturb this loop.
            ArrayList listeners = new ArrayList(task.failureListeners);

            if (listeners.isEmpty()) {
                Logger.warning("Lottie encountered an error but no failure listener was added:", exception);

                return;
            }
            // The listeners run while the task's lock is still held, so a listener that blocks
            // delays any other code that synchronizes on the task.
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((LottieListener) it.next()).onResult(exception);
            }
        }
    }

    /**
     * Reads invalidated table IDs while holding the close read lock, so the database cannot be
     * closed mid-read. It runs only if the tracker is initialized and a refresh was pending. It is
     * skipped while this connection has an open transaction.
     */
    private void refreshInvalidatedTables() {
        InvalidationTracker tracker = ((InvalidationTracker) this.target);
        Set tableIds = null;
        // Only the read side is taken, so several refreshes can hold it at the same time.
        Lock lock = tracker.database.closeLock.readLock();
        try {
            try {
                lock.lock();
                // If initialization fails, nothing is read, tableIds stays null and no observer is
                // notified.
                if (tracker.ensureInitialization()) {
                    // compareAndSet clears the pending flag, so concurrent runs perform the query
                    // at most once per request.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // A refresh skipped because of an open transaction is not retried here,
                    // because the pending flag was already cleared above.
                    if (((FrameworkSQLiteDatabase) (tracker.database.openHelper.getWritableDatabase())).sqliteDatabase.inTransaction()) {
                        return;
                    }
                    // With write-ahead logging, the read and cleanup run in one transaction so
                    // they commit together.
                    if (tracker.database.writeAheadLogging) {
                        FrameworkSQLiteDatabase frameworkSQLiteDatabase =
                                (FrameworkSQLiteDatabase) tracker.database.openHelper.getWritableDatabase();
                        frameworkSQLiteDatabase.beginTransaction();
                        try {
                            tableIds = queryInvalidatedTableIds();
                            frameworkSQLiteDatabase.setTransactionSuccessful();
                        } finally {
                            frameworkSQLiteDatabase.endTransaction();
                        }
                    } else {
                        tableIds = queryInvalidatedTableIds();
                    }
                }
            } catch (IllegalStateException | SQLiteException e) {
                // A closed or failing database is only logged. tableIds stays null, so no observers
                // are reached.
                Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            }
        } finally {
            // The read lock is always released, including after early returns and caught
            // exceptions.
            lock.unlock();
        }
        // The observer map is touched only when at least one table was invalidated.
        if (tableIds != null && !tableIds.isEmpty()) {
            // Each observer wrapper receives the same full set of invalidated table IDs while the
            // map's lock is held.
            synchronized (tracker.observerMap) {
                Iterator it =
                        tracker.observerMap.iterator();
                // The map's iterator is cast to ObserverIterator. If the map hands out any other
                // iterator type, this throws ClassCastException.
                ObserverIterator observers =
                        (ObserverIterator) it;
                while (observers.hasNext()) {
                    ((InvalidationTracker.ObserverWrapper) ((Map.Entry) observers.next()).getValue()).notifyByTableInvalidStatus(tableIds);
                }
            }
        }
    }

    /**
     * Runs the delegate worker named in the input data, but only after its stored constraints are
     * checked.
     */
    private void runConstraintTrackingWork() {
        ConstraintTrackingWorker constraintTrackingWorker =
                (ConstraintTrackingWorker) this.target;
        Object value = constraintTrackingWorker.getInputData().mValues.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String name;
        // A missing or non-String class name is treated as no delegate.
        if (value instanceof String) {
            name = (String) value;
        } else {
            name = null;
        }
        String className = name;
        // With no name, the worker ends through setFutureFailed() without creating a delegate.
        if (TextUtils.isEmpty(className)) {
            // A missing class name is logged at error level, while a null delegate below is logged
            // only at debug.
            androidx.work.Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            constraintTrackingWorker.setFutureFailed();
            return;
        }
        // The delegate is given this worker's own WorkerParameters, so it shares the same ID,
        // input data and executors.
        constraintTrackingWorker.mDelegate =
                constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(
                        constraintTrackingWorker.getApplicationContext(), className,
                        constraintTrackingWorker.mWorkerParameters);
        // The factory may return null for a name it cannot build, which also ends through
        // setFutureFailed().
        if (constraintTrackingWorker.mDelegate == null) {
            androidx.work.Logger.get().debug(ConstraintTrackingWorker.TAG,
                    "No worker to delegate to.");
            constraintTrackingWorker.setFutureFailed();
            return;
        }
        // The work spec is looked up in the WorkManager database by this worker's ID as a string.
        WorkSpec workSpec =
                WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase
                        .workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
        // Without a stored work spec, constraints cannot be checked, and the worker ends through
        // setFutureFailed() below.
        if (workSpec != null) {
            Collection singletonList =Collections.singletonList(workSpec);
            // This worker is the tracker's callback argument, so the tracker reports constraint
            // changes back to it.
            WorkConstraintsTracker workConstraintsTracker =
                    new WorkConstraintsTracker(
                            constraintTrackingWorker.getApplicationContext(),
                            constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
            // Only this one spec is tracked, so the check below concerns only this worker's ID.
            workConstraintsTracker.replace(singletonList);
            // Unmet constraints request a retry instead of starting the delegate.
            if (!workConstraintsTracker.areAllConstraintsMet(
                    constraintTrackingWorker.getId().toString())) {
                androidx.work.Logger.get().debug(ConstraintTrackingWorker.TAG,
                        String.format(
                                "Constraints not met for delegate %s. Requesting retry.",
                                className));
                RetryResult retry = new RetryResult();
                constraintTrackingWorker.mFuture.set(retry);
                return;
            }
            androidx.work.Logger.get().debug(ConstraintTrackingWorker.TAG,
                    String.format("Constraints met for delegate %s", className));
            try {
                // On success, this method returns without touching mFuture, so mFuture's
                // completion depends on the listener attached next.
                SettableFuture future =
                        constraintTrackingWorker.mDelegate.startWork();
                // When the delegate's future completes, a WorkTaskRunnable handles its outcome on
                // the background executor.
                WorkTaskRunnable futureListener =
                        new WorkTaskRunnable(10, constraintTrackingWorker, future);
                future.addListener(futureListener, constraintTrackingWorker.getBackgroundExecutor());
                return;
            } catch (Throwable th) {
                androidx.work.Logger logger = androidx.work.Logger.get();
                String tag = ConstraintTrackingWorker.TAG;
                logger.debug(tag, String.format(
                        "Delegated worker %s threw exception in startWork.", className),
                        th);
                // If startWork throws, mAreConstraintsUnmet is read under mLock. A set flag requests
                // a retry, and otherwise the worker ends through setFutureFailed().
                Object lock = constraintTrackingWorker.mLock;
                synchronized (lock) {
                    if (constraintTrackingWorker.mAreConstraintsUnmet) {
                        androidx.work.Logger.get().debug(tag, "Constraints were unmet, Retrying.");
                        RetryResult retry2 = new RetryResult();
                        constraintTrackingWorker.mFuture.set(retry2);
                    } else {
                        constraintTrackingWorker.setFutureFailed();
                    }
                }
                return;
            }
        }
        // Reached only when no work spec was found. Every other path returns earlier.
        constraintTrackingWorker.setFutureFailed();
    }


    /**
     * Returns the IDs from the first column of log rows marked invalidated, or an empty set. The
     * cursor is closed even if reading throws.
     */
    public final HashSet queryInvalidatedTableIds() {
        // The query selects every column, but only column 0, read as an int, is used as the table
        // ID.
        Cursor cursor = ((InvalidationTracker) this.target).database.query(new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        HashSet tableIds = new HashSet();
        try {
            while (cursor.moveToNext()) {
                // The IDs go into a HashSet, so duplicate rows give a single entry.
                tableIds.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs only when rows were found, so an empty read writes nothing.
        if (!tableIds.isEmpty()) {
            ((InvalidationTracker) this.target).cleanupStatement.execute();
        }
        // The set is returned even when empty, and refreshInvalidatedTables then notifies no one.
        return tableIds;
    }



}
