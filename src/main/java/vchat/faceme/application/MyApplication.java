/*
 * Application entry point that prepares class loading and key-value storage in attachBaseContext,
 * and in onCreate runs full startup only in the process whose type is 0. Startup follows a fixed
 * order. First come push and config settings, then core managers and service registrations. Next
 * come image loading and a task dispatcher whose tasks are awaited before delayed tasks are
 * queued, then message reminder settings. Last, camera and beauty effect setup is handed to
 * RxTools.executeOnIo. A static instance reference is set at the start of onCreate for global
 * access.
 */
package vchat.faceme.application;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.SPUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.brinotia.innotechpush.BrinotiaPushManager;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.open.biz.login.provider.ILoginKitProvider;
import com.norvarel.open.biz.login.ui.ILoginUiBridge;
import com.norvarel.open.biz.login.ui.ILoginUiProvider;
import com.kevin.core.app.CoreApplication;
import com.kevin.core.app.IGetOneKeyLoginClass;
import com.kevin.core.app.KlCore;
import com.kevin.core.http.ILoginManagerService;
import com.kevin.core.imageloader.FaceImage;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.FaceUriInterceptor;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.agora.capture.video.camera.CameraManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;

import vchat.account.login.IGetOneKeyLoginClassImpl;
import vchat.account.login.ILoginPageImpl;
import vchat.account.login.eddielogin.LoginKitProvider;
import vchat.account.login.eddielogin.LoginUiBridge;
import vchat.account.login.eddielogin.LoginUiKitProvider;
import vchat.account.login.eddielogin.temp.UserInfoManager;
import vchat.common.ILoginManagerServiceImpl;
import vchat.common.IPrivateConversationActivity;
import vchat.common.ad.AdManager;
import vchat.common.agora.QTTBeautyProcessor;
import vchat.common.beauty.BeautyEffectManager;
import vchat.common.lanunchstarter.DelayInitDispatcher;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.login.ILoginSpi;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.HeartManager;
import vchat.common.manager.MsgRemindManager;
import vchat.common.manager.NoFaceCheckManager;
import vchat.common.util.ChannelUtil;
import vchat.common.util.LaunchTimer;
import vchat.common.util.PushManager;
import vchat.common.video.FaceVideoFloatWindowManager;
import vchat.common.widget.Utils;
import vchat.faceme.message.IPrivateConversationActivityImpl;
import vchat.faceme.receiver.PorschePushReceiver;
import vchat.faceme.runtime.FaceMeRunTime;
import vchat.faceme.tasks.ClosePdDialogTask;
import vchat.faceme.tasks.CrashHandlerTask;
import vchat.faceme.tasks.InitARouterTask;
import vchat.faceme.tasks.InitDownloadTask;
import vchat.faceme.tasks.InitStethoTask;
import vchat.faceme.tasks.MmkvTask;
import vchat.faceme.tasks.PlayerSettingTask;
import vchat.faceme.tasks.RegisterLifeCycleTask;
import vchat.faceme.tasks.RestClientTask;
import vchat.faceme.tasks.RxjavaOnErrorTask;
import vchat.faceme.tasks.SVGAParserTask;
import vchat.faceme.tasks.VmPolicyTask;
import vchat.faceme.tasks.delayinittask.InitCityInfoTask;
import vchat.faceme.tasks.delayinittask.InitMonitorTask;

public class MyApplication extends CoreApplication {
    private static final String TAG = "MyApplication";

    private int imageCount = 0;

    /**
     * Set at the start of onCreate, before super.onCreate; get returns null until then.
     */
    private static MyApplication instance;
    public static MyApplication get(){
        return instance;
    }

    /**
     * 获取进程名称
     *
     * @param pid pid
     * @return return name
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments. readLine returns them up to a newline or the
            // end of the file, and trim strips trailing NUL padding because it removes characters
            // up to U+0020. An empty file gives null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Any failure to open or read the file ends here with null, after its stack trace is
        // printed.
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        {
            // Installed first so that the setup which follows can load classes from secondary dex
            // files.
            MultiDex.install(base);
        }

        // Must follow super.attachBaseContext, because getFilesDir goes through the base context.
        // MMKV keeps its files under files/mmkv and loads its native library through ReLinker.
        MMKV.initialize(this.getFilesDir().getAbsolutePath() + "/mmkv", new MMKV.LibLoader() {
            @Override
            public void loadLibrary(String libName) {
                ReLinker.loadLibrary(base, libName);
            }
        });
        MMKV.setLogLevel(MMKVLogLevel.LevelNone);

    }

    @Override
    public void onCreate() {

        Log.e("MyApplication", "onCreate: ---》" + this);
        instance = this ;
        super.onCreate();
        // 非主进程都不初始化
        if (FaceMeRunTime.getProcessType() == 1) {
            return;
        }

        if (FaceMeRunTime.getProcessType() == 0) {
            AppUtil.setDtu(this, "9110102");
            PushManager.getInstance().applyPushConfig();
            BrinotiaPushManager.getInstance().setPushRevicer(new PorschePushReceiver());
            // forceUpdate is reset here, before onCreateHighLevel reads it to decide whether to
            // initialize the ad manager.
            ConfigManager.getInstance().forceUpdate = false ;
            // The stored KEY_NOTIFY_CLOSED flag defaults to true when it is absent.
            ConfigManager.getInstance().setIgnoreWifiState(SPUtils.getInstance().getBoolean("KEY_NOTIFY_CLOSED" ,true));
        } else {

            return;
        }

        onCreateHighLevel();
        onCreateMiddleLevel();
        onCreateLowLevel();

        initCameraManager();

        LaunchTimer.logCost("初始化完成>>>>>>");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Shuts down the RxTools thread pools; the platform calls onTerminate only in emulated
        // processes, not on real devices.
        RxTools.shutdownThreadPools();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void onCreateHighLevel() {
        UserInfoManager.init(this);
        // Service implementations are registered before the dispatcher tasks in
        // onCreateMiddleLevel run.
        registerSPI();
        Utils.initApp(this);
        // The single HeartManager instance is passed as both listener arguments.
        Utils.registerAppStatusListener(HeartManager.Companion.getInstance(), HeartManager.Companion.getInstance());

        if (ConfigManager.getInstance().forceUpdate){
            AdManager.Companion.getInstance().init();
        }
        AutoSizeConfig.getInstance().setCustomFragment(true);
        NoFaceCheckManager.Companion.getInstanceLazy().registerActivityCallbacks(this);

        FaceVideoFloatWindowManager.getInstance().init(this);
    }

    private void onCreateMiddleLevel() {
        FaceImage.init(this);
        FaceImage.setUriInterceptor(new FaceUriInterceptor() {
            @Override
            public String intercept(FaceImageView faceImageView, String s) {
                if (TextUtils.isEmpty(Uri.parse(s).getScheme())) {
                    s = Uri.fromFile(new File(s)).toString();
                }

                boolean forceUpdate = ConfigManager.getInstance().forceUpdate;
                return s;
            }
        });

        // LaunchTimer is started before the dispatcher runs, and onCreate calls logCost only after
        // every startup step has run.
        LaunchTimer.start();
        TaskDispatcher.init(this);
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        //初始化路由框架
        dispatcher.addTask(new InitARouterTask());
        dispatcher.addTask(new RestClientTask());
        dispatcher.addTask(new VmPolicyTask());
        dispatcher.addTask(new CrashHandlerTask());
        dispatcher.addTask(new MmkvTask());
        dispatcher.addTask(new ClosePdDialogTask());
        dispatcher.addTask(new RxjavaOnErrorTask());
        dispatcher.addTask(new RegisterLifeCycleTask());
        dispatcher.addTask(new InitDownloadTask());
        dispatcher.addTask(new InitStethoTask());
        dispatcher.addTask(new SVGAParserTask());
        // await follows start, and the delayed dispatcher is built only after await returns, so
        // the three delayed tasks are queued behind the ones above.
        dispatcher.start();
        dispatcher.await();

        DelayInitDispatcher delayInitDispatcher = new DelayInitDispatcher();
        delayInitDispatcher.addTask(new InitCityInfoTask());
        delayInitDispatcher.addTask(new InitMonitorTask());
        delayInitDispatcher.addTask(new PlayerSettingTask());
        delayInitDispatcher.start();
    }

    private void onCreateLowLevel() {

        MsgRemindManager.Companion.getInstanceLazy().loadSettings();
        Log.e("MyApplication", "onCreateLowLevel: --->");
    }

    /**
     * Each entry binds an interface's class name to an implementation class. The login group is
     * registered before the account redirects and the private conversation entry.
     */
    private void registerSPI() {

        //login
        QKServiceManager.add(ILoginKitProvider.class.getName(), LoginKitProvider.class, true);
        QKServiceManager.add(ILoginManagerService.class.getName(), ILoginManagerServiceImpl.class, true);
        QKServiceManager.add(ILoginUiProvider.class.getName(), LoginUiKitProvider.class, true);
        QKServiceManager.add(ILoginUiBridge.class.getName(), LoginUiBridge.class, true);

        // 账号spi重定向
        QKServiceManager.add(ILoginSpi.class.getName(), ILoginPageImpl.class, true);
        QKServiceManager.add(IGetOneKeyLoginClass.class.getName(), IGetOneKeyLoginClassImpl.class, true);
        QKServiceManager.add(IPrivateConversationActivity.class.getName(), IPrivateConversationActivityImpl.class, true);
    }



    private void initCameraManager() {
        // The work runs in a callback passed to RxTools.executeOnIo rather than inline in
        // onCreate, and onDone ignores the null result.
        RxTools.executeOnIo(new RxTools.IRxNewThread<Object>() {
            @Override
            public Object onExecute(Object params) {
                try {
                    CameraManager.getInstance().init(MyApplication.this,new QTTBeautyProcessor(MyApplication.this));
                } catch (Exception e) {

                }
                // The two steps have separate try blocks. An exception from camera setup is caught
                // without logging and does not stop the beauty lists from loading.
                try {
                    BeautyEffectManager.getInstance().loadAllLists();
                } catch (Exception e) {
                    LogUtil.e("BeautyEffectManager", "init() error", e);
                }
                return null;
            }

            @Override
            public void onDone(Object result) {

            }
        });
    }

    private boolean isXiaomi() {
        String dtu = AppUtil.getDtu(KlCore.getApplicationContext());
        // True only when the channel value is non-empty and equals ChannelUtil.presetChannelId1;
        // isEmpty also covers a null value.
        if (!TextUtils.isEmpty(dtu) && dtu.equals(ChannelUtil.presetChannelId1)) {
            return true;
        }
        return false;
    }

}
