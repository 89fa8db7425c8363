/*
 * Listener for page-load start, finish and error events from WebViewClientImpl.
 */
package vchat.common.web.client;

public interface IWebClient {
    void onPageLoaded();
    void onLoadError();
    void onPageLoading();
}
