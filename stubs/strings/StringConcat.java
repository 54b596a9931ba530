// Stand-in for an R8-outlined string helper: concat(s, i) = s + i.
package strings;

public final class StringConcat {
    public static String concat(String prefix, int index) {
        return prefix + index;
    }
}
