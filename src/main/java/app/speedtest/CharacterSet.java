/*
 * Ties each of four character classes to a character array defined on PasswordGeneratorActivity
 * and offers it through the CharSource interface, asking for at least one character per class.
 */
package app.speedtest;

import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;

import app.password.CharSource;

public enum CharacterSet implements CharSource {
    ALPHA_UPPER(PasswordGeneratorActivity.upperCaseChars),
    ALPHA_LOWER(PasswordGeneratorActivity.lowerCaseChars),
    NUMERIC(PasswordGeneratorActivity.numberChars),
    SPECIAL(PasswordGeneratorActivity.specialChars);
    
    public final char[] chars;

    private CharacterSet(char[] chars) {
        this.chars = chars;
    }

    /**
     * Every constant asks for at least one of its characters.
     */
    @Override
    public final int getMinCount() {
        return 1;
    }

    @Override
    public final char[] getChars() {
        // Returns the stored array reference itself, so it is the same array the activity holds.
        return this.chars;
    }
}
