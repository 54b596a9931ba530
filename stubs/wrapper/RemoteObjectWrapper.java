// Stand-in for the Google Play services ObjectWrapper.
package wrapper;

import android.app.Activity;

public class RemoteObjectWrapper {
    public final Activity activity;

    public RemoteObjectWrapper(Activity activity) {
        this.activity = activity;
    }
}
