/*
 * Renders one day cell of a sign-in row and wires its tap. setData writes the title and reward
 * text, then picks one of three visual states from the item's flags and applies it through a
 * private apply method. Each apply method sets the same eight child properties, so a reused cell
 * keeps nothing from its previous state. Every child lookup goes through findCachedView, which
 * keeps findViewById results in a map created on first use.
 */
package vchat.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import vchat.common.R
import vchat.common.entity.SignInItemData

class SignInItemView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Created on the first lookup and holds child views by id for this instance only.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Attaches the inflated layout to this view, so every id used below must exist in that
        // layout or the casts in later calls throw.
        inflate(context, R.layout.view_signini_item, this)
    }

    /**
     * Styling for a day already signed: normal_diamond is shown instead of bling_diamond, and the
     * signed cover and status icon are visible.
     */
    private fun applySignedState() {
        (findCachedView(R.id.signin_item_title) as AppCompatTextView).setTextColor(Color.WHITE)
        (findCachedView(R.id.reward_diamonds) as AppCompatTextView).setTextColor(Color.parseColor("#FF969998"))
        findCachedView(R.id.sign_item_up_bg)!!.setBackgroundResource(R.drawable.common_signin_item_signed_up_bg)
        findCachedView(R.id.sign_item_bottom_bg)!!.visibility = View.VISIBLE
        (findCachedView(R.id.bling_diamond) as AppCompatImageView).visibility = View.GONE
        (findCachedView(R.id.normal_diamond) as AppCompatImageView).visibility = View.VISIBLE
        findCachedView(R.id.sign_item_signed_cover)!!.visibility = View.VISIBLE
        (findCachedView(R.id.signed_status_icon) as AppCompatImageView).visibility = View.VISIBLE
    }

    /**
     * Styling for the day that can be signed now: bling_diamond replaces normal_diamond, and the
     * cover and status icon are hidden.
     */
    private fun applyTodayState() {
        (findCachedView(R.id.signin_item_title) as AppCompatTextView).setTextColor(Color.WHITE)
        (findCachedView(R.id.reward_diamonds) as AppCompatTextView).setTextColor(Color.parseColor("#FFFF3B72"))
        findCachedView(R.id.sign_item_up_bg)!!.setBackgroundResource(R.drawable.common_signin_item_signed_up_bg)
        findCachedView(R.id.sign_item_bottom_bg)!!.visibility = View.VISIBLE
        (findCachedView(R.id.bling_diamond) as AppCompatImageView).visibility = View.VISIBLE
        (findCachedView(R.id.normal_diamond) as AppCompatImageView).visibility = View.GONE
        findCachedView(R.id.sign_item_signed_cover)!!.visibility = View.GONE
        (findCachedView(R.id.signed_status_icon) as AppCompatImageView).visibility = View.GONE
    }

    /**
     * Styling for a later day: unsigned top background, bottom background hidden, and the title
     * takes the same colour as the reward text.
     */
    private fun applyUnsignedState() {
        (findCachedView(R.id.signin_item_title) as AppCompatTextView).setTextColor(Color.parseColor("#FF969998"))
        (findCachedView(R.id.reward_diamonds) as AppCompatTextView).setTextColor(Color.parseColor("#FF969998"))
        findCachedView(R.id.sign_item_up_bg)!!.setBackgroundResource(R.drawable.common_signin_item_unsigned_up_bg)
        findCachedView(R.id.sign_item_bottom_bg)!!.visibility = View.GONE
        (findCachedView(R.id.bling_diamond) as AppCompatImageView).visibility = View.GONE
        (findCachedView(R.id.normal_diamond) as AppCompatImageView).visibility = View.VISIBLE
        findCachedView(R.id.sign_item_signed_cover)!!.visibility = View.GONE
        (findCachedView(R.id.signed_status_icon) as AppCompatImageView).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setData(title: String, data: SignInItemData, signInClick: () -> Unit) {
        (findCachedView(R.id.signin_item_title) as TextView).text = title
        (findCachedView(R.id.reward_diamonds) as TextView).text = "\u94bb\u77f3x${data.diamond}"
        // hasSign is checked first, so an item with both hasSign == 1 and isToday == 1 is shown as
        // signed and ignores taps. Flag values other than 1 count as false.
        if (data.hasSign == 1) {
            // 已签到.
            // 签到图标 已签图标
            applySignedState()
            // Clears any listener left by an earlier setData call on a reused cell.
            setOnClickListener(null)

        } else if (data.isToday == 1) {
            // 可签到.
            // 钻石icon 闪光icon
            // 可点击
            applyTodayState()
            // Only the today state forwards taps to the caller's callback.
            setOnClickListener {
                signInClick.invoke()
            }
        } else {
            // 下期可签到.
            // 钻石icon 正常icon
            // 不可点击
            applyUnsignedState()
            setOnClickListener(null)
        }
    }

    // Caches child views looked up by id
    fun findCachedView(id: Int): View? {
        // Creates the map on the first call and stores it back into the field.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null result is stored but still counts as a miss, so an id absent from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }
}
