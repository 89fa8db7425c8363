/*
 * Binds an image message row and supplies bindMedia and picture, which VideoItemProvider reuses by
 * overriding picture. convert runs the base media binding, then padding, time, avatar and the
 * bubble, and last the illegal-content mark from the ImImageBean flag. bindMedia picks the bubble
 * by direction, loads the picture through showPicture, sets the upload progress, and wires a tap
 * to the player, a long press to a delete popup and the send-state icon to resend.
 */
package vchat.faceme.message.provider;

import android.text.TextUtils;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;

import java.io.File;

import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

/**
 * Image message row. The picture comes from the local file while it exists (the sender's side
 * during upload), else from the uploaded URL. A tap opens the gallery, a long press offers delete.
 */
public class ImageItemProvider extends BaseMediaMessageItemProvider {

    public ImageItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(adapter);
    }

    @Override
    public int viewType() {
        return ConversationAdapter.IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_image;
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayMessage data, int position) {
        super.convert(helper, data, position);
        bindPadding(helper, data, position);
        bindTime(helper, data, position);
        bindAvatar(helper, data, position);
        bindMedia(helper, data, position);
        // The content must be an ImImageBean; an isIllegalMsg of 1 turns the mark on.
        checkIllegal(helper, data, ((ImImageBean) data.getContent()).isIllegalMsg == 1);
    }

    /** The local file while it exists, else the uploaded URL, else the uri. */
    protected String picture(BaseMediaMessageBean bean) {
        // Local file first, then mediaUrl, then uri: a sender whose file still exists gets the
        // local path even when a URL is set; a receiver with no local path, or a deleted file,
        // gets the URL.
        String local = bean.getLocalPath() != null ? bean.getLocalPath().getPath() : null;
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            return local;
        }
        if (bean.getMediaUrl() != null) {
            return bean.getMediaUrl().toString();
        }
        // Null when all three are missing; showPicture then leaves the image as it is.
        return bean.uri != null ? bean.uri.toString() : null;
    }

    static void showPicture(FaceImageView image, String picture) {
        if (TextUtils.isEmpty(picture)) {
            return;
        }
        // Anything starting with "http", https included, is loaded as a URL; everything else is
        // treated as a file path.
        if (picture.startsWith("http")) {
            image.setImageUrl(picture);
        } else {
            image.setImagePath(picture.startsWith("file://") ? picture.substring(7) : picture);
        }
    }

    /** Shared with the video row: fills the bubble of the message's side. */
    protected void bindMedia(BaseViewHolder helper, DisplayMessage data, int position) {
        ImageItemProvider provider = this;
        boolean receive = provider.checkIsReceive(data);
        helper.setGone(R.id.layout_receiver, receive);
        helper.setGone(R.id.layout_sender, !receive);
        helper.setGone(R.id.iv_receive, receive);
        helper.setGone(R.id.iv_send, !receive);
        ProcessImageView view = helper.getView(receive ? R.id.iv_receive : R.id.iv_send);
        // Both image and video content are BaseMediaMessageBean, which is why the video row can
        // share this method.
        BaseMediaMessageBean bean = (BaseMediaMessageBean) data.getContent();
        // picture is called on this provider, so a subclass's override (the video's uri-only
        // version) applies here.
        showPicture(view.getIvContent(), picture(bean));
        // Progress comes from the bean only while the message is sending; every other state shows
        // 100, so finished and received messages show a full bar.
        view.setProgress(data.getSentStatus() == DisplayMessage.DisplaySentStatus.SENDING ? bean.progressInt : 100);
        view.setOnClickListener(v -> {
            if (mDataGetListener != null) {
                mDataGetListener.itemHandledClick();
            }
            // The player opens whether or not a listener is set.
            provider.navigateToPlayer(data, true);
        });
        view.setOnLongClickListener(v -> {
            provider.mActionNames.clear();
            provider.mActionNames.add(DELETE);
            provider.mPopupWindow = new ConversationActionPopupWindow(provider.mContext, provider.mActionNames,
                    receive ? Gravity.START : Gravity.END)
                    .show(view, 0, index -> provider.doPopAction(provider.mActionNames.get(index), helper, data, position, 2));
            provider.mPopupWindow.setOnDismissListener(() -> provider.mPopupWindow = null);
            return true;
        });
        // The send-state icon resends with this row's holder and position.
        helper.setOnClickListener(R.id.send_state, v -> provider.reSendMessage(helper, data, position, null));
    }
}
