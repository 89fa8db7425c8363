/*
 * Registered with ARouter under /app/configappstartservice, it starts ConfigAppStartService with a
 * plain startService call. Any exception thrown by the start is swallowed, and init does nothing.
 */
package vchat.faceme.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

import vchat.common.provider.IConfigService;

@Route( path = "/app/configappstartservice")
public class ConfigAppStartServiceImpl implements IConfigService {
    @Override
    public void startService(Context context) {
        try {
            // A plain service: ConfigAppStartService never calls startForeground.
            context.startService(new Intent(context, ConfigAppStartService.class));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void init(Context context) {

    }
}
