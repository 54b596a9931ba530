// Stand-in for okio Sink (used only by unreachable code).
package okio;

public interface Sink {
    void write(Buffer source, long byteCount);

    Timeout timeout();

    void flush();

    void close();
}
