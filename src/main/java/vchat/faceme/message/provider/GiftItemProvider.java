/*
 * Renders a gift message as a gift image and name inside either a receiver or a sender layout,
 * chosen by message direction. convert runs the media base binding, then binds padding, time
 * header, avatar, content and send state. Long-pressing the gift image notifies the data listener
 * and opens a popup that offers only delete. The popup is anchored to the image, aligned to the
 * start for received gifts and to the end for sent ones. On the sent side, tapping the send-state
 * view resends the message when the network is connected.
 */
package vchat.faceme.message.provider;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import vchat.common.greendao.im.ImGiftBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.widget.ProcessImageView;
import vchat.faceme.message.R;
import vchat.faceme.message.provider.base.BaseMediaMessageItemProvider;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.widget.ConversationActionPopupWindow;

public class GiftItemProvider extends BaseMediaMessageItemProvider {

    public GiftItemProvider(ConversationAdapter adapter) {
        mAdapter = adapter;
        setDataGetListener(mAdapter);
    }

    @Override
    public void addTransmit(DisplayMessage message) {
        message.getSentStatus();
    }

    @Override
    public int viewType() {
        return 131;
    }

    @Override
    public int layout() {
        return R.layout.message_item_message_detail_gift;
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayMessage message, int position) {
        super.convert(holder, message, position);
        bindPadding(holder, message, position);
        bindTime(holder, message, position);
        bindAvatar(holder, message, position);
        bindContent(holder, message, position);
        bindState(holder, message);
    }

    protected void bindContent(BaseViewHolder holder, DisplayMessage displayMessage, int position) {

        ImGiftBean imGiftBean = (ImGiftBean) displayMessage.getContent();

        // The image source differs by side: a received gift prefers its media URL and a sent gift
        // prefers its local path, and each falls back to the bean's uri when that value is null.
        // resUri can still end up null, which the log statement guards against.
        Uri resUri;
        if (displayMessage.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE) {
            holder.setGone(R.id.layout_sender, false);
            holder.setVisible(R.id.iv_send, false);

            ProcessImageView imageView = holder.getView(R.id.iv_receive);
            holder.setGone(R.id.layout_receiver, true);
            holder.setVisible(R.id.iv_receive, true);

            TextView giftName = holder.getView(R.id.receive_gift_name);
            imageView.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                doActionReceive(holder, displayMessage, position);
                return true;
            });

            giftName.setText(imGiftBean.giftName);
            if (imGiftBean.getMediaUrl() == null) {
                resUri = imGiftBean.uri;
            } else {
                resUri = imGiftBean.getMediaUrl();
            }

            LogUtil.info("GiftItemProvider", "bindContent()接受消息 position== " + position + " resUri== " + (resUri == null ? null : resUri.getPath()));
            FaceImageView ivContent = imageView.getIvContent();
            // A light background colour from resources is set as the placeholder before the URI is
            // assigned.
            ivContent.setPlaceholderDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
            ivContent.setImageUri(resUri);
        } else {
            holder.setGone(R.id.layout_sender, true);
            holder.setVisible(R.id.iv_send, true);
            holder.setGone(R.id.layout_receiver, false);
            holder.setVisible(R.id.iv_receive, false);

            ProcessImageView imageView = holder.getView(R.id.iv_send);
            TextView giftName = holder.getView(R.id.send_gift_name);

            if (imGiftBean.getLocalPath() == null) {
                resUri = imGiftBean.uri;
            } else {
                resUri = imGiftBean.getLocalPath();
            }

            LogUtil.info("GiftItemProvider", "bindContent()发送消息 position== " + position + " resUri== " + (resUri == null ? null : resUri.getPath()));
            giftName.setText(imGiftBean.giftName);
            FaceImageView ivContent = imageView.getIvContent();
            ivContent.setPlaceholderDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.common_color_bg_light)));
            ivContent.setImageUri(resUri);

            imageView.setOnLongClickListener(v -> {
                if (mDataGetListener != null) {
                    mDataGetListener.itemHandledClick();
                }
                doActionSend(holder, displayMessage, position);
                return true;
            });
            holder.setOnClickListener(R.id.send_state, v -> {
                // Resending is skipped without notice while offline; reSendMessage gets a null
                // final argument.
                if (!NetworkUtils.isConnected()) return;
                reSendMessage(holder, displayMessage, position, null);
            });
        }
    }

    /**
     * Builds the action list in the shared mActionNames list, clearing it first so entries from an
     * earlier popup do not pile up, then shows a popup anchored to the received image. The
     * selected index maps back into mActionNames and is passed to doPopAction with the holder,
     * message and adapter position captured at long-press time.
     */
    protected void doActionReceive(BaseViewHolder holder, DisplayMessage displayMessage, int position) {

        mActionNames.clear();
        mActionNames.add(DELETE);

        mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.START);
        mPopupWindow.show(holder.getView(R.id.iv_receive), 0, position1 -> {
            doPopAction(mActionNames.get(position1), holder, displayMessage, position, 1);
        });

        // Clearing mPopupWindow on dismiss drops the reference to the closed popup.
        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow = null;
        });
    }

    /**
     * Same as doActionReceive, but anchored to the sent image and aligned to the end.
     */
    protected void doActionSend(BaseViewHolder holder, DisplayMessage displayMessage, int position) {

        mActionNames.clear();
        mActionNames.add(DELETE);

        mPopupWindow = new ConversationActionPopupWindow(mContext, mActionNames, Gravity.END);
        mPopupWindow.show(holder.getView(R.id.iv_send), 0, position1 -> {
            doPopAction(mActionNames.get(position1), holder, displayMessage, position, 1);
        });

        mPopupWindow.setOnDismissListener(() -> {
            mPopupWindow = null;
        });
    }
}
