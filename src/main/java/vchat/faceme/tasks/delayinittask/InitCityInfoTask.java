/*
 * Fetches the area list through a RestClient request and caches it as a JSON string in shared
 * preferences under KEY_CITY_INFO. run calls initCityInfo, which hands an IExec to
 * RxTools2Kt.executeOnSingleThread; the IExec supplies a blocking fetch step plus error and
 * success callbacks.
 */
package vchat.faceme.tasks.delayinittask;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.norvarel.framework.core.utils.JSONUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.editinfo.ProvinceCityModel;
import vchat.common.lanunchstarter.Task;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

/**
 * @Description: 地区信息初始化 保存在sp 键值对 KEY_CITY_INFO
 */
public class InitCityInfoTask extends Task {
    private static final String TAG = "InitCityInfoTask";
    @Override
    public void run() {
        initCityInfo();
    }

    public void initCityInfo(){
        Log.e(TAG, "initCityInfo: 初始化城市数据--->");
        RxTools2Kt.executeOnSingleThread(new IExec<ProvinceCityModel>() {
            @Override
            public ProvinceCityModel fetchValueSync() throws Exception {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/common/commonApi/getChinaArea");
                return builder.buildSync(ProvinceCityModel.class).getMethod();
            }

            // The error callback does nothing, so a failed request leaves any earlier
            // KEY_CITY_INFO value in place.
            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }

            @Override
            public void onGetValueSuccessful(ProvinceCityModel cityBean) {
                Log.e(TAG, "onGetValueSuccessful: cityBean-->"+cityBean);
                // A null model skips the write, keeping the previous cache; otherwise the JSON
                // string replaces whatever the key held.
                if (cityBean!=null){
                    SPUtils.getInstance().put("KEY_CITY_INFO",JSONUtils.toJSON(cityBean));
                }
            }
        });

    }
}
