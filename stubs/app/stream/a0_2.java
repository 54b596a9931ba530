// Stand-in for okhttp Http2Stream (used only by unreachable code).
package app.stream;

public class a0_2 {
    public final w6.x_2 j = new w6.x_2();
    public long c;
    public long d;
    public int m;
    public final Connection n = new Connection();
    public final SinkState h = new SinkState();

    // errorCode
    public Object f() {
        return null;
    }

    // waitForIo
    public void l() {
    }

    // checkOutNotClosed
    public void b() {
    }

    // cancelStreamIfNecessary
    public void a() {
    }

    public static class Connection {
        // writeData
        public void H(int streamId, boolean outFinished, w6.f_2 buffer, long byteCount) {
        }

        public void flush() {
        }
    }

    public static class SinkState {
        public boolean p;
    }
}
