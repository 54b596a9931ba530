// Stand-in for the (repackaged) HTTP request object, also read as the search-ad request by WifiInfoTask mode 0
// (only the members this app calls).
package http;

public class HttpRequest {
    public String url;
    // ad request parts read by WifiInfoTask mode 0: c pubId, d extra parameters (Map), e query, g mappver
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
