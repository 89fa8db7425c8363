/*
 * Lazily created singleton that copies the server's push channel switches into the push SDK's
 * static PushConstant flags and sets the notification icon. applyPushConfig reads ConfigManager's
 * current config on each call, so the flags reflect whatever config existed when it last ran.
 */
package vchat.common.util;

import android.util.Log;

import com.brinotia.innotechpush.BrinotiaPushManager;
import com.brinotia.innotechpush.config.PushConstant;

import vchat.common.R;
import vchat.common.manager.ConfigManager;

public class PushManager {

    private final String logTag = "push_type";

    private PushBean pushSwitch;

    public static PushManager getInstance() {
        return HOLDER.INSTANCE;
    }

    public void applyPushConfig() {
        BrinotiaPushManager.pushIcon = R.mipmap.app_logo;
        // The switches are stored in a field and also copied into PushConstant. Later changes to
        // the config take effect only when applyPushConfig is called again.
        pushSwitch = ConfigManager.getInstance().getConfig().push_service_switch;
        // A missing switch object disables all five vendor channels, and the log line is skipped.
        if (pushSwitch == null) {
            PushConstant.hasHuawei = false;
            PushConstant.hasOppo = false;
            PushConstant.hasVivo = false;
            PushConstant.hasXiaomi = false;
            PushConstant.hasMeizu = false;
            return;
        }
        PushConstant.hasHuawei = pushSwitch.hasHuawei;
        PushConstant.hasOppo = pushSwitch.hasOppo;
        PushConstant.hasVivo = pushSwitch.hasVivo;
        PushConstant.hasXiaomi = pushSwitch.hasXiaomi;
        PushConstant.hasMeizu = pushSwitch.hasMeizu;
        Log.e(logTag, "huawei--> " + PushConstant.hasHuawei + ", oppo--> " + PushConstant.hasOppo + ", vivo--> " + PushConstant.hasVivo + ", xiaomi--> " + PushConstant.hasXiaomi + ", meizu--> " + PushConstant.hasMeizu);
    }

    private PushManager() {

    }

    /**
     * The holder class is initialized on the first getInstance call. JVM class initialization then
     * yields a single instance across threads.
     */
    private static final class HOLDER {
        public static final PushManager INSTANCE = new PushManager();
    }
}
