/*
 * Shares a web page link to WeChat, with a title, a description and an optional thumbnail, when
 * the web page asks. Once the storage permission group is granted, process reads the share type,
 * URL, title, description and thumbnail URL into fields. It then either downloads the thumbnail on
 * a new thread through loadImage or posts message 1 at once. The handler builds a WXWebpageObject
 * message, saves and attaches a scaled thumbnail when one is available, picks the scene by share
 * type and sends the request.
 */
package vchat.common.webevent;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.helper.PermissionHelper;
import vchat.common.util.WeChatShareUtil;
import vchat.common.web.WxPayUtil;
import vchat.common.web.event.Event;

public class InviteShareWebPageToWechatEvent extends Event {

    /**
     * Fixed name, so each share overwrites the same thumbnail PNG in share/.
     */
    private final String imageFileName = "invite_share_web_page.png";

    /**
     * Expects session_web_page or timeline_web_page. Any other value leaves the request's scene
     * and transaction untouched and skips analytics.
     */
    private String shareType = "";

    @Override
    public String process(String params) {
        Log.d("ShareWebPageToWechat","execute：" + params);
        PermissionHelper helper = new PermissionHelper((Activity) getContext());
        // Runs when the helper reports the permission granted. All five keys are required, and a
        // missing one throws, is printed, and nothing is shared.
        helper.setOnGranted(strings -> {
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    shareType = jsonObject.getString("wechat_share_type");
                    webPageUrl = jsonObject.getString("web_page_url");
                    title = jsonObject.getString("web_page_title");
                    description = jsonObject.getString("web_page_description");
                    thumbPath = jsonObject.getString("web_page_thumb_path");
                    // With a thumbnail URL, the link is sent only after the download thread posts
                    // message 1.
                    if (!TextUtils.isEmpty(thumbPath)) {
                        Thread imageThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadImage(thumbPath);
                                Log.d("ShareWebPageToWechat", "loadImage");

                            }
                        });
                        imageThread.start();
                    } else {
                        // Without a thumbnail URL, message 1 is posted straight away and the link
                        // goes out with no thumbData.
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        helper.setOnDenied((permissionNames, deniedList, neverTipList) -> {

        });
        helper.requestPermission(Manifest.permission_group.STORAGE);

        return null;
    }

    /**
     * Appends the current millis to prefix: "invite_share_web_page_session_" with 123456789 gives
     * that prefix followed by 123456789. A null prefix yields the millis alone.
     */
    private String createTransaction(String prefix) {
        return (prefix == null) ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * Uses the looper of the creating thread; only what == 1 builds and sends the link.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = webPageUrl;
                    WXMediaMessage msg1 = new WXMediaMessage(webpage);
                    msg1.title = title;
                    msg1.description = description;

                    // Tests the thumbPath field, which holds the URL; the local declared just
                    // below shadows it with the on-disk file path.
                    if (!TextUtils.isEmpty(thumbPath)) {
                        // Must run before the file is read back, because it writes shareBitmap to
                        // that file.
                        saveThumbnail();
                        String thumbPath = getContext().getExternalFilesDir(null) + "/share/" + imageFileName;
                        File thumbFile = new File(thumbPath);
                        // The thumbnail is attached only if the saved file exists and decodes.
                        // Otherwise the link goes out without thumbData.
                        Bitmap thumb = thumbFile.exists() ? BitmapFactory.decodeFile(thumbPath) : null;
                        if (thumb != null) {
                            // Scaled to 150 by 150 with filtering; the full-size bitmap is
                            // recycled once the scaled copy exists.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                            thumb.recycle();
                            msg1.thumbData = WeChatShareUtil.compressToPngBytes(thumbBmp, true);
                        }
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg1;
                    // Picks WXSceneSession or WXSceneTimeline with a matching transaction prefix
                    // and a share_active event on channel weixin_web_page or pyq_web_page.
                    switch (shareType) {
                        case "session_web_page":
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.transaction = createTransaction("invite_share_web_page_session_");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("type", "1");
                            map.put("channel", "weixin_web_page");
                            Analytics.shared().trackAction("share_active", "base", map);
                            break;
                        case "timeline_web_page":
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.transaction = createTransaction("invite_share_web_page_timeline_");
                            HashMap<String, String> map2 = new HashMap<>();
                            map2.put("type", "1");
                            map2.put("channel", "pyq_web_page");
                            Analytics.shared().trackAction("share_active", "base", map2);
                            break;
                        default:
                            break;
                    }
                    IWXAPI wxApi = WxPayUtil.createWxApi(getContext());
                    Log.d("ShareWebPageToWechat", "去分享了:" + wxApi.sendReq(req));
                    break;
            }
            return false;
        }
    });
    private Bitmap shareBitmap;
    /**
     * These fields carry the parsed params from the permission callback to the handler.
     */
    private String webPageUrl = "";
    private String title = "";
    private String description = "";
    /**
     * Holds the thumbnail URL; it is package-private and also read by
     * InviteShareWebPageToWechatEvent$1.
     */
    String thumbPath = "";
    /**
     * GETs the URL with a 5000 ms connect timeout through the Firebase Performance wrapper and
     * decodes it into shareBitmap. A bad URL or an I/O error is printed and nothing is posted, so
     * no share happens.
     */
    final void loadImage(String path) {
        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setConnectTimeout(5000);
            con.setRequestMethod("GET");
            InputStream is = con.getInputStream();
            // A null decode still posts message 1, so the link is shared even when the image is
            // unusable.
            shareBitmap = BitmapFactory.decodeStream(is);

            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes shareBitmap as a PNG to share/invite_share_web_page.png under the external files
     * directory, creating share/ if it is absent.
     */
    private void saveThumbnail() {
        String dirPath = getContext().getExternalFilesDir(null) + "/share/";
        Log.d("ShareWebPageToWechat", "保存文件路径：" + dirPath);

        File shareDir = new File(dirPath);
        if (!shareDir.exists()) {
            boolean isCreated = shareDir.mkdir();
        }
        File shareFile = new File(dirPath + imageFileName);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(shareFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            if (shareBitmap == null) {
                return;
            }
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.hashCode();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
