/*
 * Checks PasswordGenerator with small character sets built by set(), each carrying a minimum
 * count, together with a minimum and maximum length. Because the output is random, each property
 * is checked over many generated passwords, using count() to count the characters that fall in
 * each set.
 */
package app.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class PasswordGeneratorTest {

    /**
     * Each call makes a new anonymous CharSource, so sets placed in a HashSet stay distinct by
     * identity even when their contents match.
     */
    private static CharSource set(final String chars, final int minCount) {
        return new CharSource() {
            @Override
            public int getMinCount() {
                return minCount;
            }

            @Override
            public char[] getChars() {
                return chars.toCharArray();
            }
        };
    }

    /**
     * Counts the positions whose character appears in chars; for example, "A1#!A1" against "ABC"
     * gives 2.
     */
    private static int count(char[] password, String chars) {
        int n = 0;
        for (char c : password) {
            n += chars.indexOf(c) >= 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void passwordsHaveTheLengthEachSetsMinimumAndNothingElse() {
        // The minimums add up to 1 + 1 + 2 = 4, below the fixed length of 6, so two characters may
        // come from any set.
        Set<CharSource> sets = new HashSet<>(Arrays.asList(set("ABC", 1), set("0123456789", 1), set("#!", 2)));
        PasswordGenerator generator = new PasswordGenerator(sets, 6, 6);
        for (int i = 0; i < 200; i++) {
            char[] password = generator.generate();
            assertEquals(6, password.length);
            assertTrue(count(password, "ABC") >= 1);
            assertTrue(count(password, "0123456789") >= 1);
            assertTrue(count(password, "#!") >= 2);
            // The union of all three sets must account for all 6 characters, so no character
            // outside the sets may appear.
            assertEquals(6, count(password, "ABC0123456789#!"));
        }
    }

    @Test
    public void lengthStaysWithinTheRange() {
        PasswordGenerator generator = new PasswordGenerator(new HashSet<>(Arrays.asList(set("abc", 1))), 8, 16);
        for (int i = 0; i < 100; i++) {
            int length = generator.generate().length;
            assertTrue(length >= 8 && length <= 16);
        }
    }
}
