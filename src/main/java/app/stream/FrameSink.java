package app.stream;

public final class FrameSink implements w6.u_2 {
    public final boolean finished;
    public final w6.f_2 buffer = new w6.f_2();
    public final a0_2 stream;
    public boolean closed;

    public FrameSink(a0_2 stream, boolean allowFinished) {
        this.stream = stream;
        this.finished = allowFinished;
    }

    @Override public void c(w6.f_2 source, long byteCount) {
        buffer.c(source, byteCount);
        // Emit frames while at least 16384 bytes are buffered.
        while (buffer.o >= 16384L) {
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
            stream.j.h();
            try {
                // Blocks while stream.c has reached stream.d. The wait ends if finished or closed
                // is set, or stream.f() is non-null.
                while (stream.c >= stream.d
                        && !finished
                        && !closed
                        && stream.f() == null) {
                    stream.l();
                }
            } finally {
                stream.j.l();
            }
            stream.b();
            // Capped by both the gap and the buffered bytes. With d - c = 1000 and 20000 bytes
            // buffered, 1000 bytes go out.
            toWrite = Math.min(stream.d - stream.c, buffer.o);
            stream.c += toWrite;
            // The finish flag is kept only if this frame empties the buffer and stream.f() is
            // null.
            outFinished = outFinished && toWrite == buffer.o && stream.f() == null;
        }

        // The write runs outside the lock on stream.
        stream.j.h();
        try {
            stream.n.H(stream.m, outFinished, buffer, toWrite);
        } finally {
            stream.j.l();
        }
    }

    @Override public w6.x_2 b() {
        return stream.j;
    }

    @Override public void flush() {
        synchronized (stream) {
            stream.b();
        }
        while (buffer.o > 0) {
            emitFrame(false);
            stream.n.flush();
        }
    }

    @Override public void close() {
        boolean outFinished;
        synchronized (stream) {
            // A second close returns at once.
            if (closed) return;
            outFinished = stream.f() == null;
        }
        if (!stream.h.p) {
            boolean hasData = buffer.o > 0;
            if (hasData) {
                while (buffer.o > 0) {
                    // Every frame is offered the finish flag, but only the one that empties the
                    // buffer keeps it.
                    emitFrame(true);
                }
            } else if (outFinished) {
                // With nothing buffered, an empty finishing frame is still sent.
                stream.n.H(stream.m, true, null, 0L);
            }
        }
        synchronized (stream) {
            closed = true;
        }
        stream.n.flush();
        stream.a();
    }
}
