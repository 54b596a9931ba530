// Stand-in for jsoup's Elements (only the members this app calls).
package org.jsoup.select;

import java.util.List;

public class Elements {
    public final List<String> contents;

    public Elements(List<String> contents) {
        this.contents = contents;
    }

    /** The combined text of the elements: tags dropped, entities for <, >, & decoded, white space collapsed. */
    public String text() {
        StringBuilder sb = new StringBuilder();
        for (String html : this.contents) {
            // Other entities stay as written; jsoup decodes every HTML entity.
            String text = html.replaceAll("(?is)<(script|style)(\\s[^>]*)?>.*?</\\1\\s*>", " ").replaceAll("(?s)<[^>]*>", " ")
                    .replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
            sb.append(' ').append(text);
        }
        return sb.toString().replaceAll("\\s+", " ").trim();
    }
}
