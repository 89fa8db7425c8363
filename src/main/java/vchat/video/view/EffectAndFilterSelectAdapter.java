/*
 * Feeds a RecyclerView of selectable tiles whose content depends on a mode: 0 shows effect icons,
 * 1 shows filter icons with upper-cased names, and 2 shows preset icons with string-resource
 * titles. setMode swaps the list and rebinds it. A click moves the highlight to the tapped tile,
 * records its index and reports it to the OnItemSelectedListener. Filters and presets share one
 * selection field, with presets stored after the filter range, so at most one of the two lists
 * shows a highlighted tile. Filter and preset callbacks also pass an entry from the array given to
 * setBundleIds.
 */
package vchat.video.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vchat.video.R;

public class EffectAndFilterSelectAdapter extends RecyclerView.Adapter<EffectAndFilterSelectAdapter.ItemViewHolder> {
    private static final int[] effectIcons = {
            R.mipmap.ic_delete_all,
            R.mipmap.item0204,
            R.mipmap.bgseg,
            R.mipmap.fu_zh_duzui,
            R.mipmap.yazui,
            R.mipmap.matianyu,
            R.mipmap.houzi,
            R.mipmap.mood,
            R.mipmap.gradient,
            R.mipmap.yuguan
    };

    public static final String[] effectBundleNames = new String[]{
            "none",
            "ardata_ex.bundle",
            "face_beautification.bundle",
            "fxaa.bundle",
            "v3.bundle"
    };

    public static final String[] houziBundleNames = {"houzi5.bundle"};

    /**
     * Its length (6) is the offset that separates preset selections from filter selections in
     * selectedFilterIndex and in bundleIds.
     */
    private static final int[] filterIcons = {
            R.mipmap.nature,
            R.mipmap.delta,
            R.mipmap.electric,
            R.mipmap.slowlived,
            R.mipmap.tokyo,
            R.mipmap.warm
    };
    /**
     * Paired with filterIcons by index; binding wraps both with filterIcons.length, so the two
     * arrays must stay the same length.
     */
    private static final String[] filterNames = {
            "origin",
            "delta",
            "electric",
            "slowlived",
            "tokyo",
            "warm"
    };

    private static final int[] presetIcons = {
            R.mipmap.origin,
            R.mipmap.qingxin,
            R.mipmap.shaonv,
            R.mipmap.ziran,
            R.mipmap.hongrun

    };
    private static final String[] presetNames = {
            "ziran",
            "danya",
            "fennen",
            "qingxin",
            "hongrun"
    };

    /**
     * Preset tile captions as string resource ids, paired by index with presetIcons.
     */
    private static final int[] presetTitles = {
            R.string.ziran,
            R.string.danya,
            R.string.fennen,
            R.string.qingxin,
            R.string.hongrun

    };


    private OnItemSelectedListener listener;
    /**
     * Tile that currently shows the highlight, kept so the next click can clear it without
     * rebinding the list.
     */
    private EffectAndFilterItemView selectedView;
    private int mode;

    /**
     * selectedFilterIndex holds 0..5 for a filter and 6 plus the preset index for a preset; for
     * example, preset 2 is stored as 8, which no filter tile matches.
     */
    private int selectedEffectIndex, selectedFilterIndex;
    /**
     * Filter bundle ids come first, then preset ones: mode 1 reads entry index and mode 2 reads
     * index + 6. It must therefore hold at least 11 entries and be set before the first filter or
     * preset click.
     */
    private int[] bundleIds;

    void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds everything because the item count, icons and highlight all depend on the mode.
     */
    void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    void setBundleIds(int[] bundleIds) {
        this.bundleIds = bundleIds;
    }

    /**
     * Routes a click to the listener method for the current mode; a negative index (the adapter's
     * no-position value) reports nothing.
     */
    private void dispatchItemSelected(int index) {
        if (index < 0) {
            return;
        }
        if (listener != null) {
            switch (mode) {
                case 0:
                    listener.onEffectSelected(index);
                    break;
                case 1:
                    listener.onFilterSelected(index, bundleIds[index]);
                    break;
                case 2:
                    listener.onPresetSelected(index, bundleIds[index + filterIcons.length]);
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        // Captured once here and reused by the click listener below.
        final int index = holder.getAdapterPosition();
        int selectedIndex = -1;
        holder.effectItemView.setItemType(mode);
        switch (mode) {
            case 0:
                holder.effectItemView.setItemIcon(effectIcons[index % effectIcons.length]);
                selectedIndex = selectedEffectIndex;
                break;
            case 1:
                holder.effectItemView.setItemIcon(filterIcons[index % filterIcons.length]);
                holder.effectItemView.setItemText(filterNames[index % filterIcons.length].toUpperCase());
                selectedIndex = selectedFilterIndex;
                break;
            case 2:
                holder.effectItemView.setItemIcon(presetIcons[index % presetIcons.length]);
                holder.effectItemView.setItemText(presetTitles[index % presetIcons.length]);
                // Converts the shared index back to a preset position; a filter selection gives a
                // negative value that no tile matches.
                selectedIndex = selectedFilterIndex - filterIcons.length;
                break;
            default:
                break;
        }
        //本身是选择状态
        if (index == selectedIndex) {
            holder.effectItemView.selectItem();
            // Remembers the bound selected tile so a later click can clear its highlight.
            selectedView = holder.effectItemView;
        } else {
            holder.effectItemView.deselectItem();
        }
        // A click clears the old highlight first so at most one tile looks selected, then stores
        // the index in the field for the current mode before notifying.
        holder.effectItemView.setOnClickListener(v -> {
            if (selectedView != null) {
                selectedView.deselectItem();
            }
            selectedView = holder.effectItemView;
            switch (mode) {
                case 0:
                    selectedEffectIndex = index;
                    break;
                case 1:
                    selectedFilterIndex = index;
                    break;
                case 2:
                    selectedFilterIndex = index + filterIcons.length;
                    break;
                default:
                    break;
            }
            holder.effectItemView.selectItem();
            dispatchItemSelected(index);
        });
    }


    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ItemViewHolder(new EffectAndFilterItemView(context));
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return effectIcons.length;
            case 1:
                return filterIcons.length;
            case 2:
                return presetIcons.length;
            default:
                return 0;
        }
    }

    interface OnItemSelectedListener {

        void onFilterSelected(int index, int bundleId);

        void onEffectSelected(int index);

        void onPresetSelected(int index, int bundleId);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        final EffectAndFilterItemView effectItemView;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.effectItemView = (EffectAndFilterItemView) itemView;
        }
    }
}
