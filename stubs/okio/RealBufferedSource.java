// Stand-in for the okio RealBufferedSource (only the members this app calls).
package okio;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class RealBufferedSource implements Closeable {
    public final InputStream in;

    public RealBufferedSource(InputStream in) {
        this.in = in;
    }

    /** Reads everything left and decodes it. */
    public String readString(Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = this.in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }
}
