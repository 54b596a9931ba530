// Stand-in for AndroidX AppCompatActivity (only the members this app calls).
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity does not do this; AndroidX starts ProcessLifecycleOwner from an app
        // startup initializer instead.
        ProcessLifecycleOwner.init(getApplication());
        super.onCreate(savedInstanceState);
    }

    /** The toolbar becomes the window's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        actionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }
}
