// Stand-in for AndroidX's support ActionBar (only the members this app calls), over the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Display-option setter: shows the bar with its home area. */
    public void showWithHome() {
        // Unlike AndroidX display-option setters, this also calls show() on the bar.
        bar.setDisplayShowHomeEnabled(true);
        bar.show();
    }

    /** Display-option setter: shows the title. */
    public void enableTitle() {
        bar.setDisplayShowTitleEnabled(true);
    }

    /** Display-option setter: shows the title. */
    public void showTitle() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
