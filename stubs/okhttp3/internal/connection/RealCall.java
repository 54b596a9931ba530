// Stand-in for the OkHttp-style call (RealCall): a plain GET over HttpURLConnection (only the members this app calls).
package okhttp3.internal.connection;

import http.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.RealBufferedSource;

public class RealCall {
    public final OkHttpClient client;
    public final HttpRequest request;

    public RealCall(OkHttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.request.url).openConnection();
        connection.setConnectTimeout(this.client.connectTimeoutMillis);
        connection.setReadTimeout(this.client.readTimeoutMillis);
        connection.setRequestMethod("GET");
        int code = connection.getResponseCode();
        // getInputStream throws IOException for an error status
        RealBufferedSource source = new RealBufferedSource(connection.getInputStream());
        // OkHttp's execute would instead return an error status as a Response with its body.
        return new Response(code, new RealResponseBody(connection.getContentType(), source));
    }
}
