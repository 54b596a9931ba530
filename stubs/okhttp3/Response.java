// Stand-in for the OkHttp-style Response (only the members this app calls).
package okhttp3;

public class Response {
    public int code;
    public ResponseBody body;

    public Response(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
