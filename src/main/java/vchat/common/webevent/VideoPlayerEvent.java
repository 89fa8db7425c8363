/*
 * Opens a video preview from a web request whose JSON gives a type, a local path and a remote
 * address. Only type "2" acts. Types "1" and "3", and any other type, do nothing.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.web.event.Event;
import vchat.common.widget.mediagallery.MediaGalleryActivity;

/**
 * Desc: 播放视频
 */
public class VideoPlayerEvent extends Event {

    @Override
    public String process(String data) {
        LogUtil.d("kevin_web","video play params:" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.getString("type");//视频播放来源
            // getString throws when any of the three keys is missing, and the catch below then
            // skips playback.
            String loc = jsonObject.getString("loc");//本地缓存地址
            String remote = jsonObject.getString("remote");//远程地址
            if(type.equals("1")){//直接播放
            }  else if(type.equals("2")){//图片视频预览
                // The local copy is used when its path is non-empty and the file exists, and that
                // case returns an empty string. The remote fallback returns null.
                if(!TextUtils.isEmpty(loc) && new File(loc).exists()){
                    MediaGalleryActivity.launchSingle(getContext(), loc, 2);
                    return "";
                } else {
                    MediaGalleryActivity.launchSingle(getContext(), remote, 2);
                }
            } else if(type.equals("3")){//video预览  ，专门处理h5的类型
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
