// Stand-in for an R8-outlined string helper: p(s, i) = s + i.
package y0;

public final class a_2 {
    public static String p(String prefix, int index) {
        return prefix + index;
    }
}
