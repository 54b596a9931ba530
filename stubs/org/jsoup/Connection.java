// Stand-in for jsoup's Connection and Document: fetches a page over HttpURLConnection
// (only the members this app calls).
package org.jsoup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.select.Elements;

public class Connection {
    public static class Request {
        public String url;
        public boolean ignoreContentType;
        public int timeoutMillis = 10000;
    }

    /** A fetched page. */
    public static class Document {
        public final String html;

        public Document(String html) {
            this.html = html;
        }

        /** Elements with the given tag name; a page without a body tag is all body, as an HTML parser makes it. */
        public Elements select(String tag) {
            List<String> texts = new ArrayList<>();
            // Only a plain tag name is matched, by regex, not a jsoup CSS selector. A tag nested
            // inside one of its own kind ends at the first closing tag.
            Matcher m = Pattern.compile("(?is)<" + Pattern.quote(tag) + "(\\s[^>]*)?>(.*?)(</" + Pattern.quote(tag) + "\\s*>|$)").matcher(this.html);
            while (m.find()) {
                texts.add(m.group(2));
            }
            if (texts.isEmpty() && tag.equalsIgnoreCase("body")) {
                texts.add(this.html.replaceAll("(?is)<head(\\s[^>]*)?>.*?</head\\s*>", ""));
            }
            return new Elements(texts);
        }
    }

    public final Request request = new Request();

    public Connection(String url) {
        this.request.url = url;
    }

    public Document get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.request.url).openConnection();
        connection.setConnectTimeout(this.request.timeoutMillis);
        connection.setReadTimeout(this.request.timeoutMillis);
        connection.connect();
        String type = connection.getContentType();
        // like jsoup, only HTML/XML pages are accepted unless the content type is ignored
        if (!this.request.ignoreContentType && (type == null || !(type.startsWith("text/") && (type.contains("html") || type.contains("xml"))))) {
            connection.disconnect();
            throw new IOException("Unhandled content type: " + type);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, where jsoup takes the charset from the header
            // or the page.
            return new Document(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
