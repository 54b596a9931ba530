// Stand-in for the Google Mobile Ads background-initialisation runnable.
package b3;

import android.content.Context;

public class h2_2 implements Runnable {
    public final k2_2 owner;
    public final Context context;

    public h2_2(k2_2 owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.e(context);
    }
}
