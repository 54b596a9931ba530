/*
 * Presents the header-block payloads of consecutive HTTP/2 CONTINUATION frames as one continuous
 * byte stream. The public fields hold the current frame's state. Each read hands out bytes from
 * the current payload. When left reaches zero, read parses the next 9-byte frame header and checks
 * it. The stream ends once a frame whose flags carry END_HEADERS has been fully read.
 */
package app.stream;

import java.io.IOException;
import java.util.logging.Level;

import okhttp3.internal.Util;
import okhttp3.internal.http2.Http2;
import okhttp3.internal.http2.Http2Reader;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/** Reads the payload of a header block that continues across CONTINUATION frames. */
public final class ContinuationSource implements Source {
    public final BufferedSource source;
    public int length;
    public int flags;
    public int streamId;
    /**
     * Payload bytes of the current frame not yet handed out; zero makes the next read parse a new
     * frame header first.
     */
    public int left;
    /**
     * Bytes skipped just before the next header is read, then reset to 0.
     */
    public int bytesToSkip;

    public ContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override public long read(Buffer sink, long byteCount) {
        try {
            switch (left) {
                case 0:
                    source.skip(bytesToSkip);
                    bytesToSkip = 0;
                    // Flag bit 4 is END_HEADERS in HTTP/2, so after the last frame's payload is
                    // drained, read reports end of stream with -1.
                    if ((flags & 4) != 0) return -1;

                    int previousStreamId = streamId;
                    // Frame header layout: 3-byte length, 1-byte type, 1-byte flags, then a 4-byte
                    // stream id whose reserved top bit is masked off.
                    length = left = Util.readMedium(source);
                    int type = source.readByte() & 0xff;
                    this.flags = source.readByte() & 0xff;

                    if (Http2Reader.logger.isLoggable(Level.FINE)) {
                        Http2Reader.logger.fine(Http2.frameLog(true, streamId, length, type, this.flags));
                    }

                    int nextStreamId = source.readInt() & 0x7fffffff;
                    streamId = nextStreamId;
                    // Type 9 is CONTINUATION; any other type, or a change of stream id, breaks the
                    // header block and fails the read.
                    if (type != 9) throw new IOException(type + " != TYPE_CONTINUATION");
                    if (nextStreamId != previousStreamId) throw new IOException("TYPE_CONTINUATION streamId changed");
                    // Recurses to read the new payload; a zero-length frame comes straight back to
                    // this case and reads the following header.
                    return read(sink, byteCount);

                default:
                    // Never reads past the current frame: byteCount 8192 with left 100 reads at
                    // most 100 bytes.
                    long read = source.read(sink, Math.min(byteCount, left));
                    if (read == -1) return -1;
                    left -= (int) read;
                    return read;
            }
        } catch (Throwable thrown) {
            // Lets the IOExceptions above escape even though read does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override public Timeout timeout() {
        return source.timeout();
    }

    /**
     * Does nothing, so the underlying source stays open.
     */
    @Override public void close() { }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
