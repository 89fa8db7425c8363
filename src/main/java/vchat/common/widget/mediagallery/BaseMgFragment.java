/*
 * Shared base for the media gallery pages: init reads a MediaGalleryInfo and the preview flag from
 * the fragment arguments, and subclasses read these fields after calling super.init. The owner
 * supplies a click callback and a page index, which subclasses hand back through
 * IBaseMg.onItemClick.
 */
package vchat.common.widget.mediagallery;

import android.os.Bundle;
import android.view.View;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.mvp.ForegroundFragment;

public abstract class BaseMgFragment extends ForegroundFragment {

    MediaGalleryInfo mediaInfo;
    /**
     * The default of true lasts only until init; Bundle.getBoolean returns false when key_mode is
     * absent.
     */
    boolean previewMode = true;
    IBaseMg callback = null;
    int currentPosition = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(View mView) {
        // The fragment must be created with an arguments Bundle, since getArguments is
        // dereferenced directly.
        Bundle arguments = getArguments();
        mediaInfo = arguments.getParcelable("media_gallery_info");
        if (mediaInfo != null) {
            LogUtil.log("jdoe_video", "" + mediaInfo.getThumbnail() + "\n" + mediaInfo.getVideoUrl());
        }
        previewMode = arguments.getBoolean("key_mode");
    }

    public void setCallback(IBaseMg callback) {
        this.callback = callback;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface IBaseMg {
        boolean onItemClick(int pos);
    }

}
