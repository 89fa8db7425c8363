/*
 * Keeps the visible entries and, separately, the checked pictures in check order. Every check
 * change, from a check box or from the preview page through updateSelection, passes through
 * setSelected. setSelected enforces maxCount, redraws that one row and reports a copy of the
 * selection. getSelectedPaths returns the paths in the order they were checked.
 */
package vchat.square.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.picker.GalleryPickerContract;
import vchat.common.picker.GalleryPickerContract.GalleryEntryImage;
import vchat.common.picker.GalleryPickerContract.IGalleryEntry;
import vchat.common.widget.CommonToast;
import vchat.square.R;

/**
 * Picture grid of one album folder with a check box per picture, up to maxCount checked; other
 * entries (the camera tile) only report taps.
 */
public class AlbumImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AdapterCallback {
        void onItemClick(int position, IGalleryEntry entry);

        void onSelectionChanged(List<IGalleryEntry> selected);
    }

    private final int maxCount;
    private final AdapterCallback callback;
    private final List<IGalleryEntry> entries = new ArrayList<>();
    /**
     * Checked pictures in the order they were checked; setEntries clears them, as a folder switch
     * starts a new choice.
     */
    private final List<IGalleryEntry> selected = new ArrayList<>();

    public AlbumImagePickerAdapter(int maxCount, AdapterCallback callback) {
        this.maxCount = maxCount;
        this.callback = callback;
    }

    public void setEntries(List<? extends IGalleryEntry> list) {
        entries.clear();
        selected.clear();
        if (list != null) {
            for (IGalleryEntry entry : list) {
                // Null entries are dropped, so positions count only the kept entries.
                if (entry != null) {
                    entries.add(entry);
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelected(IGalleryEntry entry) {
        return selected.contains(entry);
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (IGalleryEntry entry : selected) {
            // The selection only ever holds GalleryEntryImage entries, because only those get a
            // check box and only those match in updateSelection.
            paths.add(((GalleryPickerContract.GalleryPathEntry) entry).getPath());
        }
        return paths;
    }

    /**
     * The preview page's answer for the picture at path.
     */
    public void updateSelection(String path, boolean isSelect) {
        for (IGalleryEntry entry : entries) {
            // The first picture with that path is used; a path not in this folder changes nothing.
            if (entry instanceof GalleryEntryImage && ((GalleryEntryImage) entry).getPath().equals(path)) {
                setSelected(entry, isSelect);
                return;
            }
        }
    }

    private boolean setSelected(IGalleryEntry entry, boolean isSelect) {
        // Asking for the current state is a no-op that reports success, so the same picture is
        // never added twice and the box keeps its state.
        if (isSelect == selected.contains(entry)) {
            return true;
        }
        if (isSelect) {
            // With maxCount 9 and 9 checked, checking a tenth shows the toast and returns false;
            // the check box listener then unticks the box.
            if (selected.size() >= maxCount) {
                CommonToast.showLongToast(R.string.selected_picture_exceed_limit);
                return false;
            }
            selected.add(entry);
        } else {
            selected.remove(entry);
        }
        notifyItemChanged(entries.indexOf(entry));
        // Receivers get a copy, so they cannot change the adapter's own selection list.
        callback.onSelectionChanged(new ArrayList<>(selected));
        return true;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the picture layout; every other type gets the camera tile layout.
        int layout = viewType == 0 ? R.layout.album_image_picker_item : R.layout.gallery_pick_camera;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IGalleryEntry entry = entries.get(position);
        // The position is read at tap time, so it is current even if rows moved after binding.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(holder.getAdapterPosition(), entry));
        if (!(entry instanceof GalleryEntryImage)) {
            return;
        }
        FaceImageView image = holder.itemView.findViewById(R.id.face_image_view);
        image.setImageUrl(((GalleryEntryImage) entry).getPath());
        CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
        // The old listener is removed first, so restoring a recycled box's state does not select
        // or deselect the entry.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selected.contains(entry));
        checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (!setSelected(entry, isChecked)) {
                // Unticking re-enters this listener with false; setSelected then finds the entry
                // not selected and returns true, so there is no loop.
                button.setChecked(false);
            }
        });
    }
}
