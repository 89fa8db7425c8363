/*
 * Runs the home screen: two tab pages, a floating message indicator, a match entrance with a
 * countdown, a profile-completion tip bar and an MCN floating entry. init sets the top padding,
 * sends the show analytics, asks the presenter to check the master type and MCN entry, and
 * registers for EventBus; onDestroyView unregisters it. Presenter callbacks such as
 * onBadgeChanged, onLoadFinished, showMessages and showMcnActive update the views. EventBus
 * handlers run on the main thread and feed new, recalled and cleared messages into the indicator.
 * The matchCountingDown flag is shared between the countdown callbacks and the entrance click
 * handler.
 */
package vchat.contacts.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import vchat.common.analytics.Analytics
import vchat.common.call.CallManager
import vchat.common.entity.KBanner
import vchat.common.entity.OnlineUser
import vchat.common.entity.response.GiftBroadCast
import vchat.common.entity.response.MasterActiveData
import vchat.common.entity.response.McnEnterActiveResponse
import vchat.common.event.BecomeGoddessEvent
import vchat.common.event.CallBusyMessageEvent
import vchat.common.event.ExitConversationEvent
import vchat.common.event.GetMessageEvent
import vchat.common.event.MasterMatchCancelEvent
import vchat.common.event.RecallMessageEvent
import vchat.common.event.RongyunDatabaseOpenedEvent
import vchat.common.im.RongyunUtily
import vchat.common.im.bean.DisplayMessage
import vchat.common.manager.ConfigManager
import vchat.common.manager.LocalH5Provider
import vchat.common.manager.MasterActiveManager
import vchat.common.manager.UserManager
import vchat.common.util.TimeFormatUtil
import vchat.common.viewmodel.MainViewModel
import vchat.common.web.WebUtil
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.ActiveDialog
import vchat.common.widget.dialog.MasterVerifyDialog
import vchat.contacts.R
import vchat.contacts.match.master.MasterMatchActivity
import vchat.contacts.recommended.RcmdBaseFragment
import vchat.contacts.widget.msgindicator.MessageIndicatorView

class HomeFragment: RcmdBaseFragment<HomePresenter>(), HomeContract.View {


    /**
     * Set to true by onBadgeChanged and to false by onLoadFinished; the entrance click reads it to
     * decide whether to open the match screen or show the wait toast.
     */
    private var matchCountingDown = false

    fun isMatchCountingDown(): Boolean = matchCountingDown


    /**
     * Picks the first unmet item in a fixed order: real-person status, avatar, recommend video,
     * background, common words. Only the real-person case relabels the action button. When a
     * message is chosen, the UserManager flags are set to the current userId, so later calls for
     * that user return early. If nothing is unmet, content stays empty and the layout keeps its
     * earlier visibility.
     */
    private fun refreshTipLayout() {
        // the tip is shown only once for the same user
        if (UserManager.syncFlag && UserManager.lastSyncTime == UserManager.getInstance().userInfo.userId) {
            return
        }
        val userInfo = UserManager.getInstance().userInfo
        var content = ""

        // Status 0 or 3 counts as unverified. The go_to_add click uses the same test, so the
        // button's target matches the text shown.
        if (userInfo.real_person_status == 0 || userInfo.real_person_status == 3) {
            requireView().findViewById<Button>(R.id.go_to_add).text = "去认证"
            content = "完成实名认证可以解锁更多权限"
        } else if (userInfo.avatarStatus == 0 || userInfo.avatarStatus == 3 && userInfo.avatar.contains("/avatar/default.png")) {
            content = "上传头像，去和心仪的TA聊天"
        } else if (userInfo.recommend_video_status == 0 || userInfo.recommend_video_status == 3) {
            content = "添加推荐视频，可获得更多推荐"
        } else if (userInfo.background_status == 1) {
            content = "添加3张照片墙，可获得更多推荐"
        } else if (userInfo.common_words_status == 1) {
            content = "丰富常用语可使聊天更加便捷"
        }
        if (content.isNotEmpty()) {
            // The flags are recorded only when a tip is actually shown, so a user with nothing to
            // complete is checked again each time the view is created.
            UserManager.syncFlag = true
            UserManager.lastSyncTime = UserManager.getInstance().userInfo.userId
            val tipLayout = requireView().findViewById<ViewGroup>(R.id.tip_layout)
            tipLayout.visibility = View.VISIBLE
            val tipTextView = requireView().findViewById<TextView>(R.id.tip_content)
            tipTextView.text = content
        }
    }

    /**
     * position is the tab index and is sent as a string, so tab 1 gives type "1".
     */
    private fun trackFemaleListShow(position: Int) {
        Analytics.instance.trackShow("femalelist_show", hashMapOf("type" to position.toString()))
    }

    /**
     * Loading is skipped until the IM SDK is ready; the RongyunDatabaseOpenedEvent handler calls
     * this again once the database opens.
     */
    private fun loadIndicatorMessages() {
        if (RongyunUtily.sdkReady) {
            mPresenter.loadIndicatorMessages()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onResume(tabFrom: String?) {
        super.onResume(tabFrom)
        // Only a non-empty tabFrom reaches the first page, and only when that page is a
        // PaidUserFragment.
        if (!tabFrom.isNullOrEmpty()) {
            val fragment = getPageFragment(0)
            if (fragment is PaidUserFragment) {
                fragment.noOp()
            }
        }
    }

    override fun showBanners(banners: List<KBanner>) {

    }


    override fun getPageClass(index: Int): Class<out Fragment> {
        // Index 0 gives PaidUserFragment and every other index gives ActiveUserFragment, so the
        // order here must match getTabTitles.
        return if (index == 0) PaidUserFragment::class.java else ActiveUserFragment::class.java
    }

    override fun getTabTitles(): Array<String?> {
        // Both entries are null when the fragment has no context.
        return arrayOf(context?.getString(R.string.common_text_user_list), context?.getString(R.string.home_tab_active_users))
    }

    override fun onTabClicked(position: Int) {
        trackFemaleListShow(position)
    }

    override fun onPageChanged(position: Int) {
        trackFemaleListShow(position)
    }

    override fun showMasterActive(data: MasterActiveData) {
        // childFragmentManager ties the dialog to this fragment rather than to the activity.
        ActiveDialog.newInstance(childFragmentManager, data)
    }

    override fun showMessages(messages: ArrayList<DisplayMessage>) {
        // view is null after onDestroyView, so a late presenter result is dropped instead of
        // throwing.
        view?.findViewById<MessageIndicatorView>(R.id.float_drag_view)?.setMessages(messages)
    }

    override fun onCountChanged(textViewCount: Int) {}

    override fun showOnlineUsers(userList: List<OnlineUser>?, totalCount: Int, timestamp: Long) {}

    override fun onRefreshDone() {

    }

    override fun showRollMessages(broadCasts: ArrayList<GiftBroadCast>?, rollContent: String) {

    }

    override fun showServerTime(time: String) {

    }


    override fun onDataUpdated() {
        TODO("Not yet implemented")
    }

    /**
     * Shows the floating image from floatImage, and a click opens jumpUrl through LocalH5Provider.
     * requireView throws if this is called while no view exists.
     */
    override fun showMcnActive(mcnActive: McnEnterActiveResponse) {
        Analytics.instance.trackShow("suspension_window_show")
        val mcnView = requireView().findViewById<FaceImageView>(R.id.mcn_enter_active)
        mcnView.visibility = View.VISIBLE
        mcnView.setImageUrl(mcnActive.floatImage)
        mcnView.setOnClickListener {
            Analytics.instance.trackClick("suspension_window_click")
            LocalH5Provider.getInstance().openUrlOrScheme(context, mcnActive.jumpUrl, "")
        }
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onError() {

    }

    override fun init(view: View?) {
        super.init(view)
        if(view!=null){
            val rootView=view.findViewById<View>(R.id.root_view)
            // The status bar height is added as top padding so the content starts below the status
            // bar.
            rootView?.setPadding(0,StatusBarUtil.getStatusBarHeight(context),0,0)
        }

        val userInfo = UserManager.getInstance().userInfo
        userInfo?.isOnline
        Analytics.instance.trackShow("home_show", hashMapOf("type" to "2"))
        trackFemaleListShow(0)
        mPresenter.checkMasterType()
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // On first load, checkMcnEnter is passed to dialog.reg rather than called directly; on
        // later loads it is called at once.
        if (mainViewModel.isFirstLoad) {
            val dialog = MasterVerifyDialog()
            dialog.reg {
                mPresenter.checkMcnEnter()
            }
            dialog.show(childFragmentManager)
        } else {
            mPresenter.checkMcnEnter()
        }
        MasterActiveManager.getInstance().showPendingActive()
        // Pairs with the unregister in onDestroyView. The handlers below touch views, so they
        // should only receive events while a view exists.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun becomeGoddessEvent(event: BecomeGoddessEvent) {
        // Becoming a goddess can change the master type, so the presenter checks it again.
        mPresenter.checkMasterType()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: RongyunDatabaseOpenedEvent?) {
        LogUtil.d("vchat_msg_ind", "data base open,get indicator messasges")
        loadIndicatorMessages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entrance is looked up as nullable, so a layout without it simply gets no click
        // handler.
        val entrance = requireView().findViewById<ImageView?>(R.id.master_match_entrance)
        entrance?.setOnClickListener {
            // An active call takes priority over the countdown check. Using activity as the
            // context means nothing starts while the fragment is detached.
            if (CallManager.getInstance().isBusy) {
                CommonToast.showLongToast("您已在通话中~")
            } else if (!isMatchCountingDown()) {
                activity?.let { context ->
                    Analytics.instance.trackClick("videomatch_click")
                    startActivity(Intent(context, MasterMatchActivity::class.java))
                }
            } else {
                CommonToast.showShortToast("倒计时结束后再使用一键视频吧")
            }
        }
        loadIndicatorMessages()

        // The branches follow the same order as refreshTipLayout, so the button opens the page for
        // the tip that was shown. Real-person and video open the verify_center URL, avatar and
        // background open profile edit, and common words opens the say-hi editor. An empty URL
        // opens nothing, but the tip is still hidden and tracked.
        requireView().findViewById<AppCompatButton>(R.id.go_to_add).setOnClickListener {
            if (UserManager.getInstance().userInfo.real_person_status == 0 || UserManager.getInstance().userInfo.real_person_status == 3) {
                val url = ConfigManager.getInstance().config.h5.verify_center
                if (!url.isNullOrEmpty()) {
                    WebUtil.openWebPage(activity, "", url)
                }
            } else {
               if(UserManager.getInstance().userInfo.avatarStatus == 0 || (UserManager.getInstance().userInfo.avatarStatus == 3 && UserManager.getInstance().userInfo.avatar.contains("/avatar/default.png"))){
                   ARouter.getInstance().build("/self/info/edit").navigation(context)
               }else  if(UserManager.getInstance().userInfo.recommend_video_status == 0 || UserManager.getInstance().userInfo.recommend_video_status==3){
                   val url = ConfigManager.getInstance().config.h5.verify_center
                   if (!url.isNullOrEmpty()) {
                       WebUtil.openWebPage(activity, "", url)
                   }
               }else if(UserManager.getInstance().userInfo.background_status==1){
                   ARouter.getInstance().build("/self/info/edit").navigation(context)
               }else if(UserManager.getInstance().userInfo.common_words_status==1){
                   ARouter.getInstance().build("/account/write_say_hi").navigation(context)
               }
            }
            trackGuideLayerClick("1")
            val tipLayout = requireView().findViewById<ViewGroup>(R.id.tip_layout)
            tipLayout.visibility = View.GONE
        }

        // Closing only tracks with btn_type "2" and hides the bar. The flags set in
        // refreshTipLayout keep it from showing again for this user.
        requireView().findViewById<AppCompatImageView>(R.id.tip_close_img).setOnClickListener {
            trackGuideLayerClick("2")
            val tipLayout = requireView().findViewById<ViewGroup>(R.id.tip_layout)
            tipLayout.visibility = View.GONE
        }
        // The tip bar is evaluated only for female users; for others it keeps the layout's default
        // visibility.
        if (UserManager.getInstance().userInfo.isFemaleUser) {
            refreshTipLayout()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newMessageComing(event: GetMessageEvent) {
        LogUtil.d("vchat_msg_ind", "new message")
        // Messages that arrive before the SDK is ready are not forwarded; they can appear later
        // through loadIndicatorMessages.
        if (RongyunUtily.sdkReady) {
            val messageIndicatorView = view?.findViewById<MessageIndicatorView?>(R.id.float_drag_view)
            messageIndicatorView?.onNewMessage(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getRecallMessage(messageEvent: RecallMessageEvent) {
        Log.d("vchat_conversation", "chehui activity")
        // A recall event without a message has no id to remove, so it is ignored.
        if (messageEvent.message == null) {
            return
        }
        view?.findViewById<MessageIndicatorView?>(R.id.float_drag_view)?.removeMessageById(messageEvent.message.messageId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataBaseOpened(event: ExitConversationEvent) {
        LogUtil.d("vchat_msg_ind", "data base open,get indicator messasges")
        // Removes every indicator entry for the exited conversation, with the id converted to a
        // string to match the indicator's keys.
        view?.findViewById<MessageIndicatorView?>(R.id.float_drag_view)?.removeUserMessages(event.conversationId.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newCallBusyMessageComing(event: CallBusyMessageEvent) {
        LogUtil.d("vchat_msg_ind", "new message")
        if (RongyunUtily.sdkReady) {
            view?.findViewById<MessageIndicatorView?>(R.id.float_drag_view)?.onNewMessage(event.message)
        }
    }

    override fun onLoadFinished() {
        // Clearing the flag re-enables the entrance click, and the normal image replaces the gray
        // one used during the countdown.
        matchCountingDown = false
        requireView().findViewById<ImageView>(R.id.master_match_entrance).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.master_match_entrance_img)
        }
        requireView().findViewById<TextView>(R.id.match_countdown).visibility = View.GONE
    }

    override fun onBadgeChanged(badge: Int) {
        // badge is in milliseconds, and integer division drops the remainder: 90500 becomes 90
        // seconds before formatting. Setting the flag makes entrance clicks show the wait toast
        // until onLoadFinished runs.
        val remaining = TimeFormatUtil.formatDurationChinese(badge / 1000)
        matchCountingDown = true
        requireView().findViewById<ImageView>(R.id.master_match_entrance).apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.master_match_entrance_gray_img)
        }
        requireView().findViewById<TextView>(R.id.match_countdown)
                .apply {
                    visibility = View.VISIBLE
                    text = remaining
                }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchCancelEvent(event: MasterMatchCancelEvent) {
        // After a match is cancelled, the presenter decides the entrance state again.
        mPresenter.showMatchEntrance()
    }

    /**
     * layer_type is 1 to 5 in the same order as the tip checks, or an empty string if none
     * applies. Here avatarStatus 0 or 3 alone gives "2", with no avatar path test. btn_type is "1"
     * for the action button and "2" for close.
     */
    fun trackGuideLayerClick(btnType: String) {
        val user = UserManager.getInstance().userInfo
        var s = ""
        if (user.real_person_status == 0 || user.real_person_status == 3) {
            s = "1"
        } else if (user.avatarStatus == 0 || user.avatarStatus == 3) {
            s = "2"
        } else if (user.recommend_video_status == 0 || user.recommend_video_status==3) {
            s = "3"
        } else if (user.background_status==1) {
            s = "4"
        } else if (user.common_words_status==1) {
            s = "5"
        }
        val map = HashMap<String, String>()
        map["layer_type"] = s
        map["btn_type"] = btnType

        Analytics.instance.trackClick("guide_layer_click", map)
    }

}
