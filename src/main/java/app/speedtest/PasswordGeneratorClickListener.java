/*
 * Handles taps on the password generator screen, with a per-button index fixed at construction
 * choosing the action. Index 0 opens the saved passwords screen; 1 to 4 pick a length of 6, 8, 10
 * or 16, restyle the four length buttons so only the chosen one looks selected, and store the
 * length on the activity; any other index generates passwords. Generation reads the activity's
 * checkboxes and that stored length, so a length tap only affects the next generate tap, and the
 * result is shown through a new PasswordAdapter on the activity's list.
 */
package app.speedtest;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.tools.PasswordAdapter;
import app.password.PasswordGenerator;

import java.util.ArrayList;
import java.util.HashSet;

import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;
import wifi.monitor.wifi.analyser.signal.strength.ViewSavePasswords;

public final class PasswordGeneratorClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever builds the listener; 0 to 4 have their own cases and every other value
     * generates passwords.
     */
    public final int index;
    /**
     * All state read and written here, such as the buttons, checkboxes, charSets, passwordLength
     * and the list view, lives on this activity.
     */
    public final PasswordGeneratorActivity activity;

    public PasswordGeneratorClickListener(PasswordGeneratorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), ViewSavePasswords.class));
                return;
            case 1:
                // Selected look: the tapped button gets the #3447D4 tint and white text, the other
                // three #F5F6F8 and #6E6E6E; cases 2 to 4 repeat this with the highlight moved.
                this.activity.length6Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3447D4")));
                this.activity.length8Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length10Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length16Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length6Text.setTextColor(Color.parseColor("#ffffff"));
                this.activity.length8Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length10Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length16Text.setTextColor(Color.parseColor("#6E6E6E"));
                // Only stored here; the default branch reads it on the next generate tap, so
                // changing the length alone does not refresh the list.
                this.activity.passwordLength = 6;
                return;
            case 2:
                this.activity.length6Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length8Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3447D4")));
                this.activity.length10Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length16Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length6Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length8Text.setTextColor(Color.parseColor("#ffffff"));
                this.activity.length10Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length16Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.passwordLength = 8;
                return;
            case 3:
                this.activity.length6Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length8Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length10Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3447D4")));
                this.activity.length16Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length6Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length8Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length10Text.setTextColor(Color.parseColor("#ffffff"));
                this.activity.length16Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.passwordLength = 10;
                return;
            case 4:
                this.activity.length6Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length8Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length10Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F5F6F8")));
                this.activity.length16Button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#3447D4")));
                this.activity.length6Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length8Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length10Text.setTextColor(Color.parseColor("#6E6E6E"));
                this.activity.length16Text.setTextColor(Color.parseColor("#ffffff"));
                this.activity.passwordLength = 16;
                return;
            default:
                // Any exception while building the classes or the list is printed and the tap ends
                // with no message shown.
                try {
                    PasswordGeneratorActivity passwordGeneratorActivity = this.activity;
                    // A new list on every tap, so boxes unchecked since the last tap drop out
                    // instead of piling up with old entries.
                    passwordGeneratorActivity.charSets = new ArrayList<>();
                    // Built fresh so the adapter below never receives passwords from an earlier
                    // tap.
                    ArrayList passwords = new ArrayList();
                    // Checked boxes are added in the fixed order lower, upper, numbers, special;
                    // e.g. lower and numbers checked gives [ALPHA_LOWER, NUMERIC].
                    if (passwordGeneratorActivity.lowerCaseCheckBox.isChecked()) {
                        passwordGeneratorActivity.charSets.add(CharacterSet.ALPHA_LOWER);
                    }
                    if (passwordGeneratorActivity.upperCaseCheckBox.isChecked()) {
                        passwordGeneratorActivity.charSets.add(CharacterSet.ALPHA_UPPER);
                    }
                    if (passwordGeneratorActivity.numberCheckBox.isChecked()) {
                        passwordGeneratorActivity.charSets.add(CharacterSet.NUMERIC);
                    }
                    if (passwordGeneratorActivity.specialCheckBox.isChecked()) {
                        passwordGeneratorActivity.charSets.add(CharacterSet.SPECIAL);
                    }
                    // With no box checked nothing is generated, and the list keeps its previous
                    // contents.
                    if (passwordGeneratorActivity.charSets.size() <= 0) {
                        Toast.makeText(passwordGeneratorActivity, "Please Select the length and atleast one parameter", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // Whatever passwordLength holds when generate is tapped; if no length
                            // button was tapped it is the activity's initial value.
                            int length = passwordGeneratorActivity.passwordLength;
                            // The list is copied into a HashSet before it reaches
                            // PasswordGenerator, and the same length is passed for both numeric
                            // arguments.
                            PasswordGenerator generator = new PasswordGenerator(new HashSet(passwordGeneratorActivity.charSets), length, length);
                            // Generates as many passwords as the chosen length
                            for (int i = 0; i < length; i++) {
                                // A failure on one password is printed and skipped, so with length
                                // 8 and one failed call the list shows seven passwords.
                                try {
                                    char[] password = generator.generate();
                                    passwords.add(new String(password));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Set only after the loop and only when at least one class was chosen,
                            // replacing the previous adapter with the whole new batch.
                            passwordGeneratorActivity.passwordList.setAdapter(new PasswordAdapter(passwordGeneratorActivity, passwords));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
