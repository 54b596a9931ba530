/*
 * Moves the mask tab's seek bar to the prefix picked in the spinner: since its entries run /0 to
 * /32 in order, position 7 sets the bar to 7. Choosing nothing changes nothing.
 */
package app.subnet;

import android.view.View;
import android.widget.AdapterView;

/**
 * The IP calculator's spinner listener, by kind. Kind 2 (mask tab): the spinner lists /0../32 in
 * order, so the picked position is the prefix and moves the seek bar there.
 */
public final class MaskSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    /**
     * Always cast to MaskFragment when an item is picked; any other object throws
     * ClassCastException.
     */
    public final Object target;

    public MaskSpinnerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Kind 2 is the only kind the app creates.
        ((MaskFragment) this.target).maskSeekBar.setProgress(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
