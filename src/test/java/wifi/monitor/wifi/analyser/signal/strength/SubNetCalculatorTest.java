/*
 * Tests the three tabs of SubNetCalculator against worked network examples: the Subnet tab
 * computing network, hosts and broadcast for an address and prefix, the Mask tab describing a
 * prefix, and the VLSM tab splitting a major network among named host counts. A fresh screen is
 * built before each test, and openTab clicks the tab whose label matches and returns the pager
 * page that is left visible. Typing goes through setText, whose watchers update results at once;
 * spinner changes and button dialogs need the main looper idled.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubNetCalculatorTest {
    private SubNetCalculator screen;

    @Before
    public void openScreen() {
        screen = Robolectric.setupActivity(SubNetCalculator.class);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the tab with that label and returns the page the pager then shows. */
    private View openTab(String label) {
        // Every child of the tab strip is cast to TextView, so a non-text tab would throw
        // ClassCastException here.
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(label)) {
                // There is no break; if two tabs shared a label both would be clicked and the last
                // one would win.
                tabs.getChildAt(i).performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
        ViewGroup pager = screen.findViewById(R.id.container);
        // Returns the first VISIBLE child, which relies on the pager keeping pages that are not
        // selected out of sight.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void subnetTabCalculatesTheNetworkOfAnAddress() {
        View page = openTab("Subnet");
        type(page, R.id.ipPartAEditText, "192");
        type(page, R.id.ipPartBEditText, "168");
        type(page, R.id.ipPartCEditText, "1");
        type(page, R.id.ipPartDEditText, "130");
        type(page, R.id.ipMaskEditText, "26");
        // Typing the prefix also moves the seek bar to 26, so the two inputs stay in step.
        assertEquals(26, ((SeekBar) page.findViewById(R.id.ipMaskSeekBar)).getProgress());
        assertEquals("192.168.1.128", text(page, R.id.resNetworkTextView));
        assertEquals("255.255.255.192", text(page, R.id.resMaskTextView));
        assertEquals("192.168.1.129 - 192.168.1.190", text(page, R.id.resHostsRangeTextView));
        assertEquals("192.168.1.191", text(page, R.id.resBroadcastTextView));
        assertEquals("62", text(page, R.id.resNetSizeTextView));
        assertEquals(View.VISIBLE, page.findViewById(R.id.resultTableLayout).getVisibility());

        // An octet over 255 turns red and hides the table.
        type(page, R.id.ipPartDEditText, "300");
        // 0xFFFF0000 is opaque red; an octet of 300 is out of range, so no results are shown.
        assertEquals(0xFFFF0000, ((EditText) page.findViewById(R.id.ipPartDEditText)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.resultTableLayout).getVisibility());

        // The numpad dot moves to the next octet.
        EditText first = page.findViewById(R.id.ipPartAEditText);
        // The field must hold focus for the key event to reach its listener and move focus on.
        first.requestFocus();
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_NUMPAD_DOT));
        assertTrue(page.findViewById(R.id.ipPartBEditText).isFocused());

        // The clear button empties both the octets and the prefix field.
        page.findViewById(R.id.clearImageButton).performClick();
        assertEquals("", text(page, R.id.ipPartAEditText));
        assertEquals("", text(page, R.id.ipMaskEditText));
    }

    @Test
    public void maskTabStartsAt24AndFollowsTheSpinner() {
        View page = openTab("Mask");
        // /24 is 24 one bits then 8 zeros, the wildcard is its inverse, and 256 - 2 = 254 hosts.
        assertEquals("255.255.255.0", text(page, R.id.resMaskTextView));
        assertEquals("0.0.0.255", text(page, R.id.resWildcardMaskTextView));
        assertEquals("/24", text(page, R.id.resMaskCIDRTextView));
        assertEquals("254", text(page, R.id.resNetSizeTextView));
        assertEquals("11111111.11111111.11111111.00000000", text(page, R.id.resMaskBinTextView));

        ((Spinner) page.findViewById(R.id.maskSpinner)).setSelection(31);
        // The spinner reports its selection through a posted callback, so the looper must run
        // before the seek bar is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(31, ((SeekBar) page.findViewById(R.id.maskSeekBar)).getProgress());
        assertEquals("NONE", text(page, R.id.resNetSizeTextView));
    }

    @Test
    public void vlsmTabAllocatesTheGivenSubnetsLargestFirst() {
        View page = openTab("VLSM");
        // An invalid first octet is rejected with a toast, so the subnet dialog never opens.
        type(page, R.id.vlsmPartAEditText, "300");
        page.findViewById(R.id.vlsmCalculateButton).performClick();
        assertEquals("Major Network Address not valid", ShadowToast.getTextOfLatestToast());

        type(page, R.id.vlsmPartAEditText, "192");
        type(page, R.id.vlsmPartBEditText, "168");
        type(page, R.id.vlsmPartCEditText, "1");
        type(page, R.id.vlsmPartDEditText, "0");
        type(page, R.id.vlsmMaskEditText, "24");
        page.findViewById(R.id.vlsmCalculateButton).performClick();
        shadowOf(getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Two clicks add two rows to the one already shown, giving the three rows filled below.
        dialog.findViewById(R.id.addSubnetButton).performClick();
        dialog.findViewById(R.id.addSubnetButton).performClick();
        ViewGroup rows = dialog.findViewById(R.id.subnetRows);
        // Entered smallest-first and out of order, so the result order shows the allocator's own
        // sorting.
        String[][] subnets = {{"Lab", "10"}, {"Office", "100"}, {"Guests", "50"}};
        for (int i = 0; i < 3; i++) {
            type(rows.getChildAt(i), R.id.subnetNameEditText, subnets[i][0]);
            type(rows.getChildAt(i), R.id.subnetHostsEditText, subnets[i][1]);
        }
        dialog.findViewById(R.id.calculateSubnetsButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        ListView results = page.findViewById(R.id.vlsmResultListView);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(3, results.getAdapter().getCount());
        // Office needs 100 hosts and gets a /25 block of 128 at .0; Guests needs 50 and gets a /26
        // of 64 at .128; Lab needs 10 and gets a /28 of 16 at .192, whose broadcast is .207.
        String[][] expected = {
                {"Office", "192.168.1.0/25", "192.168.1.127"},
                {"Guests", "192.168.1.128/26", "192.168.1.191"},
                {"Lab", "192.168.1.192/28", "192.168.1.207"}};
        for (int i = 0; i < 3; i++) {
            View row = results.getAdapter().getView(i, null, results);
            assertEquals(expected[i][0], text(row, R.id.resNetworkNameTextView));
            assertEquals(expected[i][1], text(row, R.id.resNetworkTextView));
            assertEquals(expected[i][2], text(row, R.id.resBroadcastTextView));
        }
        View lab = results.getAdapter().getView(2, null, results);
        // A /28 gives 16 - 2 = 14 usable hosts, and 10 of 14 is 71.4%, shown as 71%.
        assertEquals("Allocated: 14 hosts (71% used)", text(lab, R.id.resNetSizeAllocatedTextView));
    }
}
