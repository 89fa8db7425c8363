/*
 * Declares how a WebView is set up: creating or configuring it for a URL, supplying its client
 * callbacks, and taking a parameter map.
 */
package vchat.common.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public interface IWebViewInitializer {
    WebView createWebView(WebView webView,String url);

    WebViewClient getWebViewClient();

    WebChromeClient getWebChromeClient();

    WebView configureWebView(WebView webView);

    void setParams(HashMap<String, Object> params);
}
