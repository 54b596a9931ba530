// Stand-in for okio BufferedSource (used only by unreachable code).
package okio;

public interface BufferedSource extends Source {
    void skip(long byteCount);

    byte readByte();

    int readInt();
}
