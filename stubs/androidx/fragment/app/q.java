// Stand-in for AndroidX Fragment.SavedState: a parcelable wrapper of the fragment's state bundle.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class q implements Parcelable {
    public final Bundle n;

    public q(Bundle state) {
        this.n = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(n);
    }

    public static final Parcelable.Creator<q> CREATOR = new Parcelable.Creator<q>() {
        @Override
        public q createFromParcel(Parcel in) {
            return new q(in.readBundle(q.class.getClassLoader()));
        }

        @Override
        public q[] newArray(int size) {
            return new q[size];
        }
    };
}
