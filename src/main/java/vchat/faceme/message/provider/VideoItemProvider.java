package vchat.faceme.message.provider;

import com.chad.library.adapter.base.BaseViewHolder;

import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.faceme.message.R;
import vchat.faceme.message.view.adapter.ConversationAdapter;

/**
 * Video message row: the cover picture in the image bubble with the duration on it; a tap opens
 * the gallery on the video.
 */
public class VideoItemProvider extends ImageItemProvider {

    public VideoItemProvider(ConversationAdapter adapter) {
        super(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.VIDEO;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_video;
    }

    /** A video's uri holds its cover picture. */
    @Override
    protected String picture(BaseMediaMessageBean bean) {
        return bean.uri != null ? bean.uri.toString() : null;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        bindMedia(helper, data, position);
        int seconds = ((ImVideoBean) data.getContent()).duration;
        helper.setText(R.id.tv_duration, String.format("%d:%02d", seconds / 60, seconds % 60));
        checkIllegal(helper, data, false);
    }
}
