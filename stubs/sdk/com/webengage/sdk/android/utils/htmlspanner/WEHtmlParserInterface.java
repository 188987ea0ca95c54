// Plain stand-in for the WebEngage Android SDK (analytics and push), which no registry serves, for
// running the app here. Only the members the app calls are written.
package com.webengage.sdk.android.utils.htmlspanner;

import android.text.Html;
import android.text.Spanned;

/** Turns the HTML of a push's texts into styled text. */
public class WEHtmlParserInterface {
    public Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
