/*
 * Shows one filter group: a title, an icon and a flow of selectable tags built from FilterData
 * items. setFilterData copies the preselected indices into selectedIndexs and hands that list to a
 * TagAdapter. The adapter's select and unselect callbacks restyle each tag and keep selectedIndexs
 * in step. Index 0 is exclusive: choosing it asks the layout to clear every other tag, while
 * choosing any other tag deselects index 0. The flow layout is set to require at least one
 * selected tag.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.imageloader.FaceImageView
import vchat.common.R
import vchat.common.entity.FilterData
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout

class FilterItemView : RelativeLayout {

    /**
     * 当前tag的下标
     */
    var selectedIndexs = ArrayList<Int>()

    /**
     * 具体数据
     */
    var data: FilterData? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_filteritem, this)
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Memoizes findViewById by id, so repeated lookups of the title, logo and options views skip
     * the tree search.
     */
    fun findCachedView(res: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!![res] ?: findViewById<View>(res).also {
            viewCache!![res] = it
        }
    }

    private fun createTagView(s: String?): View {
        val vPadding = ScreenUtil.dp2px(7f).toInt()
        val hPadding = ScreenUtil.dip2px(16f).toInt()
        val tv = TextView(context)
        tv.text = s
        tv.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        tv.textSize = 12f
        tv.setPadding(hPadding, vPadding, hPadding, vPadding)
        tv.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
        return tv
    }

    /**
     * Removes only the first entry equal to index and leaves the list unchanged when index is
     * absent.
     */
    fun removeSelectedIndex(index: Int) {
        val iterator = selectedIndexs.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next == index) {
                iterator.remove()
                break
            }
        }
    }

    fun setFilterData(data: FilterData) {
        // Null or empty items leave data and the selection untouched and build no tags.
        if (data.items.isNullOrEmpty()) return
        this.data = data
        // The preselected indices are appended to whatever the list already holds, not used to
        // replace it.
        selectedIndexs.addAll(data.selectedIndex)
        val tagsTitle = ArrayList<String>()
        // Titles keep the item order, so a tag's position equals the index of its item in
        // data.items.
        data.items?.map { tagsTitle.add(it.text) }
        (findCachedView(R.id.item_title) as AppCompatTextView).text = data.name
        (findCachedView(R.id.item_logo) as FaceImageView).setImageUrl(data.icon)
        val adapter = object : TagAdapter<String>(tagsTitle) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_filter_item_selected_bg)
                if (view is TextView) {
                    view.setTextColor(Color.parseColor("#FFFB482D"))
                }
                // The contains check keeps each position in the list once and skips the
                // exclusivity step for a tag that is already recorded.
                if (!selectedIndexs.contains(position)) {
                    selectedIndexs.add(position)
                    // With tags 1 and 3 selected, picking 0 asks the layout to clear 1 and 3.
                    // Picking 2 afterwards deselects 0.
                    if (position == 0) {
                        (findCachedView(R.id.item_options) as TagFlowLayout).clearOtherSelections(0)
                    } else {
                        (findCachedView(R.id.item_options) as TagFlowLayout).deselect(0)
                    }
                }
            }

            override fun unSelected(position: Int, view: View?) {
                super.unSelected(position, view)
                view?.setBackgroundResource(R.drawable.common_shape_bg_gray_15)
                // Drops the position so that selectedIndexs no longer reports this tag.
                removeSelectedIndex(position)
                if (view is TextView) {
                    view.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
                }
            }


            override fun getView(parent: FlowLayout?, position: Int, tag: String): View {
                return createTagView(tag)
            }
        }
        // The adapter is seeded with the preselected indices before it is attached to the layout
        // below.
        adapter.setSelectedList(selectedIndexs)
        (findCachedView(R.id.item_options) as TagFlowLayout).setMinSelectCount(1)
        (findCachedView(R.id.item_options) as TagFlowLayout).setAdapter(adapter)
    }
}
