// Stand-in for the OkHttp-style concrete response body over a buffered source (only the members this app calls).
package okhttp3.internal.http;

import okhttp3.ResponseBody;
import okio.RealBufferedSource;

public class RealResponseBody extends ResponseBody {
    public final RealBufferedSource source;

    public RealResponseBody(String contentType, RealBufferedSource source) {
        super(contentType);
        this.source = source;
    }
}
