// Stand-in for Material Snackbar (make, setAction, show): the message is shown as a short Toast.
package a5;

import android.view.View;
import android.widget.Toast;

public class o_2 {
    public final View view;
    public final CharSequence text;

    private o_2(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    /** make. */
    public static o_2 f(View view, CharSequence text) {
        return new o_2(view, text);
    }

    /** setAction (no action is given). */
    public o_2 g() {
        return this;
    }

    /** show. */
    public void h() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
