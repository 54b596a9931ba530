// Stand-in for the OkHttp-style ResponseBody (only the members this app calls).
package http;

public class HttpBody {
    public final String contentType;

    public HttpBody(String contentType) {
        this.contentType = contentType;
    }

    /** The Content-Type header value, or null. */
    public String contentType() {
        return this.contentType;
    }
}
