/*
 * Runs as an IntentService that refreshes server configuration at startup. On Android 8.0 and
 * later, onCreate puts the service in the foreground, as a service started through
 * startForegroundService must. onHandleIntent fetches AppStart synchronously on its worker thread,
 * stores it and posts GotAppStartEvent; getConfig and getRecordConfig then send media and camera
 * requests on RxTools' default pool. The results are saved as JSON in the server_config
 * preferences, and the media config also seeds the user's FaceBean row when none exists.
 */
package vchat.faceme.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.event.GotAppStartEvent;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.faceu.FaceBean;
import vchat.common.manager.ConfigManager;
import vchat.common.util.DeviceInfo;
import vchat.common.util.ParamsUtils;
import vchat.faceme.R;

@Keep
public class ConfigInitService extends IntentService {
    public ConfigInitService() {
        super(ConfigInitService.class.getName());
    }

    /**
     * Builds the request body: vendor from Build.BOARD, os from the release string, and cpu as a
     * JSON object of max frequency, core count and Build.HARDWARE.
     */
    private void getConfig() throws JSONException {
        JsonObject cpuInfoJson = new JsonObject();
        cpuInfoJson.addProperty("mhz", DeviceInfo.getMaxCpuFreq());
        cpuInfoJson.addProperty("cores", DeviceInfo.getCpuCoreCount());
        cpuInfoJson.addProperty("model", Build.HARDWARE);
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap doesn't
        // drop entries before the request reads them.
        final Map<String, Object> param = new WeakHashMap<>();
        param.put("vendor", Build.BOARD);
        param.put("os", Build.VERSION.RELEASE);
        param.put("cpu", cpuInfoJson);
        RxTools.IRxNewThreadWithError<ConfigInfo.MediaConfig> iRxNewThreadWithError = new RxTools.IRxNewThreadWithError<ConfigInfo.MediaConfig>() {
            @Override
            public ConfigInfo.MediaConfig onExecute(Object o) {
                ConfigInfo.MediaConfig info;
                RestClientBuilder params = RestClient.builder();
                params.setUrl("/matche/common/commonApi/getMediaConfig");
                params.setParams(param);
                info = params
                        .buildSync(ConfigInfo.MediaConfig.class)
                        .getMethod();
                // Saving happens here on the pool thread, before the result reaches onDone.
                saveMediaConfig(info);
                return info;
            }

            @Override
            public void onDone(ConfigInfo.MediaConfig o) {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        RxTools.executeOnDefaultPool(iRxNewThreadWithError);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification getNotification() {
        Notification notification;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.app_logo);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        builder.setChannelId("vchat");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("vchat", "vchat.faceme", NotificationManager.IMPORTANCE_MIN);
        notificationManager.createNotificationChannel(channel);
        notification = builder.build();
        return notification;
    }

    /**
     * Sends the same device parameters as getConfig to the camera config endpoint.
     */
    private void getRecordConfig() throws JSONException {
        JsonObject cpuInfoJson = new JsonObject();
        cpuInfoJson.addProperty("mhz", DeviceInfo.getMaxCpuFreq());
        cpuInfoJson.addProperty("cores", DeviceInfo.getCpuCoreCount());
        cpuInfoJson.addProperty("model", Build.HARDWARE);
        final Map<String, Object> param = new WeakHashMap<>();
        param.put("vendor", Build.BOARD);
        param.put("os", Build.VERSION.RELEASE);
        param.put("cpu", cpuInfoJson);
        RxTools.IRxNewThreadWithError<ConfigInfo.RecordConfig> iRxNewThreadWithError = new RxTools.IRxNewThreadWithError<ConfigInfo.RecordConfig>() {

            @Override
            public void onDone(ConfigInfo.RecordConfig o) {
                // Unlike getConfig, the save runs here in onDone, after onExecute has returned the
                // parsed result.
                saveRecordConfig(o);
            }

            @Override
            public ConfigInfo.RecordConfig onExecute(Object o) {
                ConfigInfo.RecordConfig info;
                RestClientBuilder params = RestClient.builder();
                params.setUrl("/matche/common/commonApi/getCameraConfig");
                params.setParams(param);
                info = params
                        .buildSync(ConfigInfo.RecordConfig.class)
                        .getMethod();

                return info;
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        RxTools.executeOnDefaultPool(iRxNewThreadWithError);
    }

    /**
     * Seeds a FaceBean only when the current user's table is empty, so later server values never
     * overwrite stored ones; e.g. beauty red goes to mRedLevel and shape jaw to mIntensityChin.
     */
    private void saveMediaConfig(ConfigInfo.MediaConfig config) {
        try {
            List<FaceBean> faceBeans = DbManager.getCurrentUserInstance().loadAll(FaceBean.class);
            if (faceBeans == null || faceBeans.isEmpty()) {
                ConfigInfo.Faceunity faceunity = config.beauty.faceunity;
                FaceBean faceBean = new FaceBean();
                faceBean.mRedLevel = faceunity.red;
                faceBean.mEyeBright = faceunity.bright;
                faceBean.mColorLevel = faceunity.white;
                faceBean.mToothWhiten = faceunity.tooth;
                faceBean.mBlurLevel = faceunity.skin;
                ConfigInfo.Faceunity shape = config.shape.faceunity;
                faceBean.mEyeEnlarging = shape.eye;
                faceBean.mCheekThinning = shape.face;
                faceBean.mIntensityNose = shape.nose;
                faceBean.mIntensityChin = shape.jaw;
                DbManager.getCurrentUserInstance().save(faceBean);
            }
        } catch (Exception ignore) {
        }
        // Runs even when the seeding throws, since that exception is caught; apply writes the
        // preference asynchronously.
        getSharedPreferences("server_config", MODE_PRIVATE).edit().putString("media_config", new Gson().toJson(config)).apply();
    }

    private void saveRecordConfig(ConfigInfo.RecordConfig config) {
        // Shares the server_config file with media_config under its own key, replacing any earlier
        // value.
        getSharedPreferences("server_config", MODE_PRIVATE).edit().putString("record_config", new Gson().toJson(config)).apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must run in onCreate on 8.0+, because ConfigServiceImpl starts this service with
            // startForegroundService and the system expects startForeground soon after; the id
            // must be nonzero.
            startForeground(1, getNotification());
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            RestClientBuilder appStart = RestClient.builder();
            appStart.setUrl("/matche/common/commonApi/AppStart");
            ParamsUtils.passThrough(null);
            appStart.setParams(null);
            ConfigInfo appStartResult = appStart
                    .buildSync(ConfigInfo.class)
                    .getMethod();
            // A null result skips the store and the event, but the media and camera fetches below
            // still run.
            if (appStartResult != null) {
                // An exception here, such as a null login, jumps to the catch and skips the event
                // and both later fetches.
                appStartResult.login.skipedUser = ConfigManager.getInstance().getConfig().login.skipedUser;
                ConfigManager.getInstance().setConfigInfo(appStartResult);
                GotAppStartEvent event = new GotAppStartEvent();
                EventBus.getDefault().post(event);
            }
            // Both calls only schedule work, so onHandleIntent can return before their requests
            // finish.
            getConfig();
            getRecordConfig();
        } catch (Exception ignored) {

        }
    }
}
