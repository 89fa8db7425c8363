/*
 * Runnable that, when run, calls the event's loadImage on its current thumbPath field and then
 * logs the load.
 */
package vchat.common.webevent;

import android.util.Log;

class InviteShareWebPageToWechatEvent$1 implements Runnable {
    final InviteShareWebPageToWechatEvent event;

    InviteShareWebPageToWechatEvent$1(InviteShareWebPageToWechatEvent event) {
        this.event = event;
    }

    @Override
    public void run() {
        event.loadImage(event.thumbPath);
        Log.d("ShareWebPageToWechat", "loadImage");
    }
}
