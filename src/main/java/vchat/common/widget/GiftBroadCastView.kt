/*
 * Shows a rolling ticker of gift broadcasts inside a ViewFlipper, one line per entry. The data
 * list and the flipper's children are kept in the same order. setData appends one view per item,
 * and addGift inserts both the item and its view right after the child being displayed, so a new
 * gift is shown next. Each line is built from the template set by setRollContent, with sender,
 * receiver and gift name each given their own colour. Each path here starts flipping only when
 * more than one entry exists.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import kotlinx.android.synthetic.main.view_gift_broadcast.view.*

import vchat.common.R
import vchat.common.entity.response.GiftBroadCast

class GiftBroadCastView constructor(context: Context?,
                                    attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * setData replaces this with the caller's own list, so later addGift calls also change that
     * list.
     */
    var data = mutableListOf<GiftBroadCast>()
    /**
     * Must be set before items arrive, because createItemView reads it each time it builds a line.
     */
    private var rollContent = ""

    /** The template ("%s" for sender, receiver, gift) each broadcast line is written with. */
    fun setRollContent(content: String) {
        rollContent = content
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_broadcast, this)
    }

    fun addGift(broadCast:GiftBroadCast) {
        try {
            data?.let { broadCasts ->
                if (broadCasts.size == 0) {
                    // The first gift is only appended; one item has nothing to flip to, so
                    // flipping is not started.
                    broadCasts.add(broadCast)
                    createItemView(broadCast).let{itemView->
                        view_flipper.addView(itemView)
                    }
                }else {
                    val oldSize = broadCasts.size
                    // Inserting after the displayed child makes the new gift the next one shown,
                    // e.g. while child 2 of 4 is shown it goes in at 3 and the old 3 moves to 4.
                    val index = view_flipper.displayedChild + 1
                    broadCasts.add(index,broadCast)
                    createItemView(broadCast).let{itemView->
                        view_flipper.addView(itemView,index)
                    }
                    // Starts flipping only when the list has just grown past one item, e.g. from 1
                    // to 2, so a flipper that is already rolling is not restarted.
                    if (oldSize<=1&&broadCasts.size>1) {
                        view_flipper.startFlipping()
                    }
                }
            }
        }catch (e:Error) {

        }
    }

    fun createItemView(d: GiftBroadCast): View {
        val convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_broadcast_item, null)
        val tvBroadCast = convertView.findViewById<AppCompatTextView>(R.id.roll_text)

        val str = rollContent
        // The template's "%s" placeholders are filled with sender, receiver and gift name in turn
        val templates = str.split("%s")

        val spannableStringBuilder = SpannableStringBuilder()
        for ((index,template) in templates.withIndex()) {
            var start = spannableStringBuilder.length
            spannableStringBuilder.append(template)
            spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF6D6D6D")), start, start + template.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = spannableStringBuilder.length
            // Names are placed by position: sender after the first part, receiver after the
            // second, gift after the third; with fewer placeholders the later names are dropped.
            when(index) {
                0->{
                    // The trailing space falls outside the coloured span, whose end comes from the
                    // name's length alone.
                    spannableStringBuilder.append(d.userNickname).append(" ")
                    spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4D70")), start, start + d.userNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                1->{
                    spannableStringBuilder.append(d.targetNickname).append(" ")
                    spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF4D70")), start, start + d.targetNickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                2->{
                    spannableStringBuilder.append(d.giftName)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FF8957FF")), start, start + d.giftName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        tvBroadCast.text = spannableStringBuilder
        return convertView
    }

    fun startRolling() {
        // Requires at least two entries, the same threshold that addGift and setData use.
        if (!view_flipper.isFlipping && data.size > 1) {
            view_flipper.startFlipping()
        }
    }

    fun stopRolling() {
        if (view_flipper.isFlipping) {
            view_flipper.stopFlipping()
        }
    }

    fun setBg(@DrawableRes id:Int) {
        gift_bc_bg.setBackgroundResource(id)
    }


    /**
     * Appends views to whatever children the flipper already has; a null list leaves everything
     * unchanged.
     */
    fun setData(data: ArrayList<GiftBroadCast>?) {
        data?.let {
            this.data = it
            if (it.isNotEmpty()) {
                for (gift in this.data) {
                    val itemView = createItemView(gift)
                    view_flipper.addView(itemView)
                }
                if (this.data.size > 1) {
                    view_flipper.startFlipping()
                }
            }

        }
    }
}
