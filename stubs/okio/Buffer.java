// Stand-in for okio Buffer (used only by unreachable code).
package okio;

public class Buffer {
    public long size;

    public void write(Buffer source, long byteCount) {
    }
}
