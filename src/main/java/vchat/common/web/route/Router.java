package vchat.common.web.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.facebook.stetho.common.LogUtil;

import vchat.common.web.fragment.WebDelegate;

public class Router {
    private String localPath;
    private Router(){}

    /**
     * Holder idiom: INSTANCE is built once, on the first getInstance call, under the JVM's
     * class-initialization locking.
     */
    private static class Holder{
        private static final Router INSTANCE = new Router();
    }

    /**
     * Opens the dialer with the number pre-filled rather than placing the call.
     */
    private void dial(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(url);
        intent.setData(data);
        context.startActivity(intent, null);
    }

    public static Router getInstance(){
        return Holder.INSTANCE;
    }

    public static boolean isLocalUrl(String url) {
        return url != null && url.startsWith("local:///");
    }
    private void dispatchLoad(WebView webView, String url) {
        if (URLUtil.isNetworkUrl(url) || URLUtil.isAssetUrl(url)) {
            loadInView(webView, url);
        } else if (isLocalUrl(url)) {
            String fullUrl = localPath + "/" + url.substring("local:///".length());
            if (fullUrl.startsWith("/")) {
                fullUrl = fullUrl.substring(1);
            }
            loadDirect(webView, "file:///" + fullUrl);
        } else {
            // Any other scheme, such as file: or a custom one, reaches the WebView unchanged.
            loadDirect(webView, url);
        }
    }

    private void loadDirect(WebView webView, String url) {
        loadInView(webView, url);
    }

    private void loadInView(WebView webView, String url) {
        // Fails fast with an explicit message when the delegate has no WebView yet.
        if (webView == null) {
            throw new NullPointerException("WebView is null!");
        }
        LogUtil.d("webview load url:" + url);
        webView.loadUrl(url);
    }

    /******************public*******************/

    public void setLocalPath(String path) {
        this.localPath = path;
    }

    /**
     * Always returns true: a tel: URL goes to the dialer and every other URL is reloaded through
     * dispatchLoad, so the WebView never handles navigation on its own.
     */
    public final boolean shouldOverrideUrl(WebDelegate webDelegate, String url) {
        if (url.startsWith("tel:")) {
            dial(webDelegate.getContext(), url);
            return true;
        }
        WebView webView = webDelegate.getWebView();
        dispatchLoad(webView, url);
        return true;
    }

    public final void loadUrl(WebDelegate webDelegate, String url){
        WebView webView = webDelegate.getWebView();
        dispatchLoad(webView, url);
    }

}
