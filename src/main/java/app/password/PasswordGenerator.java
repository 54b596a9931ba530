/*
 * Generates random passwords with SecureRandom from character sets copied into a list at
 * construction. generate first takes each set's required characters, fills up to a randomly chosen
 * length from all the sets pooled together, and then shuffles the result.
 */
package app.password;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The app's password generator. Each password is between minLength and maxLength characters long,
 * drawn only from the given sets, with at least getMinCount() characters from every set.
 */
public class PasswordGenerator {
    public final List<CharSource> sets;
    public final int minLength;
    public final int maxLength;
    public final SecureRandom random = new SecureRandom();

    public PasswordGenerator(Set<? extends CharSource> sets, int minLength, int maxLength) {
        this.sets = new ArrayList<>(sets);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    /**
     * Makes one password: the required characters of each set first, the rest from all sets
     * together, then shuffled so the required ones do not sit at the start.
     */
    public char[] generate() {
        // The bound includes maxLength: with min 8 and max 12 there are 5 possible lengths. If
        // maxLength is below minLength the bound is zero or negative, and nextInt throws.
        int length = minLength + random.nextInt(maxLength - minLength + 1);
        List<Character> chars = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (CharSource set : sets) {
            char[] pool = set.getChars();
            for (int i = 0; i < set.getMinCount(); i++) {
                // A set must hold at least one character when its minimum is above zero, because
                // nextInt(0) throws.
                chars.add(pool[random.nextInt(pool.length)]);
            }
            all.append(pool);
        }
        // Stops once the list reaches length. The required characters count toward that length.
        while (chars.size() < length) {
            chars.add(all.charAt(random.nextInt(all.length())));
        }
        Collections.shuffle(chars, random);
        char[] password = new char[chars.size()];
        for (int i = 0; i < password.length; i++) {
            password[i] = chars.get(i);
        }
        return password;
    }
}
