/*
 * Shows the remaining diamond count and opens the recharge page with a fixed source query when the
 * view is tapped.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import vchat.account.R
import vchat.common.manager.LocalH5Provider

class MineDiamondView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        // When a root is given, inflate returns that root, so the listener is set on this whole
        // view rather than on the inflated child.
        LayoutInflater.from(context).inflate(R.layout.mine_diamond_view, this)
                .setOnClickListener(OnClickListener {
                    LocalH5Provider.getInstance().openRecharge(context, "Diamonds", "?from=33")
                })
    }

    fun setDiamond(diamond: Long) {
        (getCachedView(R.id.remaining_diamond) as AppCompatTextView).text = diamond.toString()
    }

    /**
     * This map is created after init, which works because init makes no lookups.
     */
    private val viewCache = HashMap<Int, View?>()

    // Looks up a child view once and caches it by id
    fun getCachedView(viewId: Int): View? {
        var view = viewCache.get(viewId)
        if(view == null) {
            view = findViewById(viewId)
            viewCache.put(viewId, view)
        }
        return view
    }
}
