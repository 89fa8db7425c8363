/*
 * Interface through which the WebView chrome client reports page progress and title.
 */
package vchat.common.web.chromeclient;

public interface IWebChromeClient{
    /**
     * 向加载该webview的activity通知进度
     */
    void reportProgress(int progress);

    /**
     * 向加载该webview的activity通知title
     */
    void reportTitle(String title);
}
