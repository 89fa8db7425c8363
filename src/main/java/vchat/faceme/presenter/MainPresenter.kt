/*
 * Decides the app's first screen at launch. checkPrivacyDialogShow reads a stored
 * privacy-agreement flag and either moves on at once or fetches start config from the server to
 * show the privacy dialog, closing the app if the config comes back null. start reads skip flags
 * from the intent, then sends the view to the fill-info page, the logged-in flow or the login
 * screen based on the stored user and its token.
 */
package vchat.faceme.presenter

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.JSONUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.withContext
import vchat.common.entity.response.ConfigInfo
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.faceme.application.LaunchTimeKeeper
import vchat.faceme.contract.MainContract

class MainPresenter : MainContract.Presenter() {
    /**
     * Set from the intent in start; when true, syncUserInfoWithCheck is called with false.
     */
    private var mSkipCheatCheat = false
    //跳过首页补填信息页面
    private var skipDialog = false

    override fun checkPrivacyDialogShow() {
        val agree = SPUtils.getInstance().getBoolean("KEY_PRIVACY_DIALOG_AGREE")
        // forceUpdate mirrors the agreement flag, so it stays false until the user has agreed.
        ConfigManager.getInstance().forceUpdate = agree
        if (agree) {
            LogUtil.i("otto_launch", "check agree")
            mView?.onPrivacyDialogNext()
        } else {
            // If the request throws, the listener moves on as if the user had agreed; only a null
            // result closes the app.
            exec(false, exceptionListener = object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
                override fun onGetValueError(source: Exception, error: LocaleException) {
                    mView?.onPrivacyDialogNext()
                }
            }) {
                val builder = RestClient.builder()
                builder.setUrl("/matche/common/commonApi/AppStart")
                val result = builder.buildSync(ConfigInfo::class.java).method
                if (result != null) { //如果没有报错就显示真的隐私弹窗
                    LogUtil.i("otto_launch", "check privacy switch:${result.commonConfig.privacy_dialog_huawei}")
                    // View callbacks from inside exec are switched to the main dispatcher.
                    withContext(ExecPresenter.getMainDispatcher()) {
                        mView?.onShowPrivacyDialog(result)
                    }
                } else {//如果出现错误，则直接关闭app
                    withContext(ExecPresenter.getMainDispatcher()) {
                        mView?.onCloseApp()
                    }
                }
            }
        }
    }

    override fun start(intent: Intent?) {
        // A null intent gives false here, and the value reaches onLogin inverted.
        val isLauncher = (intent?.action == Intent.ACTION_MAIN) &&
                (intent?.action!= Intent.CATEGORY_LAUNCHER)
        // With a null intent both skip flags keep their earlier values.
        if (intent!=null){
            skipDialog = intent.getBooleanExtra("key_skip_home_fill_page",false)
            mSkipCheatCheat = intent.getBooleanExtra("key_skip_check_cheat", false)
        }
        val user = UserManager.getInstance().userInfo

        // A user whose token is null or empty counts as logged out and goes to login.
        if (user != null && !user.token.isNullOrEmpty()) {
            //有用户登录信息
            Log.e("milo3","start: =====start milo2--->= user 存在 user.nickname 为空  ，跳转个人信息页面 user?.firstSubmit -> ${user?.firstSubmit} fromLauncher-->$isLauncher ${skipDialog}")
            // firstSubmit of 1 sends the user to the fill-info page unless the intent asked to
            // skip it.
            if (user?.firstSubmit == 1 && !skipDialog) {
                LaunchTimeKeeper.getInstance().finishLaunch()
                mView?.onFill()
            } else {
                Log.e("milo2","start: =====start milo2--->= user 存在 user.nickname 不为空  初始化容云-->,调用getSelfInfo接口 fromLauncher---> $isLauncher")
                // IM and analytics start with the stored user before the server sync runs.
                UserManager.getInstance().initImAndAnalytics(UserManager.getInstance().userInfo)
                UserManager.getInstance().syncUserInfoWithCheck(!mSkipCheatCheat)
                mView?.onLogin(!isLauncher)
                // In this branch finishLaunch runs after the view callback, while the other two
                // branches call it first.
                LaunchTimeKeeper.getInstance().finishLaunch()
            }
        } else {
            Log.e("milo2","start: =====start milo2--->= user 不存在 fromLauncher--->\"+fromLauncher")
            LaunchTimeKeeper.getInstance().finishLaunch()
            mView?.onShowLogin()
        }
    }
}
