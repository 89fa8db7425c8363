/*
 * Inflates a layout into this frame, looks up child views by id through a lazily created cache,
 * and passes taps on the refresh text to an optional callback. setData only logs the data it is
 * given.
 */
package vchat.contacts.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.kevin.core.utils.LogUtil
import java.util.HashMap
import vchat.common.entity.response.MatchData
import vchat.contacts.R

class MatchRefreshView(context: Context, attrs:AttributeSet?) : FrameLayout(context,attrs){

    /**
     * Created on first lookup. A view that findViewById can't find is stored as null, so it is
     * looked up again on the next call.
     */
    private var viewCache:HashMap<Int,View?>?=null

    var callBack:CallBack?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.match_refresh_view, this)
        (findCachedView(R.id.tv_refresh) as AppCompatTextView).setOnClickListener{
            // With no callback set, a tap does nothing.
            if (callBack !=null){
                callBack!!.onRefresh()
            }
        }
    }

    fun setData(data: MatchData){
        LogUtil.info("jordan", data.toString())
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    interface CallBack{
        fun onRefresh()
    }

}
