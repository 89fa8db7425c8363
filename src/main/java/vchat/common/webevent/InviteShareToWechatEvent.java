/*
 * Shares an image downloaded from a URL to WeChat when the web page asks. process requests the
 * storage permission group, and once that is granted it reads wechat_share_type and net_img_path
 * and starts a thread that runs loadImage. loadImage decodes the response into shareBitmap and
 * posts message 1. The handler then writes that bitmap as a PNG under share/, reads it back for a
 * 150 by 150 thumbnail, and sends a WXImageObject request whose scene follows the share type.
 * shareType and shareBitmap carry state from the callback and the download thread to the handler.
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
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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

public class InviteShareToWechatEvent extends Event {

    private IWXAPI wxApi = null;
    /**
     * Fixed name, so every share overwrites the same PNG in share/.
     */
    private String imageFileName = "invite_share.png";

    /**
     * Set in the permission callback and read by the handler. A value other than session or
     * timeline leaves the request's scene and transaction untouched and sends no analytics event.
     */
    private String shareType = "";

    @Override
    public String process(String params) {
        Log.d("InviteShareToWechat","execute：" + params);
        PermissionHelper helper = new PermissionHelper((Activity) getContext());
        // Runs when the helper reports the permission granted. A missing wechat_share_type or
        // net_img_path key throws and is printed, and no download starts.
        helper.setOnGranted(strings -> {
            if (!TextUtils.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    shareType = jsonObject.getString("wechat_share_type");
                    String netImgPath = jsonObject.getString("net_img_path");
                    if (!TextUtils.isEmpty(netImgPath)) {
                        // The download runs on its own thread, and loadImage hands the result back
                        // through the handler.
                        Thread imageThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadImage(netImgPath);
                                Log.d("InviteShareToWechat","loadImage");

                            }
                        });
                        imageThread.start();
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
     * Appends the current millis to prefix: "invite_share_img_session_" with 123456789 gives
     * "invite_share_img_session_123456789". A null prefix yields the millis alone.
     */
    private String createTransaction(String prefix) {
        return (prefix == null) ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * Uses the looper of the thread that creates this event, so messages from the download thread
     * run there. Only what == 1 does any work, and false is returned in every path.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Nothing is saved or shared when the download did not decode to a bitmap.
                    if (shareBitmap == null) {
                        return false;
                    }
                    // saveImage must run first, since the existence check, image path and
                    // thumbnail below all read the file it writes.
                    saveImage();
                    String thumbPath = getContext().getExternalFilesDir(null) + "/share/" + imageFileName;
                    File thumbFile = new File(thumbPath);
                    // An absent file means the write failed, and the share stops here.
                    if (!thumbFile.exists()) {
                        Log.d("InviteShareToWechat"," path =" + thumbPath);
                        return false;
                    }

                    WXImageObject imageObject = new WXImageObject();
                    // With timeline support on Android 7 or later, WeChat receives a content URI
                    // from WeChatShareUtil instead of the raw file path.
                    if (WeChatShareUtil.isWxTimelineSupported(getContext()) && WeChatShareUtil.isAndroid7OrLater()) {
                        String contentPath = WeChatShareUtil.getShareFileUri(getContext(), thumbFile);
                        Log.d("InviteShareToWechat","contentPath = "+contentPath);
                        imageObject.setImagePath(contentPath);
                    } else {
                        imageObject.setImagePath(thumbPath);
                    }

                    WXMediaMessage msg1 = new WXMediaMessage();
                    msg1.mediaObject = imageObject;

                    // Decoded back from the saved file and scaled to 150 by 150 with filtering;
                    // the full-size decode is then recycled.
                    Bitmap thumb = BitmapFactory.decodeFile(thumbPath);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                    thumb.recycle();
                    msg1.thumbData = WeChatShareUtil.compressToPngBytes(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg1;
                    // session selects WXSceneSession and timeline selects WXSceneTimeline, each
                    // with its own transaction prefix and a share_active event whose channel is
                    // weixin or pyq.
                    switch (shareType) {
                        case "session":
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.transaction = createTransaction("invite_share_img_session_");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("type", "1");
                            map.put("channel", "weixin");
                            Analytics.shared().trackAction("share_active", "base", map);
                            break;
                        case "timeline":
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.transaction = createTransaction("invite_share_img_timeline_");
                            HashMap<String, String> map2 = new HashMap<>();
                            map2.put("type", "1");
                            map2.put("channel", "pyq");
                            Analytics.shared().trackAction("share_active", "base", map2);
                            break;
                        default:
                            break;
                    }
                    wxApi = WxPayUtil.createWxApi(getContext());
                    Log.d("InviteShareToWechat", "去分享了:" +wxApi.sendReq(req));
                    break;
            }
            return false;
        }
    });
    /**
     * Written by the download thread in loadImage and read by the handler after message 1.
     */
    private Bitmap shareBitmap;
    private File shareDir;
    private File shareFile;
    /**
     * Package-private; InviteShareToWechatEvent$1.run also calls it. It issues a GET with a 5000
     * ms connect timeout through the Firebase Performance wrapper. A malformed URL or an I/O error
     * is printed and nothing is posted.
     */
    final void loadImage(String path) {
        URL url = null;
        try {
            url = new URL(path);
            HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            con.setConnectTimeout(5000);
            con.setRequestMethod("GET");
            InputStream is = con.getInputStream();
            // decodeStream yields null for data that is not an image; message 1 is still sent and
            // the handler stops at its null check.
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
     * Writes shareBitmap as a PNG to share/invite_share.png under the external files directory,
     * creating share/ when it is absent.
     */
    private void saveImage() {
        String dirPath = getContext().getExternalFilesDir(null) + "/share/";
        Log.d("InviteShareToWechat", "保存文件路径：" + dirPath);

        shareDir = new File(dirPath);
        if (!shareDir.exists()) {
            boolean isCreated = shareDir.mkdir();
        }
        shareFile = new File(dirPath + imageFileName);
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
