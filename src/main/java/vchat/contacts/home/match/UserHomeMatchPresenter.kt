/*
 * Runs a random-match screen. startMatch first reads the user's VIP info to check the diamond
 * balance. If the balance is too low, it opens the recharge dialog and closes the view; otherwise
 * it asks the server to start a random match. The server's matchKey is kept so that stopMatch can
 * cancel that match, and a delayed 30-second timeout checks matchEnded before calling stopMatch.
 * requestMatch loads another user's profile for the view, and failures in the start and profile
 * requests are reported to the view through resetMatchTime.
 */
package vchat.contacts.home.match

import android.os.SystemClock

import com.brinotia.deercommon.bean.base.BaseResponse
import com.kevin.core.app.AppHandler
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil

import kotlinx.coroutines.withContext

import vchat.common.entity.ParallelMatch
import vchat.common.greendao.user.User
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.VipManager
import vchat.common.manager.VipManager.VipInfo
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.contacts.R

class UserHomeMatchPresenter : UserHomeMatchContract.IPresenter() {



    /**
     * Starts empty and is set by startRandomMatch from the server reply; stopMatch sends whatever
     * value it holds as match_key.
     */
    var matchKey = ""

    /**
     * acceptMatch and stopMatch set this, so it is what stops the 30-second timeout from cancelling
     * an accepted match, or a stopped one a second time.
     */
    var matchEnded = false
        private set

    override fun startMatch(byPassFreeTag: Boolean, isNnknown: Boolean) {
        LogUtil.d("UserHomeMatchPresenter", "startPredestinedMatch() 开始匹配")
        // Elapsed-realtime timestamp captured at the call and handed to the error paths of both
        // start steps.
        val start = SystemClock.elapsedRealtime()
        // 下面这段代码的直接作用是获取当前用户还有多少钻石, 真正目的是判断是否需要唤起充值
        exec(object : Exec<VipInfo?>(false) {

            override fun fetchValueSync(): VipInfo? = VipManager.instance.getVipInfoSafe()

            override fun onGetValueSuccessful(vipInfo: VipInfo?) {
                // A null VipInfo counts as 0 diamonds. For example, 49 diamonds without
                // byPassFreeTag opens recharge, shows the toast and finishes the view, while 50 or
                // more goes on to startRandomMatch.
                if ((vipInfo?.diamond
                                ?: 0L) < 50 && !byPassFreeTag) {
                    LocalH5Provider.getInstance().showRechargeDialogWithType(context,
                            "", "?from=41", "match")
                    CommonToast.showShortToast(R.string.diamond_no_enough_tips)
                    mView?.finishIfAlive()
                } else {
                    startRandomMatch(start, isNnknown)
                }
            }

            override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                resetMatchTime(start)
            }

        })
    }

    private fun startRandomMatch(start: Long, isNnknown: Boolean)
    {
        exec(false,
                object : DefaultCoroutineScopeExcetionListener() {
                    override fun onGetValueError(source: Exception, error: LocaleException) {
                        super.onGetValueError(source, error)
                        resetMatchTime(start)
                    }
                }) {
            val builder = RestClient.builder()
            builder.setUrl("/matche/user/userApi/startRandomMatch")
            // isNnknown true sends match_type 1, false sends 2.
            builder.addParam("match_type", if (isNnknown) 1 else 2)
            val parallelMatch = builder.buildSync(ParallelMatch::class.java).execute()
            // Stored before the timeout is posted, so a timeout-driven stopMatch cancels this
            // match's key.
            matchKey = parallelMatch.matchKey
            // Thirty seconds after the match starts, the match is cancelled as unmatched unless
            // acceptMatch or stopMatch has run by then.
            AppHandler.postToMainDelayed(Runnable {
                // The posted task is not removed by acceptMatch or stopMatch, so it reads the flag
                // when it fires.
                if (!matchEnded) {
                    stopMatch(false)
                }
            }, 30000)
        }
    }

    override fun acceptMatch() {
        matchEnded = true
    }

    override fun stopMatch(isMatched: Boolean) {
        matchEnded = true
        // The error path repeats the success path's toast and finishMatch, so the screen closes
        // whether or not the cancel request succeeds.
        execUntilEnd(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                if (!isMatched) {
                    CommonToast.showShortToast("未匹配到合适的TA，请稍后再试")
                }
                mView?.finishMatch()
            }
        }) {
            val builder = RestClient.builder()
            builder.setUrl("/matche/user/userApi/cancelRandomMatchCall")
            builder.addParam("match_key", matchKey)
            builder.buildSync(BaseResponse::class.java).execute()
            // The toast and view call run on the main dispatcher once the blocking cancel request
            // has returned.
            withContext(ExecPresenter.Main.mainDispatcher()) {
                if (!isMatched) {
                    CommonToast.showShortToast("未匹配到合适的TA，请稍后再试")
                }
                mView?.finishMatch()
            }
        }
    }

    override fun requestMatch(id: Long) {
        exec(false, object : DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                resetMatchTime(0)
            }
        }) {
            val builder = RestClient.builder()
            builder.setUrl("/matche/user/userApi/getOtherUserInfo")
            builder.addParam("slave_id", id)
            val user = builder.buildSync(User::class.java).execute()
            // The fetched User reaches the view only through this main-dispatcher switch.
            withContext(ExecPresenter.Main.mainDispatcher()) {
                mView?.onUserSelected(user)
            }
        }
    }

    /**
     * Shared failure reporter for the start and profile requests; requestMatch passes 0 because it
     * has no match start time.
     */
    private fun resetMatchTime(matchTime: Long) {
        mView?.onMatchFailed(0)
    }

}
