// Stand-in for AndroidX AppCompatActivity (only the members this app calls).
package e;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.v_2;
import androidx.lifecycle.b0_2;

public class o_2 extends v_2 {
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        b0_2.w(getApplication());
        super.onCreate(savedInstanceState);
    }

    /** setSupportActionBar: the toolbar becomes the window's action bar. */
    public void x(Toolbar toolbar) {
        setActionBar(toolbar);
        actionBar = new ActionBar(getActionBar());
    }

    /** getSupportActionBar. */
    public ActionBar v() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }
}
