// Stand-in for okhttp Http2Stream (used only by unreachable code).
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

    // errorCode
    public Object getErrorCode() {
        return null;
    }

    // waitForIo
    public void waitForIo() {
    }

    // checkOutNotClosed
    public void checkOutNotClosed() {
    }

    // cancelStreamIfNecessary
    public void cancelStreamIfNecessary() {
    }

    public static class Http2Connection {
        // writeData
        public void writeData(int streamId, boolean outFinished, Buffer buffer, long byteCount) {
        }

        public void flush() {
        }
    }

    public static class FramingSink {
        public boolean finished;
    }
}
