/*
 * Handles a web page request to pick a video: it asks for the storage permission group and, once
 * granted, opens the album page in video-only mode for a result.
 */
package vchat.common.webevent;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.helper.PermissionHelper;
import vchat.common.web.event.Event;

/**
 * Desc:申请存储权限后跳转到只显示视频的相册界面
 */
public class RecordEvent extends Event {
    @Override
    public String process(String data) {
        PermissionHelper helper = new PermissionHelper((Activity) getContext());
        helper.setOnSuccessListener(new PermissionHelper.PermissionSuccessListener() {
            @Override
            public void play(String permission) {
                // Navigation runs only inside the success listener, and the result comes back to
                // the starting activity under request code 10002.
                Postcard postcard = ARouter.getInstance().build("/message/chat/album");
                postcard.withBoolean("only_video",true);
                postcard.navigation((Activity) getContext(),10002);
            }
        });
        helper.requestPermission("android.permission-group.STORAGE");
        return null;
    }
}
