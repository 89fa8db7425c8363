/*
 * A process-wide singleton, created lazily by the Holder class on the first getInstance call, that
 * removes the saved referrer entry from the KlCore config store.
 */
package vchat.common.perferrer;

import com.kevin.core.app.KlCore;

public class GoogleReferrerManager {

    public static GoogleReferrerManager getInstance() {
        return Holder.instance;
    }

    private static final class Holder {

        public static final GoogleReferrerManager instance = new GoogleReferrerManager();
    }

    /**
     * 清除本地保存的referrer
     */
    public void clearReferrer() {
        KlCore.getConfigs().remove("KEY_SHARE_REFERRER");
    }
}
