// Stand-in for AndroidX's support ActionBar (only the members this app calls), over the framework action bar.
package e;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void a0(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Display-option setter: shows the bar with its home area. */
    public void b0() {
        bar.setDisplayShowHomeEnabled(true);
        bar.show();
    }

    /** Display-option setter: shows the title. */
    public void c0() {
        bar.setDisplayShowTitleEnabled(true);
    }

    /** Display-option setter: shows the title. */
    public void d0() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
