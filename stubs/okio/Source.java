// Stand-in for okio Source (used only by unreachable code).
package okio;

public interface Source {
    long read(Buffer sink, long byteCount);

    Timeout timeout();

    void close();
}
