package vchat.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import vchat.common.web.WxPayUtil;

/**
 * Helpers for sharing to WeChat: from Android 7 on, WeChat reads shared files through a
 * FileProvider uri it is granted, which WeChat versions 0x27000D00 and later accept.
 */
public class WeChatShareUtil {

    public static boolean isWxTimelineSupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxPayUtil.getAppId(), true);
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    public static boolean isAndroid7OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * The file's uri under this app's FileProvider, readable by WeChat.
     */
    public static String getShareFileUri(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    public static byte[] compressToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
