/*
 * Opens the in-app web activity. It first appends a lan query parameter to the URL, then passes
 * the title, secure flag and top-bar flag in a Bundle.
 */
package vchat.common.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import vchat.common.util.ParamsUtils;
import vchat.common.web.constant.WebConstant;
import vchat.common.web.view.WebActivity;

public class WebUtil {
    public static void openWebPage(Context context, String title, String url) {
        // Defaults to not secure and no top bar.
        WebUtil.startWebActivity(context, title, url, false, false);
    }

    public static void startWebActivity(Context context, String title, String url, boolean secure, boolean showTopBar) {
        // An empty or null URL starts nothing.
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        if (TextUtils.isEmpty(query)) {
            url = url + "?";
        } else {
            url = url + "&";
        }
        url = url + "lan=" + ParamsUtils.getApiVersion();
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(WebConstant.keyUrl, url);
        bundle.putString(WebConstant.keyDefaultWebTitle, title);
        bundle.putBoolean(WebConstant.keySecure, secure);
        bundle.putBoolean(WebConstant.keyShowTopBar, showTopBar);
        intent.putExtra(WebConstant.keyBundle, bundle);
        context.startActivity(intent);
    }
}
