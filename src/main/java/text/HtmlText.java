package text;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns the HTML of a rule's description into styled text.
 */
public abstract class HtmlText {
    public static Spanned toSpanned(String html) {
        // Legacy mode separates block elements with blank lines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
