/*
 * Shows a horizontal row of preset greeting texts; tapping one hands that text to a listener for
 * sending. showAccosts stores the texts from a MaleAccostInfo and gives them to the bound adapter,
 * whose click on say_hi_content reports the tapped item. The listener lives in contralListener,
 * set by either setter and read at click time, so it can be set or swapped after init.
 */
package vchat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.say_hi_accost_view.view.*

import vchat.common.R
import vchat.common.entity.VerifyInfoBean
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindAdapter
import vchat.common.recycler.BindViewHolder

class SayHiAccostView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Holds the last list given to showAccosts and starts empty.
     */
    var accostList: List<String> = ArrayList()

    private var contralListener: IContralSayHiAccost? = null

    private val mAdapter = object : BindAdapter<String>() {
        override val layoutId: Int
            get() = R.layout.say_hi_accost_view_item

        override fun bind(holder: BindViewHolder<String>, item: String, position: Int) {
            holder.setText2(R.id.say_hi_content, item)
            // Registers the content view so its clicks reach clickListener1, which is set in init.
            holder.setItemClickListeners(R.id.say_hi_content)
        }
    }
    init {
        LayoutInflater.from(context).inflate(R.layout.say_hi_accost_view, this)
        accost_rv.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
        accost_rv.adapter = mAdapter

        mAdapter.clickListener1 = (object : BaseBindAdapter.OnItemChildClickListener1 {
            override fun onItemClick(t: Any, v: View) {
                // The item is cast to String because the adapter binds String items; with no
                // listener set, a tap does nothing.
                getMContralSayHiAccostListener()?.onAccostMessageSend(t as String)
            }
        })
    }

    fun showAccosts(maleAccostInfo: VerifyInfoBean.MaleAccostInfo) {
        accostList = maleAccostInfo.texts
        mAdapter.setData(accostList)
    }

    fun setContralSayHiAccostListener(contralSayHiAccostListener: IContralSayHiAccost) {
        this.contralListener = contralSayHiAccostListener
    }

    fun getMContralSayHiAccostListener(): IContralSayHiAccost? {
        return contralListener
    }

    /**
     * Writes the same field as the setter above but accepts null, which clears the listener.
     */
    fun setMContralSayHiAccostListener(accost: IContralSayHiAccost?) {
        this.contralListener = accost
    }
}
