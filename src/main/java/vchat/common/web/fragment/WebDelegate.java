/*
 * Fragment that owns one WebView, built in onCreate from its arguments (URL, default title, user
 * agent suffix, cookies), with helpers that run JavaScript functions in it. Setup calls the
 * subclass hooks in a fixed order: setParams with the cookies, createWebView with the user agent,
 * and configureWebView, then installs the web and chrome clients and the qchat JavaScript
 * interface. The WebView outlives the fragment's view: onDestroyView only clears webViewReady,
 * onCreateView sets it again, and getWebView returns null in between. onDestroy destroys the
 * WebView and nulls the field.
 */
package vchat.common.web.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.kevin.core.utils.SLHashMap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import vchat.common.web.IWebViewInitializer;
import vchat.common.web.LollipopFixedWebView;
import vchat.common.web.PCWebInterface;
import vchat.common.web.chromeclient.IWebChromeClient;
import vchat.common.web.client.IWebClient;
import vchat.common.web.route.RouteKeys;

public abstract class WebDelegate extends BaseDelegate implements IWebViewInitializer, IWebChromeClient, IWebClient
{
    private WebView webView = null;

    /**
     * Throws when no WebView exists. The argument is escaped and single-quoted, so function f with
     * argument a'b becomes javascript:f('a\'b').
     */
    public void callJsFunctionWithArg(String jsFunction, String arg) {
        if(webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        String jsStr = "javascript:" + jsFunction + "('" + escapeJsString(arg) + "')";
        evaluateJs(jsStr);
    }

    /**
     * Makes a value fit inside a single-quoted JavaScript string literal. Backslash, both quote
     * kinds, CR and LF get backslash escapes, while other control characters, U+2028, U+2029, %, <
     * and > become four-hex-digit unicode escapes. A null value yields the text null through
     * String.valueOf.
     */
    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '%' || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public void callJsFunction(String jsFunction){
        if(webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        String jsStr = "javascript:" + jsFunction + "()";
        evaluateJs(jsStr);
    }

    /**
     * Unlike the single-argument call, this returns silently when no WebView exists. For arguments
     * a and b the loop builds a','b, which the outer quotes turn into f('a','b'). With no
     * arguments the function still receives one empty string.
     */
    public void callJsFunctionWithArgs(String jsFunction, String... args)
    {
        if(webView == null)
        {
            return;
        }
        String arguStr = "";
        for(int i = 0; i < args.length; i++)
        {
            if(i != 0)
            {
                arguStr += "'";
            }
            arguStr += escapeJsString(args[i]);
            if(i < args.length - 1)
            {
                arguStr += "',";
            }
        }
        String jsStr = "javascript:" + jsFunction + "('" + arguStr + "')";
        evaluateJs(jsStr);
    }
    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getDefaultTitle(){
        return defaultTitle;
    }
    /**
     * Throws rather than returning null, so callers always get a URL.
     */
    public String getUrl(){
        if(url == null){
            throw new NullPointerException("WebView url IS NULL!");
        }
        return url;
    }

    /** webview检测用的弱引用队列 */
    private final ReferenceQueue<WebView> webViewQueue = new ReferenceQueue<>();

    /** 默认的标题 （从前一个页面传来）*/
    private String defaultTitle = "";

    /** 页面标题 */
    String title = null;

    /** 网页url */
    private String url = null;

    /**
     * Set after setup has finished and again in onCreateView. While false, getWebView returns null, and onDestroyView
     * sets it back to false.
     */
    private boolean webViewReady = false;

    /**
     * Stays null unless the COOKIES argument holds an SLHashMap; it is handed to setParams during
     * setup.
     */
    HashMap<String, Object> cookies;

    /**
     * Replaced in onCreate by the USERAGENT argument, which is null when that key is absent.
     */
    String userAgent = "";

    /**
     * 初始化并设置标题栏与webview
     */
    @SuppressLint("JavascriptInterface")
    private void setupWebView() {



        // A WebView is built only while the field is still null; when one is present, this call
        // just tears it down.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        } else {
            getWebViewInitializer();


            webView = new WeakReference<>(new LollipopFixedWebView(getContext()), webViewQueue).get();

            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Each hook may return a different WebView, which replaces the field before the next
            // step uses it.
            setParams(cookies);
            webView = createWebView(webView, userAgent);

            webView = configureWebView(webView);

            webView.setWebViewClient(getWebViewClient());


            webView.setWebChromeClient(getWebChromeClient());
            // Exposes a PCWebInterface to page scripts as the global object qchat.
            webView.addJavascriptInterface(PCWebInterface.create(this), "qchat");


            // Set only after every step above has run, so getWebView hands out the view only once
            // it is configured.
            webViewReady = true;
        }
    }

    public abstract void showTitleBar();

    public abstract void  hideTitleBar();

    public abstract IWebViewInitializer getWebViewInitializer();

    /**
     * Requires arguments, such as those set by WebDelegateImpl.newInstance; without them
     * getArguments returns null and this throws. The WebView is built here so that it exists
     * before onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        url = arguments.getString(RouteKeys.URL.name());
        defaultTitle = arguments.getString(RouteKeys.DEFAULT_TITLE.name());
        userAgent = arguments.getString(RouteKeys.USERAGENT.name());
        // Any other Serializable stored under this key throws ClassCastException.
        final SLHashMap serializable = (SLHashMap) arguments.getSerializable(RouteKeys.COOKIES.name());
        if (serializable != null) cookies = serializable.getMap();
        setupWebView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After this, callJsFunction, callJsFunctionWithArg and getWebView throw, while
        // callJsFunctionWithArgs and evaluateJs return silently.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is kept for a later onCreateView; only getWebView stops handing it out.
        webViewReady = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Before the view is built, as bindView loads the URL into getWebView().
        if (webView != null) webViewReady = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null) webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView != null) webView.onResume();
    }

    /**
     * The callers build the string with the javascript: prefix. On API 19 and later it runs
     * through evaluateJavascript with the result ignored; on older versions it is loaded as a URL.
     */
    public void evaluateJs(String jsUrl) {
        if(webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(jsUrl, null);
        } else {
            webView.loadUrl(jsUrl);
        }
    }

    /**
     * Has three outcomes: it throws when no WebView exists (before onCreate or after onDestroy),
     * returns null between onDestroyView and the next onCreateView, and otherwise returns the
     * view.
     */
    public WebView getWebView() {
        if(webView == null) {
            throw new NullPointerException("WebView IS NULL!");
        }
        if(!webViewReady) {
            return null;
        }
        return webView;
    }
}
