// Stand-in for Material SwipeDismissBehavior.SettleRunnable (used only by unreachable code).
package androidx.lifecycle;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class f0_2 implements Runnable {
    public f0_2(SwipeDismissBehavior behavior, View view, boolean dismiss) {
    }

    @Override
    public void run() {
    }
}
