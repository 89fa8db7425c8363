package vchat.common.web.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kevin.core.app.AppManager;
import com.kevin.core.http.utils.NetWorkUtil;
import com.kevin.core.utils.LogUtil;

import java.util.List;

import vchat.common.R;
import vchat.common.util.ResUtil;
import vchat.common.web.fragment.WebDelegate;
import vchat.common.web.route.Router;
import vchat.common.widget.MessageConfirmDialog;

public class WebViewClientImpl extends WebViewClient {
    private Context context;
    private final  WebDelegate delegate;
    /**
     * Stays null until setWebClient is called; every callback checks it before forwarding.
     */
    private IWebClient client = null;
    public WebViewClientImpl(Context context, WebDelegate webDelegate) {
        this.context = context;
        this.delegate = webDelegate;
    }

    public void setWebClient(IWebClient client) {
        this.client = client;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        LogUtil.d("dev_web","onPageFinished");
        if (client != null) client.onPageLoaded();
    }
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        LogUtil.d("dev_web","onPageStarted");
        if (client != null) client.onPageLoading();

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        LogUtil.d("dev_web","onReceivedError error  web url:"+view.getUrl());

        // On Lollipop and later, a failed request whose URL contains either listed address returns
        // here before the client can be told of a load error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtil.d("dev_web","error request url:"+request.getUrl().toString());
            if (null != request && null != request.getUrl()) {
                String url = request.getUrl().toString();
                //过滤我们的域名
                if(!TextUtils.isEmpty(url) && ((url.contains("https://app-api.example/")
                        || url.contains("http://log-test.example:8887")))) {
                    return;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.d("dev_web","errorcode:" + error.getErrorCode() + " errorDescpt:"
                    + error.getDescription().toString());
        }
        // A load error is reported to the client only while the device is offline; with a network
        // present, errors are just logged.
        if (!NetWorkUtil.isNetworkAvailable(context) && client != null) {
            client.onLoadError();
        }
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // HTTP error statuses are only logged and never reach the client.
        LogUtil.d("dev_web","onReceivedHttpError");
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Both the OK and cancel listeners call handler.cancel, so the page never continues past a
        // certificate error.
        MessageConfirmDialog.MessageConfirmDialogBuilder builder = MessageConfirmDialog.builder();
        builder.setCancelText(ResUtil.getString3(context, R.string.common_text_cancel));
        builder.setTitle(ResUtil.getString3(context, R.string.common_certificate_verify_failed));
        builder.setOnOkListener(clickedView -> {
            // SSL证书校验失败，不加载该页面
            handler.cancel();
        });
        builder.setOnCancelListener(clickedView -> {
            handler.cancel();
        });
        MessageConfirmDialog dialog = builder.create(context);
        dialog.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.startsWith("http") || url.startsWith("file:///") || url.startsWith("local:///")) {
            if(url.startsWith("local:///")){
                return Router.getInstance().shouldOverrideUrl(delegate,url);
            }else {
                return false;
            }
        } else {
            LogUtil.i("dev_web","url:"+url);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // MATCH_DEFAULT_ONLY finds the activities that can open this URL. If there are none,
            // nothing opens, but the URL is still consumed.
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            if(infos.size() > 0) {
                context.startActivity(intent);
                // After the external app starts, the current activity is finished through
                // AppManager.
                AppManager.getInstance().finishCurrentActivity();
            }
            // Returning true keeps the WebView from trying to load a scheme it cannot handle.
            return true;
        }
    }
}
