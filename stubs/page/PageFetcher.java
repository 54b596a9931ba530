// Stand-in for the jsoup-style Jsoup.connect(url) used as the external-IP fallback (only the members this app calls).
package page;

import http.RequestBuilder;

import pageconn.PageConnection;

public final class PageFetcher {
    private PageFetcher() {
    }

    /** Connection to the address in the external-IP setting (the same one RequestBuilder uses). */
    public static PageConnection connect() {
        return new PageConnection(RequestBuilder.address());
    }
}
