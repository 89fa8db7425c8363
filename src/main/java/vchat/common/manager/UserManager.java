/*
 * Keeps the logged-in user's profile in memory and in shared preferences under "sp_login_user" as
 * JSON. The constructor loads it once, and getUserInfo reloads it if the memory copy was dropped.
 * saveUser and saveUserInfo write it back and post a UserInfoChangeEvent. syncUserInfoWithCheck
 * runs fetchSelfInfo on an IO thread; that may first wait up to three seconds for a device token,
 * then requests the profile synchronously and saves a non-null result. logout clears both copies,
 * so isLogin then reports false.
 */
package vchat.common.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.WatchMan;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.analytics.Analytics;
import vchat.common.analytics.IAnalytics;
import vchat.common.entity.response.UserInfo;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.im.RongyunUtily;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.FMUtil;
import vchat.common.widget.CommonToast;

public class UserManager {
    /**
     * Static and shared by every caller; it is null after logout until getUserInfo or saveUserInfo
     * sets it again.
     */
    private static UserInfo currentUser;
    /**
     * Written from the token callback and read after the latch wait; if the wait times out, it
     * still holds the previous token or its initial value.
     */
    private String dunToken = "";
    private static UserManager instance;

    public static long lastSyncTime;
    public static boolean syncFlag;

    private UserManager() {
        loadUserFromStorage();
    }

    /**
     * Creates the instance under the class lock; the constructor reads preferences, so the first
     * call does storage work.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private SPUtils getSp() {
        return SPUtils.getInstance();
    }

    private void loadUserFromStorage() {
        String userString = getSp().getString("sp_login_user");
        currentUser = GsonUtil.fromJson(userString, UserInfo.class);
        // Falls back to a blank UserInfo whenever parsing yields null, so currentUser is non-null
        // after construction.
        if (currentUser == null) {
            currentUser = new UserInfo();
        }
        // firstLogin is reset to 0 only on this initial load; the reload path in getUserInfo keeps
        // whatever value was stored.
        currentUser.firstLogin = 0;
    }

    public void saveUser() {
        getSp().put("sp_login_user", GsonUtil.toJson(currentUser));
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    public boolean isLogin() {
        // A user counts as logged in only when a token is present, so a blank fallback UserInfo
        // counts only if its token was set.
        return (currentUser != null && !TextUtils.isEmpty(currentUser.token));
    }

    public void logout() {
        currentUser = null;
        // Storing an empty string means a later getUserInfo finds nothing to reload and returns a
        // new blank UserInfo.
        getSp().put("sp_login_user", "");
        Analytics.shared().logout();
    }

    // 获取当前登录用户，用户信息未获取前，返回一个空的User对象
    public UserInfo getUserInfo() {
        // Never returns null. After logout it retries the stored JSON, and if that is empty too,
        // it creates a blank UserInfo and keeps it as the current user.
        if (currentUser == null && !TextUtils.isEmpty(getSp().getString("sp_login_user"))) {
            String UserInfo = getSp().getString("sp_login_user");
            if(!TextUtils.isEmpty(UserInfo)){
                currentUser = GsonUtil.fromJson(UserInfo, UserInfo.class);
            }
        }
        if(currentUser == null){
            currentUser = new UserInfo();
        }
        return currentUser;
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public void initImAndAnalytics(UserInfo userInfo) {
        // Does nothing without an ryToken; the report interval is set from the user id only when
        // analytics is not already enabled.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.ryToken)) {
            RongyunUtily.getInstance().connect(userInfo.ryToken);
            IAnalytics analytics = Analytics.shared();
            if (!analytics.isEnabled()) {
                analytics.setReportInterval(userInfo.userId);
            }
        }
    }

    // 保存当前登录用户
    public void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // A profile without a token keeps the token already held, so saving a fetched profile does
        // not drop the login.
        if (TextUtils.isEmpty(userInfo.token) && currentUser != null) {
            userInfo.token = currentUser.token;
        }
        currentUser = userInfo;
        String userJson = GsonUtil.toJson(userInfo);
        getSp().put("sp_login_user", userJson);
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    /**
     * 同步登录用户信息到本地
     */
    public void syncUserInfo() {
        syncUserInfoWithCheck(false);
    }

    /**
     * 同步用户操作
     * @param checkCheat 是否需要检查作弊
     */
    public void syncUserInfoWithCheck(boolean checkCheat) {

        // fetchSelfInfo runs on an IO thread because it blocks on the token latch and on the
        // synchronous request; the success callback is empty because fetchSelfInfo has already
        // saved the result.
        RxTools2Kt.executeOnIo(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() {
                fetchSelfInfo(checkCheat);
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean result) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {
                LogUtil.d("quill", "--syncUserInfo--checkCheat:" + checkCheat + ", errorCode:" + e.getCode());
                // Logs out only when the check was requested and the error code is 80001; the
                // error message is shown after the logout callback runs.
                if (checkCheat && e.getCode() == 80001) {
                    FMUtil.logout(()->{
                        LogUtil.d("quill", "--FMUtil.logout--end");
                        CommonToast.showLongToast(e.getMessage());
                    });
                }
            }
        });
    }

    // 从服务器拉取当前登录用户信息
    public void fetchSelfInfo(boolean needToken) {

        Map<String, Object> params = new HashMap<>();
        if (needToken){
            // 最多等待3秒获取token
            CountDownLatch latch = new CountDownLatch(1);
            WatchMan.getToken(new GetTokenCallback() {
                @Override
                public void onResult(int code, String cid, String token) {
                    LogUtil.d("quill", "WatchMan.getToken, code:" + code + ",msg:" + cid);
                    dunToken = token;
                    latch.countDown();
                }
            });
            try {
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            // Added only when needToken is true, so plain syncs send an empty parameter map.
            params.put("dun_token", dunToken);
        }

        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/getSelfInfo");
        builder.setParams(params);
        // Blocks the calling thread until the response arrives; a null result leaves the saved
        // user untouched.
        UserInfo userInfo = builder.buildSync(UserInfo.class).getMethod();
        if (userInfo != null) {
            UserManager.getInstance().saveUserInfo(userInfo);
        }
    }

    public void fetchSelfInfo() {
        fetchSelfInfo(false);
    }
}
