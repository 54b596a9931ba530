// Stand-in for AndroidX FragmentController: holds the activity's host callbacks.
package androidx.fragment.app;

public class FragmentController {
    public final u_2 o;

    public FragmentController(u_2 host) {
        this.o = host;
    }
}
