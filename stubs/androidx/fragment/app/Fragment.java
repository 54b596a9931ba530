// Stand-in for AndroidX Fragment (only the members this app calls and overrides).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class Fragment {
    /** The lifecycle state: -1 initializing, 1 created, 4 view created, 5 started, 7 resumed. */
    public int mState = -1;
    public Bundle mSavedFragmentState;
    public String mWho = UUID.randomUUID().toString();
    public Fragment mTarget;
    public String mTargetWho;
    public int mTargetRequestCode;
    public boolean mAdded;
    public FragmentManager mFragmentManager;
    public FragmentActivity.HostCallbacks mHost;
    public boolean mCalled;
    public View mView;
    public boolean menuVisible = true;
    public boolean userVisibleHint = true;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public final FragmentActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    public final Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final Fragment getTargetFragment() {
        if (mTarget != null) {
            return mTarget;
        }
        if (mFragmentManager != null && mTargetWho != null) {
            return mFragmentManager.findActiveFragment(mTargetWho);
        }
        return null;
    }

    /**
     * Only stores the flag; AndroidX also invalidates the host's options menu when the fragment
     * has a menu and is added and shown.
     */
    public void setMenuVisibility(boolean visible) {
        menuVisible = visible;
    }

    /**
     * Only stores the flag; AndroidX may also start a deferred fragment once it becomes visible.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    // Stand-in for AndroidX Fragment.SavedState: a parcelable wrapper of the fragment's state bundle.
    public static class SavedState implements Parcelable {
        public final Bundle mState;

        public SavedState(Bundle state) {
            this.mState = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(mState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in.readBundle(SavedState.class.getClassLoader()));
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
