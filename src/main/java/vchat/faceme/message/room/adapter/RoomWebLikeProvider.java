/*
 * Binds a web-link message row by loading the link's image and filling in its title and content
 * text from the message's WebLink. It is registered under view type 7.
 */
package vchat.faceme.message.room.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.entity.WebLink;
import vchat.common.im.bean.RoomMessage;
import vchat.faceme.message.R;

public class RoomWebLikeProvider extends BaseItemProvider<RoomMessage, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_roomweblink;
    }

    @Override
    public void convert(BaseViewHolder helper, RoomMessage item, int position) {
        FaceImageView faceImageView = helper.getView(R.id.link_image);
        TextView link_title = (AppCompatTextView) helper.getView(R.id.link_title);
        TextView link_content = (AppCompatTextView) helper.getView(R.id.link_content);
        // The message must carry a web link, because the result is dereferenced with no null
        // check.
        WebLink weblink = item.getWebLink();
        faceImageView.setImageUrl(weblink.getImageUrl());
        link_title.setText(weblink.getTitle());
        link_content.setText(weblink.getContent());

    }

    @Override
    public int viewType() {
        // View type key 7 routes web-link messages here, separate from the text provider's 0.
        return 7;
    }
}
