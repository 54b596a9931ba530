/*
 * The contract the password generator reads to choose characters and to enforce each set's minimum
 * count.
 */
package app.password;

/**
 * A set of characters a password may be drawn from, with the least number of its characters
 * each password must hold.
 */
public interface CharSource {
    int getMinCount();

    char[] getChars();
}
