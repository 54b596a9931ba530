// Stand-in for the OkHttp-style Response (only the members this app calls).
package http;

public class HttpResponse {
    public int code;
    public HttpBody body;

    public HttpResponse(int code, HttpBody body) {
        this.code = code;
        this.body = body;
    }
}
