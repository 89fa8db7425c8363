/*
 * Declares one callback that receives a WebView to initialize.
 */
package vchat.common.web;

import android.webkit.WebView;

public interface IWebviewInit {
  public void initWebView(WebView webView);
}
