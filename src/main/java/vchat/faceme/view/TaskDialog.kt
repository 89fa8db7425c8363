/*
 * Shows a centered dialog with a task list and a seven-day sign-in panel, switchable by tabs when
 * both are present. show() packs the lists into fragment arguments, onCreate reads them back and
 * picks the starting tab in initTabStatus, and onViewCreated wires the RecyclerView, the tab
 * clicks and the sign-in views. A sign-in goes through sign() to the presenter, and
 * onSignInSuccess marks today's entry signed in the local list and redraws the panel. Task clicks
 * go through turnPage to app screens or web pages, and the close paths call
 * dismissAllowingStateLoss, which also runs the callback stored by reg.
 */
package vchat.faceme.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.app.AppManager
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import java.util.HashMap

import vchat.common.analytics.Analytics
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData
import vchat.common.manager.SchemeManager
import vchat.common.manager.UserManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.provider.PageNavigation
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindAdapter
import vchat.common.recycler.BindViewHolder
import vchat.common.web.view.WebActivity
import vchat.common.widget.FaceToast
import vchat.common.widget.SignInItemView
import vchat.faceme.R
import vchat.faceme.contract.TaskDialogContract
import vchat.faceme.presenter.TaskDialogPresenter

class TaskDialog: CenterFragmentDialog<TaskDialogContract.Presenter>(), TaskDialogContract.View {
    /**
     * Read from the arguments in onCreate; null when show() got a null or empty list, because
     * empty lists are never put in the bundle.
     */
    var tasks: MutableList<TaskItemData>? = null
    var signInInfo: MutableList<SignInItemData>? = null
    /**
     * signDiamond and signDay are filled by resetSignInUi from the entry flagged as today and read
     * by sign() for analytics and the presenter call; both stay 0 until resetSignInUi runs with
     * sign-in data.
     */
    var signDiamond = 0
    var signDay = 0
    /**
     * These four constants are the btnLink values that turnPage matches to in-app screens; any
     * other link is treated as a web address.
     */
    val USER_NEWS = "user_news"
    val MESSAGE = "message"
    val MAIN_TAB = "index"
    val SELF_INFO_EDIT = "user_profile"
    /**
     * True when the sign-in tab is the one shown; set once by initTabStatus and then flipped only
     * by the tab clicks, which exist only when both lists are non-empty.
     */
    var isSignInShow: Boolean = false
    /**
     * Stored by reg and invoked after each call to dismissAllowingStateLoss on this dialog.
     */
    var dismissCallback: (() -> Unit)? = null
    var isMineSignIn: Boolean? = false

    companion object {
        /**
         * Returns the dialog so the caller can still attach a dismiss callback with reg. A
         * non-empty list must be an ArrayList at runtime, or the cast throws ClassCastException.
         */
        fun show(fragmentManager : FragmentManager, tasks: MutableList<TaskItemData>?,
                 signInInfo: MutableList<SignInItemData>?, isMineSignIn: Boolean): TaskDialog {
            return TaskDialog().also { fragment ->
                val bundle = Bundle()
                if (!tasks.isNullOrEmpty()) {
                    bundle.putParcelableArrayList("task_list", tasks as ArrayList<TaskItemData>)
                }
                if (!signInInfo.isNullOrEmpty()) {
                    bundle.putParcelableArrayList("signin_list", signInInfo as ArrayList<SignInItemData>)
                }
                // The flag is always written, so onCreate reads false only when the caller passed
                // false.
                bundle.putBoolean("signin_mine", isMineSignIn)
                fragment.arguments = bundle
                LogUtil.info("robin_task", "show")
                fragment.show(fragmentManager)
            }
        }
    }

    override fun createPresenter(): TaskDialogContract.Presenter {
        return TaskDialogPresenter()
    }

    /**
     * Binds one TaskItemData per row; only clicks on the row button are forwarded, to
     * clickListener1 set in onViewCreated.
     */
    private val mAdapter = object: BindAdapter<TaskItemData>() {

        override fun bind(holder: BindViewHolder<TaskItemData>, item: TaskItemData, position: Int) {
            holder.setItemClickListeners(R.id.task_btn)
            item.apply {
                holder.getView<FaceImageView>(R.id.task_logo).setImageUrl(icon)
                holder.setText2(vchat.video.R.id.task_title, name)
                holder.setText2(R.id.task_des, desc)
                holder.setText2(R.id.task_btn, btnText)
                holder.setText2(R.id.task_reward, "+${awardNum}")
                // Both branches set visibility because rows are recycled: a row hidden for an
                // awardNum of 0 must be shown again when it is reused for a task with, say,
                // awardNum 20, which displays "+20".
                if (awardNum <= 0) {
                    holder.getView<AppCompatTextView>(R.id.task_reward).visibility = View.GONE
                    holder.getView<AppCompatImageView>(R.id.task_diamond).visibility = View.GONE
                } else {
                    holder.getView<AppCompatTextView>(R.id.task_reward).visibility = View.VISIBLE
                    holder.getView<AppCompatImageView>(R.id.task_diamond).visibility = View.VISIBLE
                }
            }
        }

        override val layoutId: Int
            get() = R.layout.view_taskitem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info("robin_task", "onCreate")
        // Arguments are parsed before any view exists, so initTabStatus has its data when
        // onViewCreated later calls resetLayout.
        arguments?.apply {
            tasks = getParcelableArrayList("task_list")
            if (tasks != null && tasks.isNullOrEmpty() == false) {
                // The task names are joined with a comma after each one, so tasks named A and B
                // are tracked as "A,B,".
                val taskNames = StringBuilder()
                tasks?.forEach {
                    taskNames.append(it.name).append(',')
                }
                Analytics.instance.trackShow("task_home_show", HashMap<String, String>().also {
                    it["taskname"] = taskNames.toString()
                })
            }
            signInInfo = getParcelableArrayList("signin_list")
            if (!signInInfo.isNullOrEmpty()) {
                Analytics.instance.trackEvent("signin_window_home_show", null)
            }
            isMineSignIn = getBoolean("signin_mine")
            initTabStatus()
        }
    }

    /**
     * Picks the opening tab. Opened with isMineSignIn true, it shows sign-in; with both lists
     * present, it shows sign-in only if today's entry is not yet signed. Otherwise it is true only
     * for a non-null empty task list and false when tasks is null. For a single kind of data,
     * resetLayout ignores this flag.
     */
    private fun initTabStatus() {
        isSignInShow = if (isMineSignIn == true) {
            true
        } else if (!tasks.isNullOrEmpty() && !signInInfo.isNullOrEmpty()) {
            !signedToday()
        } else {
            tasks?.isEmpty() == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.dialog_task, container, false)

    /**
     * Disables the sign button first, then marks today's unsigned entry as signed in the local
     * list. The redraw by resetSignInUi then finds nothing left to sign, disables the button and
     * sets its success text. The toast shows the diamond count passed in.
     */
    override fun onSignInSuccess(diamond: Int) {
        val signInButton: TextView = requireView().findViewById<TextView>(R.id.sign_btn)
        signInButton.isClickable = false
        // Only the local copy changes here, so signedToday and signedAll report true afterwards
        // without reloading data.
        signInInfo?.apply {
            forEach { data ->
                if (data.hasSign != 1 && data.isToday == 1) {
                    data.hasSign = 1
                }
            }
            resetSignInUi()
        }
        (AppManager.getInstance().currentActivity)?.run {
            FaceToast.showToast(this, "签到成功\n钻石x${diamond}", 2000L)
        }
    }

    override fun onSignInFailed() {
    }

    /**
     * RecyclerView setup must come before resetLayout and resetSignInUi, which only switch
     * visibility and bind the sign-in views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.info("robin_task", "onViewCreated")
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycler_task).layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(requireContext().resources.getDrawable(R.drawable.list_task_dialog_item_divider))
        requireView().findViewById<RecyclerView>(R.id.recycler_task).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(R.id.recycler_task).adapter = mAdapter
        mAdapter.clickListener1 = (object : BaseBindAdapter.OnItemChildClickListener1{
            override fun onItemClick(t: Any, v: View) {
                turnPage(t as TaskItemData)
            }
        })
        tasks?.let {
            mAdapter.setData(it)
        }

        resetLayout()
        resetSignInUi()

        // tab
        if (!tasks.isNullOrEmpty() && !signInInfo.isNullOrEmpty()) {
            requireView().findViewById<TextView?>(R.id.task_title)?.setOnClickListener {
                if (isSignInShow) {
                    isSignInShow = false
                    resetLayout()
                }
            }
            requireView().findViewById<AppCompatTextView>(R.id.signin_title).setOnClickListener {
                if (!isSignInShow) {
                    isSignInShow = true
                    resetLayout()
                }
            }
        }
        // close
        requireView().findViewById<ImageView?>(R.id.dialog_close)?.apply {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun reg(dismissCallback: () -> Unit) {
        this.dismissCallback = dismissCallback
    }

    /**
     * Sets which header, indicator and content area are visible. With both lists, isSignInShow
     * picks the highlighted tab, drawn in the first color with the other header in the muted
     * color. With one list, its header is shown alone, both indicators are hidden and only its
     * content area is visible. With neither, nothing is changed.
     */
    private fun resetLayout() {
        if (!tasks.isNullOrEmpty() && !signInInfo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.task_title).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.signin_title).visibility = View.VISIBLE
            if (isSignInShow) {
                requireView().findViewById<View>(R.id.task_indicator).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.signin_indicator).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.task_layout).visibility = View.INVISIBLE
                requireView().findViewById<ViewGroup>(R.id.recycler_task).visibility = View.INVISIBLE
                requireView().findViewById<ViewGroup>(R.id.signin_layout).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.signin_title).setTextColor(Color.parseColor("#FFFF3B72"))
                requireView().findViewById<AppCompatTextView>(R.id.task_title).setTextColor(Color.parseColor("#FF626665"))
            } else {
                requireView().findViewById<View>(R.id.task_indicator).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.signin_indicator).visibility = View.INVISIBLE
                requireView().findViewById<ViewGroup>(R.id.task_layout).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.recycler_task).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.signin_layout).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.signin_title).setTextColor(Color.parseColor("#FF626665"))
                requireView().findViewById<AppCompatTextView>(R.id.task_title).setTextColor(Color.parseColor("#FFFF3B72"))
            }
        } else if (!tasks.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.task_title).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.task_title).setTextColor(Color.parseColor("#FFFF3B72"))
                requireView().findViewById<TextView>(R.id.signin_title).visibility = View.GONE
                requireView().findViewById<View>(R.id.task_indicator).visibility = View.GONE
                requireView().findViewById<View>(R.id.signin_indicator).visibility = View.GONE
                requireView().findViewById<ViewGroup>(R.id.task_layout).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.recycler_task).visibility = View.VISIBLE
                requireView().findViewById<ViewGroup>(R.id.signin_layout).visibility = View.INVISIBLE
        } else if (!signInInfo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.task_title).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.signin_title).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.signin_title).setTextColor(Color.parseColor("#FFFF3B72"))
            requireView().findViewById<View>(R.id.task_indicator).visibility = View.GONE
            requireView().findViewById<View>(R.id.signin_indicator).visibility = View.GONE
            requireView().findViewById<ViewGroup>(R.id.task_layout).visibility = View.INVISIBLE
            requireView().findViewById<ViewGroup>(R.id.recycler_task).visibility = View.INVISIBLE
            requireView().findViewById<ViewGroup>(R.id.signin_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Draws the seven sign-in days from signInInfo and does nothing when it is null. Indexes 0 to
     * 6 are read directly, so a non-null list needs at least seven entries, or elementAt throws
     * IndexOutOfBoundsException.
     */
    private fun resetSignInUi() {
        signInInfo?.apply {
            var canSign = false
            // canSign becomes true when any entry is today and unsigned. signDiamond and signDay
            // come from the last entry flagged as today, with signDay counted from 1: today at
            // index 2 with diamond 5 gives signDay 3 and signDiamond 5.
            forEachIndexed { index, data ->
                if (data.hasSign != 1 && data.isToday == 1) {
                    canSign = true
                }
                if (data.isToday == 1) {
                    signDiamond = data.diamond
                    signDay = index + 1
                }
            }
            if (elementAt(6).hasSign != 1 && elementAt(6).isToday == 1) {
                canSign = true
            }
            LogUtil.debug("robin_task", "can sign:$canSign")
            // Once the user can no longer sign, the button is disabled and gets the success text.
            // It is never set back here, so the text stays until the view is rebuilt.
            requireView().findViewById<TextView>(R.id.sign_btn).apply {
                isEnabled = canSign
                if (!canSign) {
                    text = "签到成功"
                }
            }
            // Re-registered on each call; the new listener replaces the old one, so repeated
            // redraws do not stack clicks.
            requireView().findViewById<AppCompatTextView>(R.id.sign_btn).setOnClickListener {
                sign()
            }
            // Each of days one to six gets its label and entry, and its click goes to itemClick,
            // which signs only for today's unsigned entry.
            requireView().findViewById<SignInItemView>(R.id.sign_item_1).setData("第1天", elementAt(0)) {
                itemClick(elementAt(0))
            }
            requireView().findViewById<SignInItemView>(R.id.sign_item_2).setData("第2天", elementAt(1)) {
                itemClick(elementAt(1))
            }
            requireView().findViewById<SignInItemView>(R.id.sign_item_3).setData("第3天", elementAt(2)) {
                itemClick(elementAt(2))
            }
            requireView().findViewById<SignInItemView>(R.id.sign_item_4).setData("第4天", elementAt(3)) {
                itemClick(elementAt(3))
            }
            requireView().findViewById<SignInItemView>(R.id.sign_item_5).setData("第5天", elementAt(4)) {
                itemClick(elementAt(4))
            }
            requireView().findViewById<SignInItemView>(R.id.sign_item_6).setData("第6天", elementAt(5)) {
                itemClick(elementAt(5))
            }
            // the seventh day has its own layout
            setSignItem7Ui(elementAt(6))
        }
    }

    /**
     * Day seven has its own views. A signed entry gets the light title, the signed cover and a
     * 13x10 dp status icon left of the title. An unsigned today entry gets the same title styling
     * without a cover. Any other entry keeps its current styling. The reward text is set in every
     * case.
     */
    private fun setSignItem7Ui(data: SignInItemData) {
        requireView().findViewById<TextView>(R.id.item_7_reward_diamonds).text = "钻石x${data.diamond}"
        if (data.hasSign == 1) {
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setTextColor(Color.WHITE)
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setBackgroundResource(R.drawable.common_signin_item_7_title_light_bg)
            requireView().findViewById<View>(R.id.item_7_signed_cover).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.item_7_diamond_package).setTextColor(Color.parseColor("#FFFF3B72"))
            requireView().findViewById<AppCompatTextView>(R.id.item_7_reward_diamonds).setTextColor(Color.parseColor("#FF969998"))
            val drawable = ContextCompat.getDrawable(KlCore.getApplicationContext(), R.mipmap.signed_status_icon)?.apply {
                setBounds(0, 0, DensityUtil.dp2px(KlCore.getApplicationContext(), 13f), DensityUtil.dp2px(KlCore.getApplicationContext(), 10f))
            }
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setCompoundDrawables(drawable!!, null, null, null)
        } else if (data.isToday == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.sign_item_7).setOnClickListener(null)
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setTextColor(Color.WHITE)
            requireView().findViewById<AppCompatTextView>(R.id.item_7_title).setBackgroundResource(R.drawable.common_signin_item_7_title_light_bg)
            requireView().findViewById<View>(R.id.item_7_signed_cover).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.item_7_diamond_package).setTextColor(Color.parseColor("#FFFF3B72"))
            requireView().findViewById<AppCompatTextView>(R.id.item_7_reward_diamonds).setTextColor(Color.parseColor("#FF969998"))
        }
        // Set in every case, so it replaces the null listener from the today branch; itemClick
        // still filters out entries that cannot be signed.
        requireView().findViewById<ConstraintLayout>(R.id.sign_item_7).setOnClickListener {
            itemClick(data)
        }
    }

    /**
     * Only today's unsigned entry starts a sign-in; clicks on past, future or already signed days
     * do nothing.
     */
    private fun itemClick(data: SignInItemData) {
        if (data.isToday == 1 && data.hasSign != 1) {
            sign()
        }
    }

    /**
     * Uses signDiamond and signDay from the last resetSignInUi, so the view must be drawn first or
     * both are sent as 0. The result reaches the UI through onSignInSuccess.
     */
    private fun sign() {
        Analytics.instance.trackClick("signin_window_home_click", HashMap<String, String>().also {
            it["reward"] = signDiamond.toString()
            it["day"] = signDay.toString()
        })
        mPresenter.signIn(signDiamond)
    }

    /**
     * Does nothing when btnLink is null. The click is tracked only when the task has a name. Each
     * named screen opens and then closes the dialog.
     */
    private fun turnPage(data: TaskItemData) {
        data.btnLink?.let  {
            data.name?.let { name ->
                Analytics.instance.trackClick("task_home_click", HashMap<String, String>().also {
                    it["taskname"] = name
                })
            }
            if (USER_NEWS.equals(it)) {
                ARouter.getInstance().build("/square/my_dynamic").navigation()
                dismissAllowingStateLoss()
            } else if (MESSAGE.equals(it)) {
                PageNavigation.openHomeTab(context, "2")
                dismissAllowingStateLoss()
            } else if (MAIN_TAB.equals(it)) {
                // Opens home tab "0" when isMcnUser is true and tab "1" otherwise.
                val userInfo = UserManager.getInstance().userInfo
                if (userInfo!!.isMcnUser) {
                    PageNavigation.openHomeTab(context, "0")
                } else {
                    PageNavigation.openHomeTab(context, "1")
                }
                dismissAllowingStateLoss()
            } else if (SELF_INFO_EDIT.equals(it)) {
                ARouter.getInstance().build("/self/info/edit").navigation(context)
                dismissAllowingStateLoss()
            } else if (SchemeManager.getInstance().isHttpUrl(it)) {
                WebActivity.start(context, it)
            } else if (!it.startsWith("http")) {
                WebActivity.start(context, it)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Every close path in this class goes through this override: the close button and turnPage.
     * The callback therefore runs after each such close, but not for dismissals that bypass this
     * method.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }

    /**
     * False for a null or empty list; otherwise true only when every entry has hasSign equal to 1.
     */
    fun signedAll(): Boolean {
        return if (signInInfo.isNullOrEmpty()) {
            false
        } else {
            signInInfo!!.all { it.hasSign == 1 }
        }
    }

    /**
     * True as soon as one entry is both today and signed; false for a null list or when no such
     * entry exists.
     */
    fun signedToday(): Boolean {
        signInInfo?.run {
            for (data in this) {
                if (data.isToday == 1 && data.hasSign == 1) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
