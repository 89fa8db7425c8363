package vchat.faceme.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;

import vchat.common.provider.IConfigService;

/**
 * Router entry that starts ConfigAppStartService. Any failure to start it is swallowed, so callers
 * get no signal.
 */
@Route( path = "/app/configappstartservice")
public class ConfigAppStartServiceImpl implements IConfigService {
    @Override
    public void startService(Context context) {
        try {
            // android 8.0，使用startForegroundService
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, ConfigAppStartService.class));
            } else {
                context.startService(new Intent(context, ConfigAppStartService.class));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Nothing to set up when the router initializes this provider.
     */
    @Override
    public void init(Context context) {

    }
}
