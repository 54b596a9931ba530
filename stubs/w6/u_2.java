// Stand-in for okio Sink (used only by unreachable code).
package w6;

public interface u_2 {
    void c(f_2 source, long byteCount);

    x_2 b();

    void flush();

    void close();
}
