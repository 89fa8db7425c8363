/*
 * Full-screen gallery activity. launch and launchSingle pack a list of MediaGalleryInfo and a
 * start index into the intent, and init reads them back. init then switches the MediaGalleryView
 * out of preview mode, gives it the list and the fragment manager, and selects the start item.
 */
package vchat.common.widget.mediagallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import vchat.common.R;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.mvp.ForegroundActivity;

public class MediaGalleryActivity extends ForegroundActivity {

    ArrayList<MediaGalleryInfo> mediaList;
    MediaGalleryView galleryView;
    int startPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mediagallery;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // These keys match the ones written by launch and launchSingle; a missing list arrives as
        // null.
        mediaList = getIntent().getParcelableArrayListExtra("media_gallery_info");
        startPosition = getIntent().getIntExtra("key_position", 0);
        galleryView = (MediaGalleryView) findViewById(R.id.mediagallery);
        galleryView.setIsPreviewMode(false);
        galleryView.setData(mediaList, getSupportFragmentManager());
        // The index defaults to 0 when the extra is absent.
        galleryView.setCurrentItem(startPosition);
    }

    /**
     * Wraps one URL in a one-item list: type 2 puts it in the first constructor argument with an
     * empty second, and any other type does the reverse; the start index is 0.
     */
    public static void launchSingle(Context context, String url, int type) {
        ArrayList<MediaGalleryInfo> data = new ArrayList<>();
        if (type == 2) {
            data.add(new MediaGalleryInfo(url, "", type));
        } else {
            data.add(new MediaGalleryInfo("", url, type));
        }
        Intent intent = new Intent(context, MediaGalleryActivity.class);
        intent.putParcelableArrayListExtra("media_gallery_info", data);
        intent.putExtra("key_position", 0);
        context.startActivity(intent);
    }

    /**
     * position is passed through unchecked and should index into data.
     */
    public static void launch(Context context, ArrayList<MediaGalleryInfo> data, int position) {
        Intent intent = new Intent(context, MediaGalleryActivity.class);
        intent.putParcelableArrayListExtra("media_gallery_info", data);
        intent.putExtra("key_position", position);
        context.startActivity(intent);
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean light() {
        return false;
    }
}
