// Stand-in for okio BufferedSource (used only by unreachable code).
package okio;

public interface BufferedSource extends Source {
    // skip
    void skip(long byteCount);

    // readByte
    byte readByte();

    // readInt
    int readInt();
}
