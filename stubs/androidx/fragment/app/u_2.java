// Stand-in for AndroidX FragmentActivity.HostCallbacks: the host activity and its FragmentManager H.
package androidx.fragment.app;

public class u_2 {
    public final v_2 activity;
    public final FragmentManager H;

    public u_2(v_2 activity) {
        this.activity = activity;
        this.H = new FragmentManager(this);
    }
}
