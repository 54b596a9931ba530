package app.stream;

import okhttp3.internal.http2.Http2Stream;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class FrameSink implements Sink {
    public final boolean finished;
    public final Buffer buffer = new Buffer();
    public final Http2Stream stream;
    public boolean closed;

    public FrameSink(Http2Stream stream, boolean allowFinished) {
        this.stream = stream;
        this.finished = allowFinished;
    }

    @Override public void write(Buffer source, long byteCount) {
        buffer.write(source, byteCount);
        // Emit frames while at least 16384 bytes are buffered.
        while (buffer.size >= 16384L) {
            // A tail shorter than 16384 bytes stays buffered until flush or close.
            emitFrame(false);
        }
    }

    /**
     * Emit a single data frame to the connection. The frame's data consists of any queued bytes in
     * {@code buffer} up to the maximum size.
     */
    public void emitFrame(boolean outFinished) {
        long toWrite;
        synchronized (stream) {
            stream.writeTimeout.enter();
            try {
                // Blocks while the write window is used up. The wait ends if finished or closed
                // is set, or stream.getErrorCode() is non-null.
                while (stream.writeBytesTotal >= stream.writeBytesMaximum
                        && !finished
                        && !closed
                        && stream.getErrorCode() == null) {
                    stream.waitForIo();
                }
            } finally {
                stream.writeTimeout.exitAndThrowIfTimedOut();
            }
            stream.checkOutNotClosed();
            // Capped by both the window left and the buffered bytes. With 1000 left and 20000 bytes
            // buffered, 1000 bytes go out.
            toWrite = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, buffer.size);
            stream.writeBytesTotal += toWrite;
            // The finish flag is kept only if this frame empties the buffer and its error code is
            // null.
            outFinished = outFinished && toWrite == buffer.size && stream.getErrorCode() == null;
        }

        // The write runs outside the lock on stream.
        stream.writeTimeout.enter();
        try {
            stream.connection.writeData(stream.id, outFinished, buffer, toWrite);
        } finally {
            stream.writeTimeout.exitAndThrowIfTimedOut();
        }
    }

    @Override public Timeout timeout() {
        return stream.writeTimeout;
    }

    @Override public void flush() {
        synchronized (stream) {
            stream.checkOutNotClosed();
        }
        while (buffer.size > 0) {
            emitFrame(false);
            stream.connection.flush();
        }
    }

    @Override public void close() {
        boolean outFinished;
        synchronized (stream) {
            // A second close returns at once.
            if (closed) return;
            outFinished = stream.getErrorCode() == null;
        }
        if (!stream.sink.finished) {
            boolean hasData = buffer.size > 0;
            if (hasData) {
                while (buffer.size > 0) {
                    // Every frame is offered the finish flag, but only the one that empties the
                    // buffer keeps it.
                    emitFrame(true);
                }
            } else if (outFinished) {
                // With nothing buffered, an empty finishing frame is still sent.
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }
        synchronized (stream) {
            closed = true;
        }
        stream.connection.flush();
        stream.cancelStreamIfNecessary();
    }
}
