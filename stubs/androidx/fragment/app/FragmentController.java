// Stand-in for AndroidX FragmentController: holds the activity's host callbacks.
package androidx.fragment.app;

public class FragmentController {
    public final FragmentActivity.HostCallbacks mHost;

    public FragmentController(FragmentActivity.HostCallbacks host) {
        this.mHost = host;
    }
}
