package html;

import android.text.TextUtils;

/** Builds an HTML snippet of coloured text pieces. */
public class HtmlBuilder {
    private final StringBuilder html = new StringBuilder();

    /** size is in px; HtmlTextView renders the colour, the size is kept as a font attribute. */
    public HtmlBuilder append(String text, String color, int size) {
        html.append("<font color=\"").append(color).append("\" size=\"").append(size).append("\">")
                .append(TextUtils.htmlEncode(text).replace(" ", "&nbsp;")).append("</font>");
        return this;
    }

    @Override
    public String toString() {
        return html.toString();
    }
}
