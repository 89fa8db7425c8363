/*
 * Builds the contact profile screen, which has a springback scroll view with a background-wall
 * header and an info content view, a title bar, a bottom action bar and a like label. In init the
 * views and listeners are set up, and then the presenter is started with the launching intent. The
 * presenter then pushes the loaded user back through showContactInfo2, which caches it. The
 * title-bar menu, like and triple-click handlers read that cached user and do nothing until it
 * arrives. Lifecycle calls are forwarded to each child view, and each resume reloads the
 * free-chance state, which comes back through showFreeChance.
 */
package vchat.contacts.detailv2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.kevin.core.utils.LogUtil

import org.greenrobot.eventbus.EventBus

import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.constant.Values
import vchat.common.entity.FreeChanceCheck
import vchat.common.event.LikeResultEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.helper.MultiClickViewHelper
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.presenter.UserFreeChanceContract
import vchat.common.presenter.UserFreeChancePresenter
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.UserActionDialog
import vchat.contacts.R
import vchat.contacts.detailv2.components.BackgroundWallView
import vchat.contacts.detailv2.components.ContactsDetailBottomView
import vchat.contacts.detailv2.components.ContactsInfoContentView
import vchat.contacts.detailv2.components.FickleTitleBar
import vchat.contacts.widget.pulltozoomview.PullToSpringbackBase

@Route(path = "/contacts/detail")
class ContactsDetailActivity : ForegroundActivity<ContactsDetailContract.IPresenter>(),
        ContactsDetailContract.IView, UserFreeChanceContract.View {

    /**
     * Set only by showContactInfo2. The like, triple-click and title-bar menu handlers check it
     * for null, so taps before the presenter delivers a user are ignored.
     */
    private var user: User? = null
    /**
     * Created in init and installed as the scroll view's header. Later calls use safe calls
     * because these fields are nullable.
     */
    private var backgroundWallView: BackgroundWallView? = null
    private var contactsInfoContentView: ContactsInfoContentView? = null

    override fun createPresenter(): ContactsDetailContract.IPresenter = ContactsDetailPresenter()

    override fun getLayoutId(): Int = R.layout.activity_contacts_detail

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        backgroundWallView = BackgroundWallView(this)
        contactsInfoContentView = ContactsInfoContentView(this)
        // The scroll view is looked up by id on every use rather than held in a field.
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setHeaderView(backgroundWallView)
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setScrollContentView(contactsInfoContentView)
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setBackgroundColor(Color.LTGRAY)
        (findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).layoutParams as ViewGroup.MarginLayoutParams).topMargin = BarUtils.getStatusBarHeight()
        expandActivity(1)
        BarUtils.setStatusBarLightMode(this, false)
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).setLightMode(false)
        // When the header is visible, the status bar is transparent and the title bar is not in
        // light mode. Once the header scrolls away, the status bar turns white with light mode,
        // and the header's own pause/resume follows its visibility.
        findViewById<SpringbackScrollView>(R.id.contacts_detail_scroll_view).setStateChangedListener(PullToSpringbackBase.IScrollStateChangedListener { visible ->
            LogUtil.i(TAG, "onHeaderStateChanged() visible== $visible")
            findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).setLightMode(!visible)
            BarUtils.setStatusBarColor(this@ContactsDetailActivity, if (visible) Color.TRANSPARENT else Color.WHITE)
            BarUtils.setStatusBarLightMode(this@ContactsDetailActivity, !visible)
            if (visible) {
                backgroundWallView?.onResume2()
            } else {
                backgroundWallView?.onPause2()
            }
        })
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).setContainerView(findViewById<FrameLayout>(R.id.contacts_detail_container_view))
        // The three callbacks handle back (finish), the menu (action dialog for the loaded user)
        // and edit (opens the self-info editor).
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).regClickCallback({ finish() }, {
            user?.let { user ->
                UserActionDialog.show3(supportFragmentManager, user)
            }
        }, {
            // Request code 1 reloads the contact when the edit screen returns OK
            ARouter.getInstance().build("/self/info/edit").navigation(this@ContactsDetailActivity, 1)
        })
        // Called after the header and content views exist. This matters because showContactInfo2
        // updates them through safe calls and would silently skip them if they were still null.
        mPresenter.start(intent)
        // The four listeners, in order, open chat, start a voice call, open chat with the tools
        // panel shown, and start a video call. Each one also records a click event.
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view).setActionListeners({ user ->
            gotoPrivateChatActivity2(user, false)
            Analytics.instance.trackClick("313", hashMapOf("uid" to user.userId.toString()))
        }, { user ->
            (getExtendPresenter(CallPresenter::class.java) as CallPresenter).callVoice(user, "4")
            Analytics.instance.trackClick("611", hashMapOf("uid" to user.userId.toString(), "type" to "1"))
        }, { user ->
            gotoPrivateChatActivity2(user, true)
            Analytics.instance.trackClick("614", hashMapOf("uid" to user.userId.toString()))
        }, { user ->
            (getExtendPresenter(CallPresenter::class.java) as CallPresenter).callVideo(user, "4")
            Analytics.instance.trackClick("611", hashMapOf("uid" to user.userId.toString(), "type" to "2"))
        })
        initLikeLabel()
        initMultiClickInfo()
    }

    /**
     * Opens the conversation screen keyed by the user's ryId. giveGift becomes key_auto_show_tools
     * as 1 or 0.
     */
    private fun gotoPrivateChatActivity2(user: User, giveGift: Boolean) {
        LogUtil.i(TAG, "gotoPrivateChatActivity() giveGift== $giveGift")
        val postcard = ARouter.getInstance().build("/message/conversation/detail")
        postcard.withString("targetId", user.ryId)
        postcard.withInt("type", Values.privateConversationType)
        postcard.withInt("key_auto_show_tools", if (giveGift) 1 else 0)
        postcard.navigation(this)
    }

    private fun initLikeLabel() {
        // Prefers the userId of the contact_bean parcelable and falls back to the user_id extra; 0
        // means neither was given. For example, with no contact_bean and user_id 42, userId is 42.
        var userId = intent.getParcelableExtra<UserBase>("contact_bean")?.userId ?: 0L
        if (userId == 0L) {
            userId = intent.getLongExtra("user_id", 0)
        }
        // The like label is hidden on the current user's own profile
        UserManager.getInstance().userInfo?.let {
            // If there is no logged-in user info, the label keeps its layout-defined visibility.
            findViewById<TextView>(R.id.label_like).visibility = if (it.userId == userId) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.label_like).setOnClickListener {
            user?.let {
                // Sends the opposite of the current flag. The cached user and the label change
                // only when onLikeResult reports success.
                mPresenter.setLike(it.userId, !it.isLike)
            }
        }
    }

    private fun initMultiClickInfo() {
        // Three clicks within 1000 ms on the info header
        MultiClickViewHelper().bindMultiClick(findViewById<ConstraintLayout>(R.id.contacts_simple_info_layout), 3, 1000L, object : MultiClickViewHelper.OnMultiClickListener {
            override fun onMultiClick(view: View) {
                user?.let {
                    mPresenter.requestInfoAction(it.userId)
                }
            }
        })
    }

    /**
     * Hides or shows the bottom bar, then recomputes how much height the info content may use.
     */
    override fun setBottomViewVisibility2(visible: Boolean) {
        LogUtil.i(TAG, "setBottomViewVisibility() visible== $visible")
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.visibility = if (visible) View.VISIBLE else View.GONE
        // Posted so the heights are read after the visibility change has been laid out.
        findViewById<FrameLayout>(R.id.contacts_detail_container_view).post {
            contactsInfoContentView?.let { infoContentView ->
                val displayHeight = findViewById<FrameLayout>(R.id.contacts_detail_container_view).height - (if (visible) findViewById<ViewGroup>(R.id.contacts_detail_bottom_view).height else 0)
                infoContentView.setDisplayHeight(displayHeight)
            }
        }
    }

    /**
     * On success, the new flag is stored in the cached user, the label gets the same styling as in
     * showContactInfo2, and the result is broadcast on EventBus as 1 (liked) or 0. On failure,
     * only the error message is shown.
     */
    override fun onLikeResult(isLike: Boolean, isSuccess: Boolean, errorMsg: String) {
        if (isSuccess) {
            user?.isLike = isLike
            findViewById<TextView>(R.id.label_like).setCompoundDrawablesWithIntrinsicBounds(if (isLike) R.mipmap.ic_item_like else R.mipmap.ic_item_unlike, 0, 0, 0)
            findViewById<TextView>(R.id.label_like).isSelected = isLike
            findViewById<TextView>(R.id.label_like).text = if (isLike) "已喜欢" else "喜欢TA"
            findViewById<TextView>(R.id.label_like).setTextColor(Color.parseColor(if (isLike) "#FF969998" else "#FFFF3578"))
            EventBus.getDefault().post(user?.let { LikeResultEvent(it.userId, if (isLike) 1 else 0) })
        } else {
            CommonToast.showLongToast(errorMsg)
        }
    }

    override fun finishSelf2() {
        LogUtil.i(TAG, "finishSelf()")
        finish()
    }

    /**
     * Caches the user and pushes it to the title bar, header, content view and bottom bar, then
     * styles the like label.
     */
    override fun showContactInfo2(user: User) {
        LogUtil.i(TAG, "showContactInfo() user== $user")
        this.user = user
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).updateUser2(user)
        backgroundWallView?.updateUser2(user)
        contactsInfoContentView?.updateUser2(user)
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.updateUser2(user)
        // This styling duplicates onLikeResult, so both must change together.
        findViewById<TextView>(R.id.label_like).setCompoundDrawablesWithIntrinsicBounds(if (user.isLike) R.mipmap.ic_item_like else R.mipmap.ic_item_unlike, 0, 0, 0)
        findViewById<TextView>(R.id.label_like).isSelected = user.isLike
        findViewById<TextView>(R.id.label_like).text = if (user.isLike) "已喜欢" else "喜欢TA"
        findViewById<TextView>(R.id.label_like).setTextColor(Color.parseColor(if (user.isLike) "#FF969998" else "#FFFF3578"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i(TAG, "onActivityResult() requestCode== $requestCode  resultCode== $resultCode")
        // Only the edit screen's request code 1 with an OK result triggers a reload; other results
        // are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mPresenter.reloadContact()
        }
    }

    /**
     * The presenters registered here are later fetched by class and cast in init and onResume.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
        registerExtendPresenter(UserFreeChancePresenter())
    }

    /**
     * Pauses the title bar, header, content view and bottom bar, mirroring onResume.
     */
    override fun onPause() {
        super.onPause()
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).onPause4()
        backgroundWallView?.onPause2()
        contactsInfoContentView?.onHide()
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.onPause()
    }

    override fun light(): Boolean {
        return false
    }

    /**
     * Resumes every child view, including the header even when it is scrolled out of view. It then
     * requests the free-chance state, whose result arrives in showFreeChance.
     */
    override fun onResume() {
        super.onResume()
        findViewById<FickleTitleBar>(R.id.contacts_detail_title_bar).onResume3()
        backgroundWallView?.onResume2()
        contactsInfoContentView?.onShow()
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.onResume()
        (getExtendPresenter(UserFreeChancePresenter::class.java) as UserFreeChancePresenter).loadFreeChance()
    }

    override fun showFreeChance(freeChance: FreeChanceCheck?) {
        // A null freeChance is passed to the bottom bar unchanged.
        findViewById<ContactsDetailBottomView>(R.id.contacts_detail_bottom_view)?.updateFreeChanceLabel(freeChance)
    }

    companion object {
        private const val TAG: String = "ContactsDetailActivity"
    }
}
