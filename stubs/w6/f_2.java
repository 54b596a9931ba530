// Stand-in for okio Buffer (used only by unreachable code).
package w6;

public class f_2 {
    public long o;

    // write
    public void c(f_2 source, long byteCount) {
    }
}
