/*
 * Countdown display that draws hours, minutes and seconds as digit images. The constructor
 * inflates the layout and applies three optional styled attributes: a tint for the digit and
 * separator images, a switch that hides the hour digits, and a switch that hides the text labels.
 * setEndTime splits a millisecond duration into six digits and maps each digit to a drawable
 * through digitResIds.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import vchat.common.R

class TimeCountView : FrameLayout {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 数字图标指定
     */
    private val digitResIds = arrayOf(
            R.mipmap.count_no_0,
            R.mipmap.count_no_1,
            R.mipmap.count_no_2,
            R.mipmap.count_no_3,
            R.mipmap.count_no_4,
            R.mipmap.count_no_5,
            R.mipmap.count_no_6,
            R.mipmap.count_no_7,
            R.mipmap.count_no_8,
            R.mipmap.count_no_9)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.voice_time_count_view, this, true)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TimeCountView, 0, 0)
            // WHITE is both the default and the "no tint" marker, so a tint set explicitly to
            // white leaves the images untinted. Otherwise the tint reaches all six digits and both
            // separators s_0 and s_1.
            val backGroundColor = array.getColor(R.styleable.TimeCountView_colorFilter, Color.WHITE)
            if (backGroundColor != Color.WHITE) {
                (findCachedView(R.id.hour_0) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.hour_1) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.s_0) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.min_0) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.min_1) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.s_1) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.sec_0) as ImageView).setColorFilter(backGroundColor)
                (findCachedView(R.id.sec_1) as ImageView).setColorFilter(backGroundColor)
            }
            val showHour = array.getBoolean(R.styleable.TimeCountView_show_hour, true)
            // Hiding the hours also hides separator s_0, leaving only minutes and seconds.
            if (!showHour) {
                (findCachedView(R.id.hour_0) as ImageView).visibility = View.GONE
                (findCachedView(R.id.hour_1) as ImageView).visibility = View.GONE
                (findCachedView(R.id.s_0) as ImageView).visibility = View.GONE
            }
            val showDes = array.getBoolean(R.styleable.TimeCountView_show_des, true)
            if (!showDes) {
                (findCachedView(R.id.text_hour) as TextView) .visibility = View.GONE
                (findCachedView(R.id.text_min) as TextView) .visibility = View.GONE
                (findCachedView(R.id.text_sec) as TextView) .visibility = View.GONE
            }
            // Releases the TypedArray once all attributes have been read.
            array.recycle()
        }
    }

    /**
     * Shows the given time in milliseconds as hh:mm:ss with the digit images.
     */
    fun setEndTime(time: Long) {
        // time must be non-negative, or the digits come out negative and no longer index
        // digitResIds.
        val seconds = time / 1000
        // Hours are taken modulo 100 to fit two digits. Example: 3,725,000 ms gives 3725 s, which
        // becomes parts 1, 2 and 5.
        val parts = longArrayOf(seconds / 3600 % 100, seconds / 60 % 60, seconds % 60)
        val ids = arrayOf(R.id.hour_0, R.id.hour_1, R.id.min_0, R.id.min_1, R.id.sec_0, R.id.sec_1)
        for (i in ids.indices) {
            // Each part feeds two consecutive ids: even indexes take the tens and odd indexes the
            // units. The example therefore shows 0 1 0 2 0 5.
            val part = parts[i / 2]
            // digitResIds is ordered so that its index equals the digit drawn, and any value from
            // 0 to 9 selects a valid image.
            val digit = if (i % 2 == 0) part / 10 else part % 10
            (findCachedView(ids[i]) as ImageView).setImageResource(digitResIds[digit.toInt()])
        }
    }

    // Caches child views looked up by id
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view
    }

}
