// Stand-in for kotlin.io.closeFinally (only the members this app calls).
package kotlin.io;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableKt {
    private CloseableKt() {
    }

    /** Closes; a failure while closing is attached to cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
