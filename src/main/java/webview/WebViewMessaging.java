package webview;

import android.net.Uri;
import android.webkit.WebView;

public final class WebViewMessaging {

    /**
     * An interface representing a listener for web messages.
     */
    public interface WebMessageListener {

        void onPostMessage(WebView webView, WebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Wildcard URI.
     */
    private static final Uri WILDCARD_URI = Uri.parse("*");

    /**
     * Empty URI.
     */
    private static final Uri EMPTY_URI = Uri.parse("");
}
