/*
 * Shows a horizontal row of sign-in day cards and a sign-in button. setData hides the button when
 * the list has a today entry that is already signed, then passes the list to the adapter. Tapping
 * a card or the button logs the same analytics click and posts a SignInEvent on the default
 * EventBus, so whoever subscribes to that event handles the sign-in. While binding, the adapter
 * copies today's day and sign state into fields, and later cards read those fields to decide the
 * tomorrow badge, so that badge relies on today's card being bound before the card after it.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import kotlinx.android.synthetic.main.mine_sign_in_view.view.*
import org.greenrobot.eventbus.EventBus
import vchat.account.R
import vchat.common.analytics.Analytics
import vchat.common.entity.SignInItemData
import vchat.common.manager.SignInEvent
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindAdapter
import vchat.common.recycler.BindViewHolder

/**
 * Description 签到控件
 */
class MineSignInView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {
    /**
     * Day number of the item flagged isToday == 1, copied during bind; it stays 0 until such an
     * item has been bound.
     */
    private var signDay: Int = 0
    /**
     * Sign state of today's item, copied during bind; 1 means signed, as the comparisons below
     * read it.
     */
    private var hasSignToday: Int = 0
    /**
     * Only setData writes this, and it only ever sets it to true, so once a signed today is seen
     * it stays true for the life of the view.
     */
    private var signedToday = false

    /**
     * Binds one card per day and, as a side effect, updates signDay and hasSignToday, which the
     * award badge logic of later cards reads.
     */
    private val adapter = object : BindAdapter<SignInItemData>() {
        override val layoutId: Int
            get() = R.layout.mine_sign_in_item_view

        override fun bind(holder: BindViewHolder<SignInItemData>, t: SignInItemData, position: Int) {
            holder.setItemClickListeners(R.id.sign_in_root)
            holder.setText2(R.id.sign_in_day_num, t.day.toString())
            holder.setText2(R.id.sign_in_diamonds_num, t.diamond.toString())
            // hasSign 0 gets the unsigned background, diamond and grey count with the day number
            // shown; any other value gets the signed look, shows the signed mark, hides the day
            // number and tints the count.
            if(t.hasSign == 0){
                holder.getView<ConstraintLayout>(R.id.sign_in_root_bg).setBackgroundResource(R.drawable.sign_in_bg)
                holder.getView<AppCompatImageView>(R.id.sign_in_diamonds).setImageResource(R.drawable.sign_in_diamond)
                holder.getView<AppCompatImageView>(R.id.sign_in_already).visibility = View.GONE
                holder.getView<AppCompatTextView>(R.id.sign_in_day_num).visibility = View.VISIBLE
                holder.getView<AppCompatTextView>(R.id.sign_in_diamonds_num).setTextColor(ContextCompat.getColor(context,R.color.color_969998))
            }else{
                holder.getView<ConstraintLayout>(R.id.sign_in_root_bg).setBackgroundResource(R.drawable.sign_in_already_bg)
                holder.getView<AppCompatImageView>(R.id.sign_in_diamonds).setImageResource(R.drawable.sign_in_already_diamond)
                holder.getView<AppCompatImageView>(R.id.sign_in_already).visibility = View.VISIBLE
                holder.getView<AppCompatTextView>(R.id.sign_in_day_num).visibility = View.GONE
                holder.getView<AppCompatTextView>(R.id.sign_in_diamonds_num).setTextColor(ContextCompat.getColor(context,R.color.color_FF21B3))
            }
            // Recorded before the badge check below so that the next day's card, bound afterwards,
            // can compare its day against it.
            if(t.isToday == 1){
                signDay = t.day
                hasSignToday = t.hasSign
            }
            // Hidden first because holders are recycled; without this reset a card could keep a
            // badge left over from an earlier item.
            holder.getView<AppCompatImageView>(R.id.sign_in_award).visibility = View.GONE
            // Unsigned today gets the collect-now badge. Example: today is day 3 with hasSign 1,
            // so signDay = 3 and hasSignToday = 1, and the day 4 card gets the tomorrow badge.
            if(t.isToday == 1 && t.hasSign == 0){
                holder.getView<AppCompatImageView>(R.id.sign_in_award).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.sign_in_award).setImageResource(R.drawable.sign_in_award_get)
            }else if((signDay + 1) == t.day && hasSignToday == 1){
                holder.getView<AppCompatImageView>(R.id.sign_in_award).visibility = View.VISIBLE
                holder.getView<AppCompatImageView>(R.id.sign_in_award).setImageResource(R.drawable.sign_in_tomorrow_award_get)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.mine_sign_in_view, this)
        // 5dp converted to pixels once and used as the right gap after every card, including the
        // last one.
        val divide = SizeUtils.dp2px(5f)

        rv_sign_in.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = divide
            }
        })
        rv_sign_in.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_sign_in.adapter = adapter
        // Card taps ignore which item was tapped and do exactly what the button does.
        adapter.clickListener1 = (object : BaseBindAdapter.OnItemChildClickListener1 {
            override fun onItemClick(t: Any, v: View) {
                Analytics.get().trackClick("signin_me_click")
                EventBus.getDefault().post(SignInEvent())
            }
        })

        btn_sign_in.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Analytics.get().trackClick("signin_me_click")
                EventBus.getDefault().post(SignInEvent())
            }
        })
    }

    /**
     * A null list changes nothing. The scan stops at the first entry that is both today and
     * signed, and the button visibility is set before the adapter gets the data.
     */
    fun setData(dataList: List<SignInItemData>?) {
        if(dataList != null){

            for (signinItem in dataList){
                if(signinItem.isToday == 1 && signinItem.hasSign == 1) {
                    signedToday = true
                    break
                }
            }
            if(signedToday){
                btn_sign_in.visibility = View.GONE
            }else{
                btn_sign_in.visibility = View.VISIBLE
            }
            adapter.setData(dataList)
        }
    }
}
