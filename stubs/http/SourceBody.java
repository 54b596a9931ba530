// Stand-in for the OkHttp-style concrete response body over a buffered source (only the members this app calls).
package http;

import bufferio.BufferedInput;

public class SourceBody extends HttpBody {
    public final BufferedInput source;

    public SourceBody(String contentType, BufferedInput source) {
        super(contentType);
        this.source = source;
    }
}
