/*
 * Runnable that, when run, downloads the given image URL through the event's loadImage and then
 * logs; it holds the event and the URL.
 */
package vchat.common.webevent;

import android.util.Log;

class InviteShareToWechatEvent$1 implements Runnable {
    final InviteShareToWechatEvent event;
    final String imageUrl;

    InviteShareToWechatEvent$1(InviteShareToWechatEvent event, String imageUrl) {
        this.event = event;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        event.loadImage(imageUrl);
        Log.d("InviteShareToWechat", "loadImage");
    }
}
