// Stand-in for an R8-outlined string concatenation helper (used only by unreachable code).
package strings;

public class StringUtil {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
