/*
 * A text view that renders an HTML string as styled text.
 */
package com.app.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView that shows an HTML snippet. */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtmlText(String html) {
        // Null shows as empty text instead of being passed to Html.fromHtml.
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
