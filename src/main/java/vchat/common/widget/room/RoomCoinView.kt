/*
 * Shows a coin count in the text view from room_coin_view, shortening values above 10000 to
 * thousands with a k suffix.
 */
package vchat.common.widget.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import vchat.common.R

class RoomCoinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.room_coin_view, this)
    }

    companion object {
        /**
         * Counts up to 10000 print as is. Larger ones are cut to hundredths of a thousand by
         * integer division and printed as a float. Example: 12345 / 10 = 1234, then / 100.0 =
         * 12.34, giving 12.34k; 20000 gives 20.0k.
         */
        fun formatCount(number: Long): String {
            if (number <= 10000)
                return "$number"

            val secondNum = (number / 10)
            val thirdNum = secondNum / 100.0f

            return "${thirdNum}k"
        }
    }

    fun setCount(count: Long) {
        val numberView = findCachedView(R.id.count_view) as TextView
        numberView.text = formatCount(count)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Caches child lookups by id and throws if the id is missing.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var rtn = viewCache!![id]
        if (rtn == null) {
            rtn = this.findViewById(id)
            viewCache!![id] = rtn
        }
        return rtn!!
    }

}
