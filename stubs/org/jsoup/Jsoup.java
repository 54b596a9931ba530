// Stand-in for jsoup's Jsoup.connect, used as the external-IP fallback (only the members this app calls).
package org.jsoup;

import http.RequestBuilder;

public final class Jsoup {
    private Jsoup() {
    }

    /** Connection to the address in the external-IP setting (the same one RequestBuilder uses). */
    public static Connection connect() {
        return new Connection(RequestBuilder.address());
    }
}
