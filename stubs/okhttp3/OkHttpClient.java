// Stand-in for the OkHttp-style HTTP client (OkHttpClient) behind the external-IP lookup (only the members this app calls).
package okhttp3;

public class OkHttpClient {
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;

    public OkHttpClient() {
    }
}
