/*
 * Applies one fixed set of WebView settings to the view passed in and returns the same instance,
 * so a caller can write init(new WebView(context)) and keep using the result. Scroll bars are
 * hidden, page scripts and storage are turned on, and media may play without a tap. On API 21 and
 * above, mixed content and third-party cookies are also allowed.
 */
package vchat.common.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings every app web page runs with: JavaScript (the bridge), DOM storage, file access for
 * offline H5 packages, mixed content and third-party cookies.
 */
public class WebViewInitializer {

    /**
     * Silences the lint warning that turning on JavaScript below would otherwise raise.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public WebView init(WebView webView) {
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport together with overview mode lays a page out at its declared viewport
        // width, then zooms out so that width fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode and setAcceptThirdPartyCookies only exist from API 21, so older
        // releases keep their default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        return webView;
    }
}
