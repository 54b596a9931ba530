// Stand-in for Material Snackbar (make, setAction, show): the message is shown as a short Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {
    public final View view;
    public final CharSequence text;

    private Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(view, text);
    }

    /** No action is given, so nothing changes. */
    public Snackbar setAction() {
        return this;
    }

    public void show() {
        // A short Toast, not a bar; Material's make also takes a duration.
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
