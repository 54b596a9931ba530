// Stand-in for okio Source (used only by unreachable code).
package w6;

public interface v_2 {
    long r(f_2 sink, long byteCount);

    x_2 b();

    void close();
}
