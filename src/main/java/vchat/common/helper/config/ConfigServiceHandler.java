/*
 * Starts the config service that ProviderFactory supplies; initConfig only forwards to
 * startConfigService, so both start it the same way.
 */
package vchat.common.helper.config;

import android.content.Context;

import vchat.common.provider.ProviderFactory;

public class ConfigServiceHandler {

    public static  void initConfig(Context context) {

        // 启动config
        startConfigService(context);

    }

    public static void startConfigService(Context context) {

        ProviderFactory.getInstance().getConfigService().startService(context);
    }

}
