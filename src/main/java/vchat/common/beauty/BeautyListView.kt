/*
 * Shows beauty effects as a horizontal strip. The constructor inflates the layout and sets up the
 * RecyclerView with a fixed right gap. Later, setData installs a new adapter that holds the list,
 * the first selection and the click listener. clearSelection and refresh act on that adapter, so
 * both do nothing until setData has been given a non-null list.
 */
package vchat.common.beauty

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

import kotlinx.android.synthetic.main.beauty_listview.view.*

import vchat.common.R
import vchat.common.base.adapter.OnItemClickListener

/**
 * 美颜视图列表
 */
class BeautyListView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Replaced on every setData call and null until the first one.
     */
    private var adapter: BeautyListAdapter? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.beauty_listview, this, true)
        initRecyclerView()
    }

    private fun initRecyclerView() {
            // 20 dp is converted to pixels once and reused for the right gap of every item.
            val space = SizeUtils.dp2px(20f)
            beauty_recyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            beauty_recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the right edge gets spacing, so the last item also has a 20 dp gap
                    // after it.
                    outRect.right = space
                }
            })
        }

        fun clearSelection() {
            if (adapter != null) {
                adapter!!.clearSelection()
            }
        }

        /** Redraws the items after their selection or values changed. */
        fun refresh() {
            adapter?.notifyDataSetChanged()
        }

        fun setData(
            list: List<BeautyEffect>?,
            selectPosition: Int,
            listener: OnItemClickListener<BeautyEffect>?,
        ) {
            // A null list leaves the current adapter and its contents as they are.
            if (list == null) return

            // A new adapter starts from selectPosition and does not keep the previous selection.
            adapter = BeautyListAdapter(list, selectPosition, context)
            adapter?.setItemClickListener(listener)
            beauty_recyclerview.adapter = adapter
        }
}
