/*
 * Singleton that turns a page's action string into an Event subclass and routes activity results
 * back to the page as JavaScript calls. createEvent matches the action against EventType constant
 * names and falls back to UndefineEvent, so it never returns null. handleActivityResult answers
 * camera (10002), share (10001) and audio (10003) results with JS callbacks and returns true for
 * them. For the IntentUtil and video-picker codes it uploads a video or calls videoSet, and it
 * returns false for these and any other code.
 */
package vchat.common.web.event;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.camera.IntentUtil;
import vchat.common.greendao.user.UserBg;
import vchat.common.picker.SingleVideoPickerActivity;
import vchat.common.web.fragment.WebDelegateImpl;
import vchat.common.web.view.WebActivity;
import vchat.common.webevent.BackUrlEvent;
import vchat.common.webevent.BannerAdEvent;
import vchat.common.webevent.CallNativeEvent;
import vchat.common.webevent.FinishWebPageEvent;
import vchat.common.webevent.GoConversationEvent;
import vchat.common.webevent.GooglePayEvent;
import vchat.common.webevent.HideTopBarEvent;
import vchat.common.webevent.IntertitialAdEvent;
import vchat.common.webevent.InviteShareToWechatEvent;
import vchat.common.webevent.InviteShareWebPageToWechatEvent;
import vchat.common.webevent.RealPersonVerifyEvent;
import vchat.common.webevent.RechargeEvent;
import vchat.common.webevent.RecordEvent;
import vchat.common.webevent.ReportEvent;
import vchat.common.webevent.ResumeEnableEvent;
import vchat.common.webevent.RewardAdEvent;
import vchat.common.webevent.RouterEvent;
import vchat.common.webevent.SaveInviteImageEvent;
import vchat.common.webevent.ShareToSquareEvent;
import vchat.common.webevent.ShowTopBarEvent;
import vchat.common.webevent.TakeAccostVoiceEvent;
import vchat.common.webevent.TakeVideoEvent;
import vchat.common.webevent.UpdateDressUpEvent;
import vchat.common.webevent.VideoPlayerEvent;
import vchat.common.webevent.WebBindInvitationEvent;
import vchat.common.webevent.WxBindEvent;
import vchat.common.webevent.WxPayEvent;

public class EventManager {
    /**
     * The private constructor means the only instance comes from Holder.
     */
    private EventManager() {
    }

    /**
     * Holder is initialised by the JVM on its first use, which makes this lazy creation
     * thread-safe through class-initialisation rules.
     */
    public static EventManager getInstance() {
        return Holder.instance;
    }

    /**
     * action must be non-null, because equals is called on it. Matching is exact and
     * case-sensitive against the enum constant name: "RECORD" gives a RecordEvent, while "record"
     * falls through to UndefineEvent.
     */
    public Event createEvent(@NonNull String action) {
        Log.d(EventManager.class.getSimpleName(), "action:" + action);
        Event event = null;
        if (action.equals(EventType.RECORD.name())) {
            event = new RecordEvent();
        } else if (action.equals(EventType.VIDEOPLAYER.name())) {
            event = new VideoPlayerEvent();
        } else if(action.equals(EventType.HIDE_TOPBAR.name())) {
            event = new HideTopBarEvent();
        } else if(action.equals(EventType.SHOW_TOPBAR.name())) {
            event = new ShowTopBarEvent();
        } else if(action.equals(EventType.FINSIH_PAGE.name())) {
            event = new FinishWebPageEvent();
        } else if(action.equals(EventType.BACK_URL.name())) {
            event = new BackUrlEvent();
        } else if(action.equals(EventType.GO_CONVERSATION.name())) {
            event = new GoConversationEvent();
        } else if(action.equals(EventType.GOOGLEPAY.name())) {
            event = new GooglePayEvent();
        } else if(action.equals(EventType.WXPAY.name())) {
            event = new WxPayEvent();
        } else if(action.equals(EventType.WXBIND.name())) {
            event = new WxBindEvent();
        } else if (action.equals(EventType.REWARDAD.name())) {
            event = new RewardAdEvent();
        } else if (action.equals(EventType.BANNERAD.name())) {
            event = new BannerAdEvent();
        } else if (action.equals(EventType.INTERSTITIALAD.name())) {
            event = new IntertitialAdEvent();
        } else if (action.equals(EventType.CALLNATIVE.name())) {
            event = new CallNativeEvent();
        } else if (action.equals(EventType.REPORT.name())) {
            event = new ReportEvent();
        } else if (action.equals(EventType.ROUTER.name())) {
            event = new RouterEvent();
        } else if(action.equals(EventType.SHARE_TO_WECHAT.name())) {
            event = new InviteShareToWechatEvent();
        } else if(action.equals(EventType.SAVE_IMAGE.name())) {
            event = new SaveInviteImageEvent();
        } else if(action.equals(EventType.RESUME_ENABLE.name())){
            event = new ResumeEnableEvent();
        } else if(action.equals(EventType.TAKE_VIDEO.name())){
            event = new TakeVideoEvent();
        } else if(action.equals(EventType.SHARE_WEB_PAGE_TO_WECHAT.name())){
            event = new InviteShareWebPageToWechatEvent();
        } else if (action.equals(EventType.BIND_INVITATION.name())){
            event = new WebBindInvitationEvent();
        } else if (action.equals(EventType.ACCOST_VOICE.name())){
            event = new TakeAccostVoiceEvent();
        } else if (action.equals(EventType.REAL_PERSON_VERIFY.name())){
            event = new RealPersonVerifyEvent();
        } else if (action.equals(EventType.UPDATE_DRESS_UP.name())){
            event = new UpdateDressUpEvent();
        } else if (action.equals(EventType.RECHARGE.name())){
            event = new RechargeEvent();
        } else if (action.equals(EventType.SHARE_TO_SQUARE.name())){
            event = new ShareToSquareEvent();
        }

        if(event == null) {
            event = new UndefineEvent();
        }

        return event;
    }

    /**
     * Calls the page's videoSet with the JSON {"code":2}. This runs on each video path that ends
     * without an upload being started.
     */
    private void sendVideoSet(WebDelegateImpl delegate){
        JSONObject json = new JSONObject();
        try {
            json.put("code", 2);
            delegate.callJsFunctionWithArg("videoSet", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean handleActivityResult(WebDelegateImpl delegate, int requestCode, int resultCode, @Nullable Intent data) {
        boolean result = true;

        // For RESULT_OK, data must be non-null because its extras are read directly. Any other
        // result, or a JSON failure, calls setCameraMatter with an empty string, so the page
        // always gets a reply.
        if(requestCode == 10002) {
            LogUtil.d("dev_web","大拍摄器返回");
            if(resultCode == Activity.RESULT_OK) {
                String filePath = data.getStringExtra("file_path");
                String localPath = data.getStringExtra("local_file_path");
                int type = data.getIntExtra("file_type", 0);
                String videoThumb = data.getStringExtra("file_video_thumb");
                LogUtil.i("dev_web","视频地址："+filePath);
                JSONObject json = new JSONObject();
                try {
                    json.put("remote", filePath);
                    json.put("loc", localPath);
                    // The int type is sent as a string: a missing extra defaults to 0 and becomes
                    // "type":"0".
                    json.put("type", "" + type);
                    json.put("videothumb", videoThumb);
                    delegate.callJsFunctionWithArg("setCameraMatter", json.toString());
                } catch(JSONException e) {
                    e.printStackTrace();
                    delegate.callJsFunctionWithArg("setCameraMatter", "");
                }
            } else {
                delegate.callJsFunctionWithArg("setCameraMatter", "");
            }

        } else if(requestCode == 10001) {
            LogUtil.d("dev_web","分享返回");
            if(resultCode == Activity.RESULT_OK) {
                LogUtil.i("dev_web","成功分享");
                delegate.callJsFunctionWithArg("shareCallBack", "true");
            } else {
                LogUtil.i("dev_web","成享失败");
                delegate.callJsFunctionWithArg("shareCallBack", "false");
            }
        } else if(requestCode == 10003) {
            if(resultCode == Activity.RESULT_OK) {
                String localPath = data.getStringExtra("local_file_path");
                String remotePath = data.getStringExtra("remote_url");
                int tag = data.getIntExtra("tag_id", 0);
                int duration = data.getIntExtra("audio_duration", 0);
                int size = data.getIntExtra("audio_size", 0);
                delegate.callJsFunctionWithArgs("audioRecordCallback", localPath, remotePath, String.valueOf(tag), String.valueOf(duration), String.valueOf(size));
            }
        } else {
            // On OK, the latest video from IntentUtil is wrapped in a UserBg and uploaded. The
            // cast requires the hosting activity to be a WebActivity.
            if (requestCode == IntentUtil.requestCode) {
                if(resultCode == Activity.RESULT_OK) {
                    File file = IntentUtil.getLastVideo(delegate.getActivity(),true);
                    if(file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
                        UserBg uploadModel = new UserBg(
                                1,
                                "",
                                file.getAbsolutePath(),
                                "", 0);
                        // The upload runs only when an activity is present.
                        if(delegate.getActivity()!=null)
                        ((WebActivity) delegate.getActivity()).uploadFile(uploadModel);
                    } else {
                        sendVideoSet(delegate);
                    }
                } else {
                    sendVideoSet(delegate);
                }
            } else if(requestCode==SingleVideoPickerActivity.requestCode) {
                if(resultCode == Activity.RESULT_OK) {
                    UserBg uploadModel = SingleVideoPickerActivity.Companion.getBgFromIntent(data);
                    if(delegate.getActivity()!=null && uploadModel!=null )
                        ((WebActivity) delegate.getActivity()).uploadFile(uploadModel);
                } else {
                    sendVideoSet(delegate);
                }
            }
            // Everything in this branch returns false, including the video codes handled above and
            // unmatched codes.
            result = false;
        }

        return result;
    }

    /**
     * Holds the single EventManager instance, which is created when Holder is first loaded.
     */
    private static class Holder {
        private static final EventManager instance;

        static {
            instance = new EventManager();
        }
    }
}
