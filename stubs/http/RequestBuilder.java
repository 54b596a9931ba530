// Stand-in for the OkHttp-style Request.Builder used for the external-IP lookup (only the members this app calls).
package http;

public class RequestBuilder {
    /** The one setting for the external-IP address: a system property, defaulting to a public plain-text service. */
    public static final String ADDRESS_PROPERTY = "wifi.external_ip.url";
    public static final String DEFAULT_ADDRESS = "https://api.ipify.org";

    public String url;

    public RequestBuilder() {
    }

    public static String address() {
        return System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
    }

    /** Sets the URL (taken from the setting) for a GET. */
    public void prepare() {
        this.url = address();
    }

    public HttpRequest build() {
        // A null url is kept here, whereas OkHttp's build throws when no url is set.
        return new HttpRequest(this.url);
    }
}
