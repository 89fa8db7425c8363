/*
 * Dialog that shows a list of users six at a time in six fixed slots, lets the user page through
 * them, and submits the chosen ones through the presenter; submission is locked behind a 30-minute
 * countdown. show() packs the users and the last accost time into arguments, onCreate unpacks them
 * and tracks a show event, and onViewCreated draws page 0, wires the buttons and starts the
 * countdown if it is needed. page is the shared cursor: reset, the close handler and
 * getCheckedUsers all map slot i to users[page*6+i]. The countdown runs on an interval
 * subscription held in subscribe.
 */
package vchat.faceme.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.kevin.core.app.KlCore
import com.kevin.core.rxtools.RxTools
import com.kevin.core.utils.LogUtil
import kotlinx.android.synthetic.main.dialog_accost.*
import rx.Subscriber
import vchat.common.analytics.Analytics
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.widget.AccostItemView
import vchat.common.widget.CommonToast
import vchat.faceme.R
import vchat.faceme.contract.AccostDialogContract
import vchat.faceme.presenter.AccostPresenter
import java.util.ArrayList

class AccostDialog : CenterFragmentDialog<AccostDialogContract.Presenter>(), AccostDialogContract.View{


    //用户列表
    var users: List<UserBase>? = null
    //上次搭讪时间(秒)
    var lastAccostTime = 0L
    /**
     * Running countdown interval, or null; stopTimer unsubscribes it and clears it.
     */
    var subscribe: Subscriber<Any>? = null
    /**
     * Set by reg and invoked on every dismiss, before the base class handles the dismiss.
     */
    var dialogClose: (() -> Unit)? = null

    override fun getCancelOutside(): Boolean{
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        dialogClose?.invoke()
        super.onDismiss(dialog)
    }


    /**
     * Stops the interval so later ticks don't touch views after the dialog is gone.
     */
    override fun onDetach() {
        super.onDetach()
        stopTimer()
    }

    /**
     * Presenter callback after a successful submit; dismissAllowingStateLoss does not fail if
     * state was already saved.
     */
    override fun onSubmitSuccess(){
        dismissAllowingStateLoss()
    }


    fun reg(close:  () -> Unit){
        this.dialogClose = close
    }

    /**
     * Zero-based index of the page of six users on screen; only nextPage changes it, and only
     * forward.
     */
    private var page = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_accost, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.i("dev_accost", "onViewCreated")
        // Runs after onCreate has filled users from arguments; with no users, no slot is filled.
        if (!users.isNullOrEmpty()) {
            reset()
        }
        change_users.setOnClickListener { nextPage() }
        // Tracks the ids on the page being closed, sliced the same way as reset: page 1 of 8 users
        // gives positions 6 and 7, so target_id is "id6,id7," with a trailing comma.
        dialog_close?.setOnClickListener {
            users?.run {
                val temptStr = StringBuilder()
                val size = this.size
                val items = 6
                var targetPosition = page * items
                val maxIndex = size - 1
                for (i in 0..(items - 1)) {
                    if (targetPosition <= maxIndex) {
                        temptStr.append(this[targetPosition].userId.toString())
                        temptStr.append(",")
                    }
                    targetPosition++
                }
                Analytics.get().trackClick("TodayDestiny_close", hashMapOf("target_id" to "$temptStr"))
            }
            dismissAllowingStateLoss()
        }

       // Submits only the chosen users of the current page; an empty choice shows a toast instead
       // of calling the presenter.
       real_click_btn?.setOnClickListener {
           val list = getCheckedUsers()
           if (list.isNotEmpty()){
               mPresenter.submit(list)
            }else{
                CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.no_accost_user))
            }
        }

        // While inside the 30-minute lock both submit buttons are hidden (INVISIBLE keeps their
        // space) and the countdown button runs until setCountDownTime swaps them back.
        if(inCountDownTime()){
            accost_btn?.visibility = View.INVISIBLE
            real_click_btn?.visibility = View.INVISIBLE
            countdown_btn?.visibility = View.VISIBLE
            countDownCheck()
        }else {
            accost_btn?.visibility = View.VISIBLE
            real_click_btn?.visibility = View.VISIBLE
            countdown_btn?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * users must really be an ArrayList or the cast throws; time is the last accost time in
         * epoch seconds, because it is compared with currentTimeMillis()/1000.
         */
        fun show(fragmentManager: FragmentManager,users: List<UserBase>,time: Long): AccostDialog{
            val accostDialog = AccostDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("user_list",users as ArrayList<UserBase>)
            bundle.putLong("accost_time",time)
            accostDialog.arguments = bundle
            accostDialog.show(fragmentManager)
            return accostDialog
        }
    }

    override fun createPresenter(): AccostDialogContract.Presenter {
        return AccostPresenter()
    }

    /**
     * The value is elapsed seconds since the last accost, not remaining time: an accost 600 s ago
     * gives 600, which is under 1800, so the lock is still on.
     */
    private fun inCountDownTime(): Boolean{
        val remainDue = (System.currentTimeMillis() / 1000) - lastAccostTime
        LogUtil.i("dev_accost","remainTime:$remainDue")

        return  remainDue < 30 * 60
    }

    /**
     * Shows 1800 minus the elapsed seconds, so 600 s elapsed shows 20:00. At 1800 s or more it
     * restores the buttons, hides the tip and stops the interval.
     */
    fun setCountDownTime(){
        val remainDue = (System.currentTimeMillis() / 1000) - lastAccostTime
        if (remainDue < 30 * 60){
            val formatTime = getFormatTime(30 * 60 - remainDue)
            countdown_btn.text = formatTime
        }else{
            accost_btn?.visibility = View.VISIBLE
            real_click_btn?.visibility = View.VISIBLE
            countdown_btn?.visibility = View.GONE
            accost_tip?.visibility = View.GONE
            stopTimer()
        }
    }


    /**
     * Paints the value at once so the button isn't blank before the first tick. It stops any
     * earlier interval first, so repeated calls never leave two running.
     */
    fun countDownCheck(){
        setCountDownTime()
        stopTimer()
        subscribe = RxTools.startInterval(1, object : RxTools.IRxInterval{
            override fun onTime() {
                setCountDownTime()
            }

            override fun onError() {

            }

            override fun onComplete() {
            }

        })
    }

    /**
     * Formats seconds as mm:ss, and the %60 drops whole hours: 1800 gives 30:00, 1799 gives 29:59,
     * 65 gives 01:05 and 5 gives 00:05.
     */
    fun getFormatTime(timeDue: Long): String?{
        val minute = timeDue/60%60
        val second = timeDue%60

        val secondStr = if (second < 10){
            "0$second"
        }else{
            "$second"
        }
        val minuteStr = if (minute < 10){
            "0$minute"
        }else{
            "$minute"
        }
        return if (minute > 0){
            minuteStr + ":" + secondStr
        }else{
            "00:$secondStr"
        }
    }

    fun stopTimer(){
        subscribe?.unsubscribe()
        subscribe = null
    }

    /**
     * Fills the six slots starting from users[page*6]. Visible slots get setChoosed(true), so the
     * whole page starts selected, and slots past the list end are hidden. With 8 users on page 1,
     * slots 0 and 1 show users 6 and 7, and slots 2-5 are hidden.
     */
    private fun reset(){
        LogUtil.v("dev_accost","show page:$page")
        users?.run {
            val temptStr = StringBuilder()
            val size = this.size
            val items = 6
            var targetPosition = page * items
            val maxIndex = size - 1
            for (i in 0..(items - 1)) {
                if (targetPosition <= maxIndex) {
                    setItemVisible(i, true, this[targetPosition])
                    temptStr.append(this[targetPosition].userId.toString())
                    temptStr.append(",")
                }
                else
                    setItemVisible(i, false, null) // 后面置空的items全隐藏
                targetPosition++
            }
            //非第一页
            if (page > 0){
                Analytics.get().trackClick("TodayDestiny_change", hashMapOf("target_id" to "$temptStr"))
            }
        }
    }


    /**
     * Ceiling of size/6: 13 users give 2+1 = 3 pages and 12 give 2. Needs users to be non-null.
     */
    fun totalPage(): Int{
        val size = users!!.size
        return size / 6 + if (size % 6 > 0) 1 else 0
    }

    /**
     * Advances only while a next page exists. Once on the last page, the change button and its
     * parent are hidden; with six or fewer users, the first click only hides them.
     */
    private fun nextPage() {
        if (page < totalPage() - 1){
            page ++
            reset()
        }
        if (page >= totalPage() - 1){
            requireView().findViewById<ImageView>(R.id.change_users).visibility = View.INVISIBLE
            (requireView().findViewById<ImageView>(R.id.change_users).parent as View).visibility = View.INVISIBLE
        }
    }

    /**
     * Slot indexes 0-5 map to user_1..user_6 and other indexes do nothing. A null viewItem leaves
     * the slot's old data, and the chosen state follows visibility.
     */
    private fun setItemVisible(index: Int, visible: Boolean, viewItem: UserBase?) {
        if (index == 0) {
            requireView().findViewById<AccostItemView>(R.id.user_1).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_1).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_1).setChoosed(visible)
        } else if (index == 1) {
            requireView().findViewById<AccostItemView>(R.id.user_2).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_2).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_2).setChoosed(visible)
        } else if (index == 2) {
            requireView().findViewById<AccostItemView>(R.id.user_3).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_3).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_3).setChoosed(visible)
        } else if (index == 3) {
            requireView().findViewById<AccostItemView>(R.id.user_4).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_4).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_4).setChoosed(visible)
        } else if (index == 4) {
            requireView().findViewById<AccostItemView>(R.id.user_5).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_5).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_5).setChoosed(visible)
        }else if (index == 5) {
            requireView().findViewById<AccostItemView>(R.id.user_6).visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (viewItem != null) requireView().findViewById<AccostItemView>(R.id.user_6).setData(viewItem)
            requireView().findViewById<AccostItemView>(R.id.user_6).setChoosed(visible)
        }
    }

    private fun isItemChecked(index: Int): Boolean{
        if (index == 0) {
            return requireView().findViewById<AccostItemView>(R.id.user_1).isChoosed()
        } else if (index == 1) {
            return requireView().findViewById<AccostItemView>(R.id.user_2).isChoosed()
        } else if (index == 2) {
            return requireView().findViewById<AccostItemView>(R.id.user_3).isChoosed()
        } else if (index == 3) {
            return requireView().findViewById<AccostItemView>(R.id.user_4).isChoosed()
        } else if (index == 4) {
           return requireView().findViewById<AccostItemView>(R.id.user_5).isChoosed()
        }else if (index == 5) {
            return requireView().findViewById<AccostItemView>(R.id.user_6).isChoosed()
        }
        return false
    }

    private fun getCheckedUsers(): ArrayList<UserBase>{
        val list = ArrayList<UserBase>()
        users?.run {
            val size = this.size
            val items = 6
            val maxIndex = size - 1
            val targetPosition = page * items
            for (i in 0..(items - 1)) {
                // Only the page start is bounds-checked. The lookup of users[page*6+i] relies on
                // setItemVisible having passed false to setChoosed for slots past the list end.
                if (targetPosition <= maxIndex && isItemChecked(i)) {
                    list.add(this[targetPosition + i])
                }
            }
        }
        LogUtil.v("dev_accost", "accost user size:" + list.size)
        return list
    }

    /**
     * Runs before onCreateView and onViewCreated, so users and lastAccostTime are set before reset
     * and the countdown check read them. The show event lists every user id, not just those on
     * page 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            users = this.getParcelableArrayList("user_list")
            lastAccostTime = this.getLong("accost_time")
            LogUtil.v("dev_accost", "user size:${users?.size}")
            users?.run {
                val stringBuilder = StringBuilder()
                for (item in this){
                    stringBuilder.append(item.userId.toString())
                    stringBuilder.append(",")
                }
                Analytics.get().trackShow("TodayDestiny_show", hashMapOf("target_id" to "$stringBuilder"))
            }
        }
    }
}
