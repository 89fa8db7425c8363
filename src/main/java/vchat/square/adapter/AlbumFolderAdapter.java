/*
 * Binds each LocalMediaFolder into list_folder_item through BaseQuickAdapter's convert, showing
 * the folder's preview image, name and count as text.
 */
package vchat.square.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.picker.GalleryPickerContract.LocalMediaFolder;
import vchat.square.R;

/**
 * One row per album folder: its preview picture, name and picture count.
 */
public class AlbumFolderAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {

    public AlbumFolderAdapter() {
        super(R.layout.list_folder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMediaFolder item) {
        FaceImageView preview = helper.getView(R.id.face_image_view);
        // A folder without a preview passes a null url to the image view.
        preview.setImageUrl(item.getPreview() == null ? null : item.getPreview().getPath());
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.des, String.valueOf(item.getCount()));
    }
}
