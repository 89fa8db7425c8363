/*
 * Pages through a lure cover's users three at a time and drives the dialog view: start shows the
 * saved page and the product, refresh downloads and shows the next page, and either one falls back
 * to onPay when no full page is available. The page index is written back to the cover, so a later
 * start on the same cover resumes there. Two preference counters track wheel switches and closes.
 */
package vchat.contacts.lure

import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import vchat.common.entity.LureCover
import vchat.common.entity.LureCoverUsers
import vchat.common.entity.LureInfo
import vchat.common.lure.LureManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException

class LureDialogPresenter(info: LureInfo?) : LureDialogContract.Presenter() {
    val lureInfo: LureInfo? = info
    private val cover: LureCover? = info?.covers
    private var flowPage = 0

    /**
     * Returns null with no cover, when the page would run past the list, or on any exception. A
     * partial last page is dropped: with 7 users, page 2 needs indices 6 to 9, so it yields null.
     * With fetchOnly false, it waits for every download; a failed download is only logged, and the
     * page is still returned.
     */
    internal suspend fun getNextSub(fetchOnly: Boolean, page: Int): List<LureCoverUsers>? {
        val cover = cover ?: return null
        // three cover users per page
        val start = page * 3
        val end = (page + 1) * 3
        try {
            if (end > cover!!.coverUsers.size) {
                return null
            }
            val subs = cover!!.coverUsers.subList(start, end)
            if (fetchOnly) {
                return subs
            }
            val deferreds = subs.map { lureCoverUsers ->
                async {
                    try {
                        LureManager.getInstance().downloadCoverVideo(lureCoverUsers)
                    } catch (e: Exception) {
                        LogUtil.e("devlog", "", e)
                    }
                }
            }
            deferreds.forEach { it.await() }
            return subs
        } catch (e: Exception) {
        }
        return null
    }

    override fun start() {
        // The fetchOnly call below shows the resumed page without downloading its videos.
        flowPage = cover?.flowPage ?: 0
        execWorkUntilEnd {
            val info = lureInfo ?: return@execWorkUntilEnd
            val subs = getNextSub(true, flowPage)
            withContext(ExecPresenter.mainDispatcher) {
                if (subs != null) {
                    mView?.showCoverUsers(subs)
                } else {
                    mView?.onPay()
                }
                mView?.showProduct(info.product)
            }
        }
    }

    override fun refresh() {
        execWorkUntilEnd {
            // The page index advances only when a full next page loaded, so a failed refresh
            // leaves the position unchanged.
            val nextSub = getNextSub(false, flowPage + 1)
            if (nextSub != null) {
                flowPage++
                cover?.flowPage = flowPage
            }
            withContext(ExecPresenter.mainDispatcher) {
                if (nextSub != null) {
                    mView?.showCoverUsers(nextSub)
                } else {
                    mView?.onPay()
                }
            }
        }
    }

    override fun switch2Wheel() {
        execUntilEnd(false) {
            // The count persists in preferences across dialogs: stored 0 becomes 1 (odd) and the
            // wheel is shown; the next switch stores 2 and it is not.
            val switch_wheel_click = it.spUtils.getInt("model_lure_dialog_wheel_switch", 0)
            val switch_wheel_click_count = switch_wheel_click + 1
            it.spUtils.put("model_lure_dialog_wheel_switch", switch_wheel_click_count)
            withContext(ExecPresenter.mainDispatcher) {
                if (switch_wheel_click_count % 2 == 0) {
                    //不展示轮盘
                } else {
                    mView?.showWheel()
                }
            }
        }
    }

    override fun close() {
        // onClose also runs from the error listener, so the dialog closes even if the preference
        // update fails.
        execUntilEnd(false, object : ExecPresenter.DefaultCoroutineScopeExcetionListener() {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                super.onGetValueError(source, error)
                mView?.onClose()
            }
        }) {
            val wheel_click = it.spUtils.getInt("model_lure_dialog_wheel_click", 0)
            val wheel_click_count = wheel_click + 1
            it.spUtils.put("model_lure_dialog_wheel_click", wheel_click_count)
            withContext(ExecPresenter.mainDispatcher) {
                LogUtil.d("devlog", wheel_click_count.toString())
                if (wheel_click_count % 2 == 0) {
                    //不展示轮盘
                }
                mView?.onClose()
            }
        }
    }

}
