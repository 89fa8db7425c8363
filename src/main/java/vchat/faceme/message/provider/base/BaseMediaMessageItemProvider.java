/*
 * Builds the media gallery opened from an image or video bubble, and pushes upload or download
 * progress into a row's progress view. The row binding is inherited from BaseMessageItemProvider.
 * navigateToPlayer scans the adapter's shared mData list, and setProgress writes to both the
 * message bean and the row's view.
 */
package vchat.faceme.message.provider.base;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.AppManager;

import java.util.ArrayList;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.faceme.message.R;

public class BaseMediaMessageItemProvider  extends BaseMessageItemProvider{
    /**
     * Four sets of four corner radii; getImageRoundValue below returns the first set for every
     * row.
     */
    int[][]        mImageRounds     =
            new int[][]{{20, 20, 20, 20}, {20, 20, 20, 6}, {20, 6, 20, 6}, {20, 6, 20, 20}};

    protected int[] getImageRoundValue(BaseViewHolder helper, DisplayMessage message, int position) {
        return mImageRounds[0] ;
    }
    /**
     * The tapped message is found by reference, not equals, and position stays 0 if it is absent.
     * The gallery keeps only image and video rows, and curIndex becomes the index of the last
     * media entry added at or before the tapped row. Example: mData [text, image, video] with the
     * video tapped gives infos [image, video] and curIndex 1.
     */
    public void navigateToPlayer(DisplayMessage message, boolean forPath) {
        int index= 0;
        int position =0;
        for (; index < mData.size(); index++) {
            if (mData.get(index) == message) {
                position = index;
                break;
            }
        }
        ArrayList<MediaGalleryInfo> infos = new ArrayList<>();
        int curIndex =0;
        for (index =0; index < mData.size(); index++) {
            if (mData.get(index).getContent() instanceof ImImageBean) {
                ImImageBean imButton = (ImImageBean) mData.get(index).getContent();
                // 1 = image
                infos.add(new MediaGalleryInfo(imButton.uri.getPath(), imButton.uri.getPath(),
                        1));
            } else if (mData.get(index).getContent() instanceof ImVideoBean) {
                ImVideoBean imButton = (ImVideoBean) mData.get(index).getContent();
                // 2 = video
                infos.add(new MediaGalleryInfo(imButton.uri.getPath(), imButton.uri.getPath(),
                        2));
            }
            if (position == index) {
                curIndex =infos.size() -1;
            }
        }
        MediaGalleryActivity.launch(AppManager.getInstance().currentActivity(), infos, curIndex);
    }
    public void setProgress(DisplayMessage message, int progress, BaseViewHolder helper) {
        // The value is kept on the bean so a later rebind can show it. The view is chosen by
        // direction and skipped when the layout lacks it.
        if (message.getContent() instanceof  BaseMediaMessageBean) {
            ((BaseMediaMessageBean)message.getContent()).progressInt = progress;
        }
        ProcessImageView progressBar;
        if (message.getMessageDirection() ==
                DisplayMessage.DisplayMessageDirection.SEND) {
            progressBar = helper.getView(R.id.iv_send);
        } else {
            progressBar = helper.getView(R.id.iv_receive);
        }
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage item, int position) {
        super.convert(helper, item,  position);

    }
}
