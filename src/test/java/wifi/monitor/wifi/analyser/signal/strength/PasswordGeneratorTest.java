/*
 * Tests the password generator. Length buttons and four character-class check boxes decide what
 * the generate button produces: a list of ten passwords, each row with copy and save actions.
 * Saved passwords go into the tbl_savePassword table of the app database and appear with a
 * formatted date on the saved-passwords screen. Deleting a row there removes it from both the list
 * and the table.
 */
package wifi.monitor.wifi.analyser.signal.strength;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class PasswordGeneratorTest {

    /**
     * Sets all four boxes in one call, so each test states its whole character choice rather than
     * only its changes from the screen's defaults.
     */
    private static void check(PasswordGeneratorActivity screen, boolean lower, boolean upper, boolean numbers, boolean special) {
        ((CheckBox) screen.findViewById(R.id.lowerCaseCheckBox)).setChecked(lower);
        ((CheckBox) screen.findViewById(R.id.upperCaseCheckBox)).setChecked(upper);
        ((CheckBox) screen.findViewById(R.id.numberCheckBox)).setChecked(numbers);
        ((CheckBox) screen.findViewById(R.id.specialCheckBox)).setChecked(special);
    }

    /**
     * Reads a row's label text, so rows built by an adapter can be checked like the screen's own
     * views.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tenDigitsGivesTenPasswordsOfTenDigits() {
        PasswordGeneratorActivity screen = Robolectric.setupActivity(PasswordGeneratorActivity.class);
        screen.findViewById(R.id.length10Button).performClick();
        check(screen, false, false, true, false);
        screen.findViewById(R.id.btnGenerate).performClick();

        ListView list = screen.findViewById(R.id.passwordList);
        // There are ten rows of exactly ten digits each, because only the number box is checked
        // and the length 10 button was chosen.
        assertEquals(10, list.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            assertTrue(text(list.getAdapter().getView(i, null, list), R.id.textView1).matches("[0-9]{10}"));
        }
    }

    @Test
    public void noBoxCheckedShowsTheToastAndListsNothing() {
        PasswordGeneratorActivity screen = Robolectric.setupActivity(PasswordGeneratorActivity.class);
        check(screen, false, false, false, false);
        screen.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Please Select the length and atleast one parameter", ShadowToast.getTextOfLatestToast());
        // With no box checked, generate only shows a toast and never sets an adapter, so the
        // list's adapter stays null.
        assertNull(((ListView) screen.findViewById(R.id.passwordList)).getAdapter());
    }

    @Test
    public void savedPasswordIsListedWithItsDateAndCanBeDeleted() {
        PasswordGeneratorActivity screen = Robolectric.setupActivity(PasswordGeneratorActivity.class);
        // Generating with the screen's default settings is enough to get a first row.
        screen.findViewById(R.id.btnGenerate).performClick();
        ListView list = screen.findViewById(R.id.passwordList);
        View row = list.getAdapter().getView(0, null, list);
        String password = text(row, R.id.textView1);
        // The copy icon puts the row's text on the clipboard and shows a toast.
        row.findViewById(R.id.imageView1).performClick();
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(password, clipboard.getText().toString());
        // Save writes the row's password to the database that the saved screen reads.
        row.findViewById(R.id.save).performClick();

        screen.findViewById(R.id.btnSavedPasswords).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewSavePasswords.class.getName(), next.getComponent().getClassName());
        // The started intent is reused to build the saved screen, so that screen gets whatever
        // extras the generator set.
        ViewSavePasswords saved = Robolectric.buildActivity(ViewSavePasswords.class, next).setup().get();
        ListView savedList = saved.findViewById(R.id.rvPassword);
        assertEquals(1, savedList.getAdapter().getCount());
        View savedRow = savedList.getAdapter().getView(0, null, savedList);
        assertEquals(password, text(savedRow, R.id.tvSaveLastPassword));
        // The date pattern is a two-digit day, a word for the month, a four-digit year, two
        // spaces, then hh:mm and one more word.
        assertTrue(text(savedRow, R.id.tvDateTime).matches("\\d\\d \\S+ \\d{4}  \\d\\d:\\d\\d \\S+"));

        savedRow.findViewById(R.id.btnDeleteSavePassword).performClick();
        // Delete updates the adapter's count straight away.
        assertEquals(0, savedList.getAdapter().getCount());
        // A separate helper, opened with version argument 1, confirms that the row is also gone
        // from tbl_savePassword and not only from the list; close releases its connection.
        DatabaseHelper db = new DatabaseHelper(saved, 1);
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_savePassword"));
        db.close();
    }
}
