/*
 * Returns the distribution channel name that Walle reads from the installed APK. The first result
 * is cached in a static field, so later calls skip the read. A missing, empty or unreadable
 * channel falls back to "gp".
 */
package vchat.common.util;

import android.text.TextUtils;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;
import com.meituan.android.walle.WalleChannelReader;

public class ChannelUtil {
    public static String presetChannelId1 = "9110001";
    public static String presetChannelId2 = "9110003";
    public static String presetChannelId3 = "2250001";
    public static String presetChannelId4 = "9110004";
    public static String cachedChannel;

    public static String getChannel() {
        // Once set, including to the "gp" fallback, the cached value is returned for the rest of
        // the process.
        if (cachedChannel != null) {
            return cachedChannel;
        }
        return (cachedChannel = readChannel());
    }

    private static String readChannel() {
        try {
            String channel = WalleChannelReader.getChannel(KlCore.getApplicationContext());
            if (TextUtils.isEmpty(channel)) {
                channel = "gp";
            }
            LogUtil.d("dev_channel", channel);
            return channel;
        } catch (Exception e) {
        }

        return "gp";
    }
}
