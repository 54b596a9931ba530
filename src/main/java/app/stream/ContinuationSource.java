package app.stream;

import java.io.IOException;
import java.util.logging.Level;

/** Reads the payload of a header block that continues across CONTINUATION frames. */
public final class ContinuationSource implements w6.v_2 {
    public final w6.h_2 source;
    public int length;
    public int flags;
    public int streamId;
    public int left;
    public int bytesToSkip;

    public ContinuationSource(w6.h_2 source) {
        this.source = source;
    }

    /**
     * Bytes are never read past the current frame. Once left reaches 0, the next frame header is
     * read and checked before any more payload is returned.
     */
    @Override public long r(w6.f_2 sink, long byteCount) {
        try {
            switch (left) {
                case 0:
                    // The finished frame's trailing padding is skipped before the next header is
                    // read.
                    source.h(bytesToSkip);
                    bytesToSkip = 0;
                    // Flag bit 4 is END_HEADERS in HTTP/2, so the header block ends here and -1 is
                    // returned.
                    if ((flags & 4) != 0) return -1;

                    int previousStreamId = streamId;
                    length = left = l6.c_2.q(source);
                    // The first byte is the frame type, kept in this local and checked below. The
                    // second byte goes into the flags field.
                    int flags = source.B() & 0xff;
                    this.flags = source.B() & 0xff;

                    if (x_2.r_3.isLoggable(Level.FINE)) {
                        x_2.r_3.fine(g_2.a(true, streamId, length, flags, this.flags));
                    }

                    // HTTP/2 reserves the top bit of the stream id, so it is masked off.
                    int shift = source.k() & 0x7fffffff;
                    streamId = shift;
                    if (flags != 9) throw new IOException(flags + " != TYPE_CONTINUATION");
                    if (shift != previousStreamId) throw new IOException("TYPE_CONTINUATION streamId changed");
                    // A zero-length frame sends this call back to case 0.
                    return r(sink, byteCount);

                default:
                    long read = source.r(sink, Math.min(byteCount, left));
                    if (read == -1) return -1;
                    left -= (int) read;
                    return read;
            }
        } catch (Throwable thrown) {
            // Lets the IOExceptions above escape even though r does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override public w6.x_2 b() {
        return source.b();
    }

    /**
     * Closing this does not close source.
     */
    @Override public void close() { }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
