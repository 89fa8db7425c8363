/*
 * Turns the system's close-system-dialogs broadcast into callbacks: HomeBtnReceiver reads the
 * broadcast's reason extra and calls the matching KeyFun method on the listener held in keyFun.
 */
package vchat.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

public class HomeKeyListener {

    /**
     * Set by the owner; while it is null, broadcasts are ignored.
     */
    public KeyFun keyFun;

    @Keep
    class HomeBtnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason, or with a reason other than homekey, recentapps or
                // assist, trigger no callback.
                if (reason != null && keyFun != null) {
                    if (reason.equals("homekey")) {
                        keyFun.onHomeKey();
                    } else if (reason.equals("recentapps")) {
                        keyFun.onRecentApps();
                    } else if (reason.equals("assist")) {
                        keyFun.onAssist();
                    }
                }
            }
        }
    }

    public interface KeyFun {
        void onHomeKey();

        void onRecentApps();

        void onAssist();
    }

}
