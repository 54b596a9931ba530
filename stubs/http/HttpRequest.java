// Stand-in for the OkHttp-style Request, also read as the search-ad request by WifiInfoTask mode 0
// (only the members this app calls).
package http;

public class HttpRequest {
    public String url;
    // search-ad request parts read by WifiInfoTask mode 0; extraParameters is a Map, appVersion goes out as mappver
    public Object pubId;
    public Object extraParameters;
    public Object query;
    public Object appVersion;

    public HttpRequest() {
    }

    public HttpRequest(String url) {
        this.url = url;
    }
}
