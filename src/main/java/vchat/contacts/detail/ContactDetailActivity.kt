/*
 * Shows one contact's profile page. `loadContact` works out which user the launching intent names,
 * sets `relation`, and asks the presenter to load that user. The View callbacks then fill the page
 * (`onUserUpdate`) or show a retry view (`showUserNotFound`). `onUserUpdate` ends by calling
 * `getVipInfo`, whose answer arrives through `showVipInfo`. The block/unblock menu it builds is
 * kept in `popupWindow` so that `dismissPopup` and `onDestroy` can close it.
 */
package vchat.contacts.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.contacts_detail_activity.*
import vchat.common.analytics.Analytics
import vchat.common.call.CallPresenter
import vchat.common.constant.Values
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBase
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.manager.VipManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.util.TagUtils
import vchat.common.widget.ListMenu
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R

class ContactDetailActivity : ForegroundActivity<ContactsDetailContract.Presenter>(),
    ContactsDetailContract.View {
    /**
     * Holds the most recently built "more" menu. `dismissPopup` clears it, while `onDestroy` only
     * dismisses it if it is still showing.
     */
    var popupWindow: PopupWindow? = null
    // 0: another user, 1: the current user, 2: a system user
    private var relation = 0

    override fun createPresenter(): ContactsDetailContract.Presenter? {
        return ContactsDetailPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)
        setContentView(R.layout.contacts_detail_activity)
        loadContact(intent, true)
    }

    private fun loadContact(intent: Intent, show: Boolean) {
        // Hides the content and error views until `onUserUpdate` or `showUserNotFound` shows them
        // again, so a reused instance from `onNewIntent` does not keep the previous contact on
        // screen.
        group.visibility = View.GONE
        voice_btn.visibility = View.GONE
        error_view.visibility = View.GONE
        title_bar.toolbar.leftImage.setColorFilter(0xFF1E1E1E.toInt())
        // The id is resolved in order: the parcelable's `userId`, then the `user_id` extra, then
        // the scheme's `userId` query value, and finally the `ry_id` extra. For example, an intent
        // with no bean and `user_id` 42 loads uid 42 and never reads the scheme.
        val user: UserBase? = intent.getParcelableExtra<UserBase>("contact_bean")
        var uid = user?.userId ?: 0L
        if (uid == 0L) uid = intent.getLongExtra("user_id", 0)
        if (uid == 0L) {
            val uri: Uri? = SchemeManager.getInstance().getSchemeUri(intent)
            if (uri != null) {
                val paramUserId =
                    SchemeManager.getInstance().getQueryParam(uri, "userId")
                if (!TextUtils.isEmpty(paramUserId)) {
                    // The query value is parsed as a Long. A value that is not a number counts as
                    // zero.
                    uid = paramUserId.toLongOrNull() ?: 0L
                }
            }
        }
        // Only a positive uid is loaded by uid. A negative value parsed from the query falls
        // through to the `ry_id` branch.
        if (uid > 0) {
            relation = if (uid == UserManager.getInstance().userInfo.userId) {
                1
            } else if (User.getSystemUserByUid(uid) != null) {
                2
            } else {
                0
            }
            mPresenter.loadUser(uid, null)
        } else {
            val ryId = intent.getStringExtra("ry_id")
            // With neither a positive uid nor a `ry_id` there is nothing to show, so the page
            // closes and skips the listener setup below.
            if (TextUtils.isEmpty(ryId)) {
                finish()
                return
            }
            relation = if (ryId == UserManager.getInstance().userInfo.ryId) {
                1
            } else if (User.getSystemUserByRyId(ryId) != null) {
                2
            } else {
                0
            }
            mPresenter.loadUser(null, ryId)
        }
        // The toolbar title fades in once the page is scrolled and fades out again at the top. Its
        // starting alpha of 0 is set at the end of `loadContact`.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 0) {
                title_bar.toolbar.leftTitle.animate().alpha(1f).start()
            } else {
                title_bar.toolbar.leftTitle.animate().alpha(0f).start()
            }
            LogUtil.info("devuser", "$scrollX,$scrollY,$oldScrollX,$oldScrollY")
        })
        // For the current user, the page closes right after the load request has been sent.
        if (relation == 1) {
            finish()
        }
        title_bar.toolbar.leftTitle.alpha = 0f
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused for a new contact, and `loadContact` resets the views before the
        // new load starts.
        loadContact(intent, false)
    }

    override fun showUserNotFound() {
        error_view.visibility = View.VISIBLE
        // The retry button runs `loadContact` again with the activity's `intent` property.
        error_view.btn.setOnClickListener { loadContact(intent, false) }
    }

    override fun onUserUpdate(item: ContactsDetailContract.Item) {
        val user = item.user

        group.visibility = View.VISIBLE
        voice_btn.visibility = View.VISIBLE
        title_bar.toolbar.setLeftTitle(user.getShowRemarkName())
        page.user = user

        val age: Int? = user.age
        // Age is shown only from 18 up. An age of 17 or a null age leaves the text empty.
        if (age != null && age >= 18) {
            sex_text_view.text = age.toString()
        } else {
            sex_text_view.text = ""
        }

        // A sex of 1 or 2 picks an icon. Any other value keeps 0, which sets no start drawable.
        var sexIcon = 0
        when (user.sex) {
            1 -> sexIcon = R.drawable.common_icon_male
            2 -> sexIcon = R.drawable.common_icon_female
        }
        // The diamond count is shown only when it is positive and the viewer is an online master
        // user.
        if (user.diamond > 0 && UserManager.getInstance().userInfo.isOnLineMasterUser) {
            diamond.text = user.diamond.toString()
            diamond.visibility = View.VISIBLE
        } else {
            diamond.visibility = View.GONE
        }

        sex_text_view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            sexIcon,
            0,
            0,
            0
        )
        id_view.text = getString(R.string.contact_detail_id, user.nick_id)
        block_image.visibility = if (user.isBlock()) View.VISIBLE else View.GONE
        if (user.isVerifiedUser) {
            iv_verify.visibility = View.VISIBLE
        } else {
            iv_verify.visibility = View.GONE
        }

        head.bind(user, 0)
        // Tapping the avatar opens the preview with the same avatar URL as both the full image and
        // the thumbnail.
        head.setOnClickListener { view ->
            val card =
                ARouter.getInstance().build("/contacts/headerpreview")
            card.withString("url", user.avatar)
            card.withString("Thumbnail", user.avatar)
            card.navigation(this)
        }
        name.text = user.getShowRemarkName()

        vip_image.visibility = if (user.vip != 0) View.VISIBLE else View.GONE

        name.setUserNameColor(user, 0xFF212121.toInt())
        signature.text = user.signOrDefault

        // The gift button is shown only to viewers who are neither MCN nor online master users.
        // The gift screen is opened for a result with request code 10001.
        if (!UserManager.getInstance().userInfo.isMcnUser && !UserManager.getInstance().userInfo.isOnLineMasterUser) {
            gift.visibility = View.VISIBLE
            gift.setOnClickListener {
                val card = ARouter.getInstance().build("/message/gift")
                card.withParcelable("user_base", user)
                card.navigation(this@ContactDetailActivity, 10001)
            }
        }

        message.setOnClickListener {
            Analytics.instance.trackClick("313",
                hashMapOf("uid" to user.userId.toString()))

            val card = ARouter.getInstance().build("/message/conversation/detail")
            card.withString("targetId", user.ryId)
            card.withInt("type", Values.privateConversationType)
            card.navigation(this@ContactDetailActivity)
        }

        // The tag layout is cleared before refilling, so repeated updates do not stack duplicate
        // tag views.
        val tags = TagUtils.getTagNamesByIds(user.interests)
        if (tags != null && tags.isNotEmpty()) {
            tag_tip.visibility = View.VISIBLE
            tag_layout.visibility = View.VISIBLE
            tag_layout.removeAllViews()

            for (tag in tags) {
                val t = View.inflate(this, R.layout.user_detail_tag_text, null) as TextView
                t.text = tag
                tag_layout.addView(t)
            }

        } else {
            tag_tip.visibility = View.GONE
            tag_layout.visibility = View.GONE
        }

        voice_btn.setOnClickListener {
            // The call goes through the `CallPresenter` registered in `onCreateExtendPresenters`.
            getExtendPresenter(CallPresenter::class.java).callVideo(user, "4")
            Analytics.instance.trackClick("611", HashMap<String, String>().apply {
                put("uid", user.userId.toString())
                put("type", "1")
            })
        }

        val voice = item.voice

        // The voice section appears only when the item carries voice data, and `onPause` stops its
        // playback.
        if (voice != null) {
            chat_tag_layout.visibility = View.VISIBLE
            chat_tag_layout.setData(voice)

        } else {
            chat_tag_layout.visibility = View.GONE

        }

        // The "more" menu is offered only for other users. For the current user or a system user,
        // the whole right toolbar area is hidden.
        if (relation == 0) {
            title_bar.toolbar.setRightImage1(R.mipmap.contact_detail_right_more)
            title_bar.toolbar.rightImage1Click(View.OnClickListener { v ->
                val menu: ListMenu.Builder = ListMenu.builder()
                // Block asks for confirmation first and calls `addContact` on OK. Unblock calls
                // `deleteContact` straight away with no dialog.
                if (!user.isBlock) {
                    menu.addItems(ListMenu.Item(
                        R.string.contacts_detail_more_block,
                        ListMenu.OnClickListener {
                            dismissPopup()
                            val tipsDialogBuilder = TipsDialog.builder()
                            tipsDialogBuilder.setTitleText(R.string.contacts_detail_block_title)
                            tipsDialogBuilder.setContentText(
                                getString(
                                    R.string.contacts_detail_block_summary,
                                    user.getShowRemarkName()))
                            tipsDialogBuilder.setOkText(R.string.contacts_detail_block_btn)
                            tipsDialogBuilder.setOkListener { _, _ ->
                                mPresenter.addContact()
                                return@setOkListener false
                            }
                            tipsDialogBuilder.build(this)
                                .show()
                        }
                    ))
                } else {
                    menu.addItems(ListMenu.Item(
                        R.string.contacts_detail_more_unblock,
                        ListMenu.OnClickListener {
                            dismissPopup()
                            mPresenter.deleteContact()
                        }
                    ))
                }
                // The menu is rebuilt on every tap from the `user` captured by this `onUserUpdate`
                // call, so its label follows that user's block flag until the next update.
                popupWindow = menu.build(this)
                // The menu is anchored to the top-end corner, offset 40dp horizontally, with its y
                // set to the bottom of the icon.
                if (!isFinishing && popupWindow != null) popupWindow!!.showAtLocation(
                    title_bar.toolbar.rightImage1, Gravity.TOP or Gravity.END,
                    DensityUtil.dp2px(this, 40f), title_bar.toolbar.rightImage1.bottom
                )
            })
        } else {
            title_bar.toolbar.rightLayout.visibility = View.GONE
        }
        // VIP data is requested after every user update, and the reply is handled in
        // `showVipInfo`.
        mPresenter.getVipInfo()
    }

    override fun showVipInfo(user: User?, vipInfo: VipManager.VipInfo?) {
        // The cost row needs all of these: VIP info present with a positive `oneDollarDiamonds`, a
        // loaded user, a viewer who is not an online master, and a positive video charge. For
        // example, a charge of 30 shows "30".
        if (vipInfo != null && vipInfo.oneDollarDiamonds!! > 0 && user != null
            && !UserManager.getInstance().userInfo.isOnLineMasterUser && user.videoChargeNum > 0) {
            user_cost_layout.visibility = View.VISIBLE
            video_cost.text = user.videoChargeNum.toString()
        }
        // This check must run after the cost row has been decided. It hides the surrounding
        // section only when both the cost row and the diamond view are hidden.
        if (user_cost_layout.visibility == View.GONE && diamond.visibility == View.GONE) {
            dynamic_layout.visibility = View.GONE
        }
    }

    override fun light(): Boolean {
        return true
    }


    override fun onPause() {
        super.onPause()
        LogUtil.info("devuser", "")
        // Playback of the voice section stops whenever the page leaves the foreground.
        chat_tag_layout?.stopPlayback()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.info("devuser", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // A menu still showing at destroy time is closed here so its window does not outlive the
        // activity.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun dismissPopup() {
        // Dismissing is skipped once the activity is finishing or destroyed. After a dismiss, the
        // reference is cleared so that the next tap builds a fresh menu.
        if (!isFinishing && !isDestroyed) {
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
                popupWindow = null
            }
        }
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        // This registration must happen before `voice_btn` is tapped, because its click handler
        // looks up the `CallPresenter` by class.
        registerExtendPresenter(CallPresenter())
    }
}
