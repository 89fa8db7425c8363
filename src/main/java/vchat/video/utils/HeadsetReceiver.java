/*
 * Reacts to headset plug broadcasts by turning the speakerphone off and posting a HeadsetEvent
 * carrying the plug state; other actions are ignored.
 */
package vchat.video.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import vchat.common.agora.VideoChatManager;
import vchat.common.event.HeadsetEvent;

public class HeadsetReceiver extends BroadcastReceiver {
    /**
     * Static, so the first-event skip happens once per process, not once per receiver instance.
     */
    public static boolean isFirstHeadsetEvent = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_HEADSET_PLUG:
                // A missing extra reads as 0, the same as unplugged.
                int state = intent.getIntExtra("state", 0);
                // The first broadcast reports the current state on registration; ignore it when unplugged
                if (isFirstHeadsetEvent) {
                    isFirstHeadsetEvent = false;
                    if (state == 0) {
                        return;
                    }
                }
                VideoChatManager.getInstance().disableSpeakerphone();
                EventBus.getDefault().post(new HeadsetEvent(state));
                break;
        }
    }
}
