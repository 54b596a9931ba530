// Stand-in for the OkHttp-style Util.readBomAsCharset (only the members this app calls).
package httputil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.RealBufferedSource;

public final class CharsetUtil {
    private CharsetUtil() {
    }

    /** The charset named in the content type, or UTF-8. */
    public static Charset readCharset(RealBufferedSource source, String contentType) {
        // The source is never read, so no byte-order mark is checked or skipped, unlike OkHttp's
        // readBomAsCharset.
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String parameter = part.trim();
                if (parameter.toLowerCase().startsWith("charset=")) {
                    try {
                        return Charset.forName(parameter.substring(8).replace("\"", "").trim());
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
