// Stand-in for an okhttp internal util (used only by unreachable code).
package l6;

import w6.h_2;

public class c_2 {
    // readMedium
    public static int q(h_2 source) {
        return 0;
    }
}
