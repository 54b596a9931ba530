// Stand-in for okio BufferedSource (used only by unreachable code).
package w6;

public interface h_2 extends v_2 {
    // skip
    void h(long byteCount);

    // readByte
    byte B();

    // readInt
    int k();
}
