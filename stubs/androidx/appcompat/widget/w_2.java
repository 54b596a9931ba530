// Stand-in for the (repackaged) HTTP request object, also read as the search-ad request by WifiInfoTask mode 0
// (only the members this app calls).
package androidx.appcompat.widget;

public class w_2 {
    public String url;
    // ad request parts read by WifiInfoTask mode 0: c pubId, d extra parameters (Map), e query, g mappver
    public Object c;
    public Object d;
    public Object e;
    public Object g;

    public w_2() {
    }

    public w_2(String url) {
        this.url = url;
    }
}
