/*
 * Runs as an IntentService that refreshes the AppStart configuration in ConfigManager.
 * onHandleIntent only schedules the work on RxTools' default pool: onExecute makes the synchronous
 * request there, and onDone merges the result into the stored config. Errors reported to onError
 * are dropped.
 */
package vchat.faceme.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;

@Keep
public class ConfigAppStartService extends IntentService {
    public ConfigAppStartService() {
        super(ConfigAppStartService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        RxTools.IRxNewThreadWithError<ConfigInfo> oRxNewThreadWithError = new RxTools.IRxNewThreadWithError<ConfigInfo>() {
            @Override
            public ConfigInfo onExecute(Object o) {
                ConfigInfo info;
                RestClientBuilder params = RestClient.builder();
                params.setUrl("/matche/common/commonApi/AppStart");
                params.setParams(null);
                info = params
                        .buildSync(ConfigInfo.class)
                        .getMethod();
                return info;
            }

            @Override
            public void onDone(ConfigInfo o) {
                try {
                    // Keeps the locally held skipedUser instead of the server value; if the stored
                    // config, its login or the new login is null, the catch stores the new config
                    // without that copy.
                    o.login.skipedUser = ConfigManager.getInstance().getConfig().login.skipedUser;
                    ConfigManager.getInstance().setConfigInfo(o);
                } catch (Exception e) {
                    ConfigManager.getInstance().setConfigInfo(o);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        RxTools.executeOnDefaultPool(oRxNewThreadWithError);
    }
}
