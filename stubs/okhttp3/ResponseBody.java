// Stand-in for the OkHttp-style ResponseBody (only the members this app calls).
package okhttp3;

public class ResponseBody {
    public final String contentType;

    public ResponseBody(String contentType) {
        this.contentType = contentType;
    }

    /** The Content-Type header value, or null. */
    public String contentType() {
        return this.contentType;
    }
}
