// Stand-in for okhttp Http2Stream, with Http2Connection nested in it (used only by unreachable code).
package okhttp3.internal.http2;

import okio.Buffer;
import okio.Timeout;

public class Http2Stream {
    public final Timeout writeTimeout = new Timeout();
    public long writeBytesTotal;
    public long writeBytesMaximum;
    public int id;
    public final Http2Stream.Http2Connection connection = new Http2Stream.Http2Connection();
    public final Http2Stream.FramingSink sink = new Http2Stream.FramingSink();

    public Object getErrorCode() {
        return null;
    }

    public void waitForIo() {
    }

    /**
     * Empty here; okhttp throws IOException when the stream's sink is closed, finished or reset.
     */
    public void checkOutNotClosed() {
    }

    public void cancelStreamIfNecessary() {
    }

    public static class Http2Connection {
        public void writeData(int streamId, boolean outFinished, Buffer buffer, long byteCount) {
        }

        public void flush() {
        }
    }

    public static class FramingSink {
        public boolean finished;
    }
}
