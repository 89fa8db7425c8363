/*
 * Registered with ARouter under /app/configservice, it starts ConfigInitService, as a foreground
 * service from Android 8.0 onward, matching the startForeground call in that service's onCreate.
 * Any exception thrown by the start is swallowed, and init does nothing.
 */
package vchat.faceme.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;

import vchat.common.provider.IConfigService;

@Route( path = "/app/configservice")
public class ConfigServiceImpl implements IConfigService {
    @Override
    public void startService(Context context) {
        try {
            // android 8.0，使用startForegroundService
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, ConfigInitService.class));
            } else {
                context.startService(new Intent(context, ConfigInitService.class));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void init(Context context) {

    }
}
