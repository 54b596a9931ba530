// Stand-in for the OkHttp-style call (RealCall): a plain GET over HttpURLConnection (only the members this app calls).
package call;

import bufferio.BufferedInput;

import http.HttpClient;
import http.HttpResponse;
import http.SourceBody;
import http.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpCall {
    public final HttpClient client;
    public final HttpRequest request;

    public HttpCall(HttpClient client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public HttpResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.request.url).openConnection();
        connection.setConnectTimeout(this.client.connectTimeoutMillis);
        connection.setReadTimeout(this.client.readTimeoutMillis);
        connection.setRequestMethod("GET");
        int code = connection.getResponseCode();
        // getInputStream throws IOException for an error status
        BufferedInput source = new BufferedInput(connection.getInputStream());
        return new HttpResponse(code, new SourceBody(connection.getContentType(), source));
    }
}
