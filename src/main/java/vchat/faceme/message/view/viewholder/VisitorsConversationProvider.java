/*
 * Binds the visitors row of view type 4. The incoming conversation must be a VisitorsConversation.
 * Each bind resets the selector background, starts the eye animation, chooses the plural or
 * singular title by total count and shows or hides the unread badge.
 */
package vchat.faceme.message.view.viewholder;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.VisitorsConversation;
import vchat.faceme.message.R;

public class VisitorsConversationProvider extends BaseItemProvider<DisplayConversation, BaseViewHolder> {
    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_visitors_conversation;
    }

    void setItemBackground(BaseViewHolder holder) {
        holder.itemView.setBackground(ContextCompat.getDrawable(KlCore.getApplicationContext(), R.drawable.common_item_bg_upcornor_selector));
    }

    @Override
    public void convert(BaseViewHolder holder, DisplayConversation data, int position) {
        setItemBackground(holder);
        holder.<LottieAnimationView>getView(R.id.animation_eye).playAnimation();
        VisitorsConversation visitorsConversation = (VisitorsConversation) data;

        // Only counts above 1 use the plural string; 1, 0 or a negative count use the singular
        // one. The count is passed as a string format argument.
        if (visitorsConversation.getTotalMsgCount() > 1) {
            holder.setText(R.id.tv_title, mContext.getResources().getString(R.string.you_ve_got_visitors, "" + visitorsConversation.getTotalMsgCount()));
        } else {
            holder.setText(R.id.tv_title, mContext.getResources().getString(R.string.you_ve_got_visitor, "" + visitorsConversation.getTotalMsgCount()));
        }

        // A zero unread count hides the badge with GONE so it takes no layout space. Any other
        // value, negative included, is shown as text.
        if (visitorsConversation.getUnReadMsgCount() == 0) {
            holder.getView(R.id.unread_tv).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.unread_tv).setVisibility(View.VISIBLE);
            holder.setText(R.id.unread_tv, "" + visitorsConversation.getUnReadMsgCount());
        }
    }
}
