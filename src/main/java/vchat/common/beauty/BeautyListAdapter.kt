/*
 * Shows a list of beauty effects as rows with an icon and a name, and tracks one selected
 * position, which is drawn with a visible marker and a selected name. A tap on a different row
 * moves the selection, rebinds every row and passes the effect to the listener. A tap on the row
 * that is already selected is passed on only when that effect has a non-empty sub_list.
 * clearSelection sets the position to -1, so no row matches it.
 */
package vchat.common.beauty

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import vchat.common.R
import vchat.common.base.adapter.OnItemClickListener

class BeautyListAdapter(list: List<BeautyEffect>, selectPosition: Int, context: Context) :
    RecyclerView.Adapter<BeautyListAdapter.BeautyViewHolder>() {
    /**
     * Index of the highlighted row. A value of -1, or any index outside the list, highlights no
     * row.
     */
    private var selectedPosition = 0
    private var items: List<BeautyEffect> = ArrayList()
    private var onItemClickListener: OnItemClickListener<BeautyEffect>? = null
    private var packageName: String

    init {
        items = list
        selectedPosition = selectPosition
        context.resources
        packageName = context.getPackageName()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeautyViewHolder {
        return BeautyViewHolder(parent)
    }

    public override fun onBindViewHolder(holder: BeautyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item: BeautyEffect = items.get(position)
        val isSelected: Boolean = position == selectedPosition
        if (isSelected) {
            holder.selectedView.setVisibility(View.VISIBLE)
            holder.nameView.setSelected(true)
            selectedPosition = position
        } else {
            holder.selectedView.setVisibility(View.GONE)
            holder.nameView.setSelected(false)
        }
        holder.selectedView.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
        holder.iconView.setImageResource(BeautyEffectManager.getInstance().getIconResId(item))
        holder.nameView.setText(item.name)
        // The listener captures the position it was bound with, so it relies on
        // notifyDataSetChanged rebinding every row after any change.
        holder.itemView.setOnClickListener {
            // Example: with row 2 selected, a second tap on row 2 is dropped unless its effect has
            // sub-items, in which case it is reported again.
            if (position == selectedPosition) {
                if (item.sub_list.isNullOrEmpty()) {
                    return@setOnClickListener
                }
            }

            if (position != selectedPosition) {
                selectedPosition = position
                // Rebinding all rows hides the old marker and draws the new one.
                notifyDataSetChanged()
            }
            onItemClickListener?.onItemClick(holder.itemView, position, item)
        }
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener<BeautyEffect>?) {
        this.onItemClickListener = onItemClickListener
    }

    fun clearSelection() {
        // -1 never equals a bound position, so after the rebind no row shows the marker and the
        // next tap on any row counts as a new selection.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    class BeautyViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beauty_list_item_view, parent, false),
        ) {
        val iconView: ImageView
        val nameView: TextView
        val selectedView: View

        init {
            iconView = itemView.findViewById(R.id.beauty_icon_view)
            nameView = itemView.findViewById(R.id.beauty_name_view)
            selectedView = itemView.findViewById(R.id.beauty_selected)
        }
    }
}
