// Stand-in for AndroidX Fragment (only the members this app calls and overrides).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;
import android.os.Parcel;
import android.os.Parcelable;

public class Fragment {
    /** mState: -1 initializing, 1 created, 4 view created, 5 started, 7 resumed. */
    public int mState = -1;
    /** mSavedFragmentState. */
    public Bundle mSavedFragmentState;
    /** mWho. */
    public String mWho = UUID.randomUUID().toString();
    /** mTarget, mTargetWho, mTargetRequestCode. */
    public Fragment mTarget;
    public String mTargetWho;
    public int mTargetRequestCode;
    /** mAdded. */
    public boolean mAdded;
    /** mFragmentManager and mHost. */
    public FragmentManager mFragmentManager;
    public FragmentActivity.HostCallbacks mHost;
    /** mCalled. */
    public boolean mCalled;
    /** mView. */
    public View mView;
    public boolean menuVisible = true;
    public boolean userVisibleHint = true;

    public Fragment() {
    }

    /** onCreate. */
    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    /** onCreateView. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume. */
    public void onResume() {
        mCalled = true;
    }

    /** onPause. */
    public void onPause() {
        mCalled = true;
    }

    /** getActivity. */
    public final FragmentActivity getActivity() {
        return mHost == null ? null : mHost.activity;
    }

    /** getContext. */
    public final Context getContext() {
        return getActivity();
    }

    /** requireContext. */
    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getResources. */
    public final Resources getResources() {
        return requireContext().getResources();
    }

    /** getString. */
    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** getTargetFragment. */
    public final Fragment getTargetFragment() {
        if (mTarget != null) {
            return mTarget;
        }
        if (mFragmentManager != null && mTargetWho != null) {
            return mFragmentManager.findActiveFragment(mTargetWho);
        }
        return null;
    }

    /** setMenuVisibility. */
    public void setMenuVisibility(boolean visible) {
        menuVisible = visible;
    }

    /** setUserVisibleHint. */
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

        public static final Parcelable.Creator<Fragment.SavedState> CREATOR = new Parcelable.Creator<Fragment.SavedState>() {
            @Override
            public Fragment.SavedState createFromParcel(Parcel in) {
                return new Fragment.SavedState(in.readBundle(Fragment.SavedState.class.getClassLoader()));
            }

            @Override
            public Fragment.SavedState[] newArray(int size) {
                return new Fragment.SavedState[size];
            }
        };
    }
}
