package app.speedtest;

import wifi.monitor.wifi.analyser.signal.strength.PasswordGeneratorActivity;

import app.password.CharSource;

/**
 * Each constant holds the activity's static array itself, not a copy, so changes to those arrays
 * show here.
 */
public enum CharacterSet implements CharSource {
    ALPHA_UPPER(PasswordGeneratorActivity.upperCaseChars),
    ALPHA_LOWER(PasswordGeneratorActivity.lowerCaseChars),
    NUMERIC(PasswordGeneratorActivity.numberChars),
    SPECIAL(PasswordGeneratorActivity.specialChars);
    
    public final char[] chars;

    private CharacterSet(char[] cArr) {
        this.chars = cArr;
    }

    /**
     * Every constant reports kind 1.
     */
    @Override // app.password.CharSource
    public final int getMinCount() {
        return 1;
    }

    @Override // app.password.CharSource
    public final char[] getChars() {
        return this.chars;
    }
}
