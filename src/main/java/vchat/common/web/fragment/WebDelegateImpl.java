/*
 * Concrete WebDelegate that places its WebView in a WebviewContainer with a title bar, a progress
 * bar and an error view, and implements the setup hooks and page callbacks. The clients it creates
 * call back into this fragment. onPageLoading clears the error flag and shows progress,
 * reportProgress moves the bar, onLoadError swaps in the error view with a retry action, and
 * onPageLoaded hides progress and brings the WebView back after a retry. bindView loads the URL
 * through Router and then runs an optional IWebviewInit.
 */
package vchat.common.web.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.common.LogUtil;
import com.kevin.core.utils.SLHashMap;

import java.util.HashMap;

import vchat.common.web.IWebViewInitializer;
import vchat.common.web.IWebviewInit;
import vchat.common.web.WebViewInitializer;
import vchat.common.web.chromeclient.WebChromeClientImpl;
import vchat.common.web.client.WebViewClientImpl;
import vchat.common.web.route.RouteKeys;
import vchat.common.web.route.Router;

public class WebDelegateImpl extends WebDelegate {

    IWebviewInit webviewInit = null;

    /**
     * Stores the values under the RouteKeys names that WebDelegate.onCreate reads back. The user
     * agent string is later appended to the WebView's default one.
     */
    public static WebDelegateImpl newInstance(String url, String defaultTitle, SLHashMap cookies,
                                              String useAgent){
        Bundle bundle = new Bundle();
        bundle.putString(RouteKeys.URL.name(), url);
        bundle.putString(RouteKeys.DEFAULT_TITLE.name(), defaultTitle);
        bundle.putString(RouteKeys.USERAGENT.name(), useAgent);
        bundle.putSerializable(RouteKeys.COOKIES.name(), cookies);
        WebDelegateImpl webDelegate = new WebDelegateImpl();
        webDelegate.setArguments(bundle);
        return webDelegate;
    }


    WebviewContainer container = null;
    WebChromeClientImpl chromeClient;


    /**
     * Built once and cached, so every getLayout call returns the same container. It runs from
     * onCreateView after WebDelegate has set webViewReady, which is what makes getWebView non-null
     * here. Children are added in the order title bar, progress bar, WebView.
     */
    private void initContainer(){
        if(null == container){
            container = new WebviewContainer(getContext());
            container.addTitleBar();
            container.addProgressBar();
            container.addWebView(getWebView());
            container.setTitleText(getDefaultTitle());
        }
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        // Creates a new client on each call and keeps the last one for getChromeClient.
        chromeClient = new WebChromeClientImpl(this, this);
        return chromeClient;
    }

    @Override
    public void reportProgress(int progress) {
        LogUtil.d("onLoadPageProgress");
        if(container != null) {
            container.setProgress(progress);
        }
    }

    @Override
    public void onPageLoaded() {
        LogUtil.d("onPageLoadEnd");
        if(container != null) {
            container.hideProgressBar();
            // After an error, the title stays blank and the error view stays up; after a retry,
            // the WebView is put back.
            if (container.isError()) {
                container.setTitleText("");
                return;
            }
            if (container.isReloadingFromError()) {
                container.showWebView();
            }
        }
    }

    @Override
    public IWebViewInitializer getWebViewInitializer() {
        return this;
    }

    @Override
    public WebView configureWebView(WebView webView) {
        new WebViewInitializer().init(webView);
        return webView;
    }

    @Override
    public WebView createWebView(WebView webView, String userAgent) {
        final WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        // No separator is inserted, so the suffix needs its own leading space if one is wanted.
        settings.setUserAgentString(ua + userAgent);
        return webView;

    }

    @Override
    public void setParams(HashMap<String, Object> params) {

    }

    @Override
    public void reportTitle(String title) {
        // Page titles are suppressed while the container is in the error state.
        if (container.isError()) {
            setTitleText("");
        } else {
            setTitleText(title);
        }
    }

    @Override
    public void onLoadError() {
        if(container != null) {
            container.setError(true);
            container.showErrorView();
            container.showTitleBar();
            container.setTitleText("");
            // The retry handler reloads and then sets reloadingFromError, which also clears
            // hasError, so the next onPageLoaded restores the WebView.
            container.setWebErrerReloadListener(new WebErrorView.IErrorView() {
                @Override
                public void onRetry() {
                    container.hideTitleBar();
                    reload();
                    container.setReloadingFromError(true);
                }
            });
        }
    }

    @Override
    public void bindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // getWebView is non-null here because this runs inside onCreateView after webViewReady is
        // set.
        if(getUrl() != null) {
            Router.getInstance().loadUrl(this, getUrl());
        }
        if(webviewInit != null && getWebView() != null) {
            webviewInit.initWebView(getWebView());
        }
    }

    @Override
    public Object getLayout() {
        initContainer();
        return container;
    }

    @Override
    public void hideTitleBar() {
        if(container != null) {
            container.hideTitleBar();
        }
    }

    /**
     * Dropping the container makes the next getLayout build a fresh one.
     */
    public void destroyContainer(){
        if(container != null) {
            container.destroyWebView();
        }
        container = null;
    }

    public void setWebviewInit(IWebviewInit init){
        webviewInit = init;
    }

    @Override
    public void showTitleBar() {
        if(container != null) {
            container.showTitleBar();
        }
    }

    /**
     * Does nothing between onDestroyView and onCreateView, when getWebView returns null, and
     * throws once the WebView has been destroyed; loadUrl behaves the same way.
     */
    public void reload(){
        WebView webView = getWebView();
        if(webView != null){
            webView.reload();
        }
    }

    public WebChromeClientImpl getChromeClient(){
        return chromeClient;
    }

    public void setLeftClickListener(View.OnClickListener listener){
        if(container != null)
            container.setLeftClickListener(listener);
    }

    public void setTitleText(String txt){
        if(container != null)
            container.setTitleText(txt);
    }

    public void loadUrl(String url){
        WebView webView = getWebView();
        if(webView != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public WebViewClient getWebViewClient() {
        WebViewClientImpl webViewClient = new WebViewClientImpl(getActivity(), this);
        webViewClient.setWebClient(this);
        return webViewClient;
    }

    @Override
    public void onPageLoading() {
        LogUtil.d("onPageLoadStart");
        if(container != null) {
            // Each page start clears the error flag, so reportTitle shows titles again.
            container.setError(false);
            container.showProgressBar();
        }
    }

}
