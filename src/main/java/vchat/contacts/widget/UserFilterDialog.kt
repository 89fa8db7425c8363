/*
 * Bottom dialog that builds one FilterItemView row per FilterData it is given and, on confirm,
 * copies each row's selected indexes into that FilterData, dismisses, then runs the callback. show
 * sets filterData before the fragment is shown, so onViewCreated can build its rows from it. The
 * close button only dismisses. Because the FilterData objects are the caller's own, confirming
 * changes them in place.
 */
package vchat.contacts.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.brinotia.deercommon.basemvp.BasePresenter
import vchat.common.entity.FilterData
import vchat.common.mvp.BottomFragmentDialog
import vchat.common.widget.FilterItemView
import vchat.contacts.R

/**
 * The home list filter: one FilterItemView per filter. Confirming writes each item's chosen tags
 * back into its FilterData (the presenter holds the same objects) and runs the registered
 * callback; closing leaves the filters as they were.
 */
class UserFilterDialog : BottomFragmentDialog<BasePresenter<*>>() {

    /**
     * Set by show before the view is created; an empty list gives a dialog with no rows.
     */
    private var filterData: ArrayList<FilterData> = ArrayList()
    private var onConfirm: (() -> Unit)? = null
    /**
     * Rows in the same order as filterData; cleared in onViewCreated so a recreated view does not
     * keep rows from an earlier one.
     */
    private val itemViews = ArrayList<FilterItemView>()

    /** Sets what runs after the user confirms the filters. */
    fun reg(callback: () -> Unit): UserFilterDialog {
        onConfirm = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_user_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemsLayout = view.findViewById<LinearLayout>(R.id.user_filter_items)
        itemViews.clear()
        for (data in filterData) {
            val itemView = FilterItemView(requireContext(), null)
            itemView.setFilterData(data)
            itemsLayout.addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            itemViews.add(itemView)
        }
        view.findViewById<TextView>(R.id.user_filter_confirm).setOnClickListener {
            for (itemView in itemViews) {
                // A row whose data is null keeps nothing and is skipped.
                val data = itemView.data ?: continue
                // A new list is stored, so the saved selection does not share the row's own list.
                data.selectedIndex = ArrayList(itemView.selectedIndexs)
            }
            // The dialog is dismissed before the callback runs, so the callback already sees the
            // updated filters.
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }
        view.findViewById<View>(R.id.user_filter_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, filterData: ArrayList<FilterData>): UserFilterDialog {
            val dialog = UserFilterDialog()
            // Must be assigned before show, since onViewCreated reads it to build the rows.
            dialog.filterData = filterData
            dialog.show(fragmentManager)
            return dialog
        }
    }
}
