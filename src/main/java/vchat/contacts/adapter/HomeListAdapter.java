/*
 * Binds one OnlineUser to each row of the home list and wires the row's click actions. convert
 * fills the avatar, name, signature, age, online state, city, diamonds and new-user badge, then
 * attaches three listeners. The whole row opens the contact detail route, the accost button
 * forwards to the IUserAction given through setUserAction, and the already-accosted button opens
 * the private conversation. Click tracking reuses one analytics map held by the adapter.
 */
package vchat.contacts.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.call.CallPresenter;
import vchat.common.constant.Values;
import vchat.common.entity.OnlineUser;
import vchat.common.widget.MessageListAvatarView;
import vchat.common.widget.UserNameView;
import vchat.common.widget.main.UserAgeView;
import vchat.contacts.R;

public class HomeListAdapter extends BaseQuickAdapter<OnlineUser, BaseViewHolder> {
    private static final String TAG = "HomeListAdapter";


    /**
     * Shared by every row: "page" is set once in the constructor, and each row click overwrites
     * "user" with that row's id before tracking, so the map only ever holds the last clicked user.
     */
    private HashMap analyticsParams = new HashMap();
    /**
     * Stays null until setUserAction is called; accost taps do nothing while it is null.
     */
    IUserAction userAction = null;

    public HomeListAdapter(final CallPresenter callPresenter) {
        super(R.layout.item_home_list);
        analyticsParams.put("page", "active");
    }


    @Override
    protected void convert(BaseViewHolder helper, OnlineUser item) {


        MessageListAvatarView avatarView =  (MessageListAvatarView) helper.getView(R.id.header);

        TextView txt_name = (UserNameView) helper.getView(R.id.name);
        TextView txt_sign = (TextView) helper.getView(R.id.sign);
        txt_sign.setText(item.getSignOrDefault());
        txt_name.setText(item.getNickname());
        UserAgeView userAge = (UserAgeView) helper.getView(R.id.user_age_view);
        userAge.setUserInfo(item, item.getAge());
        // Either online flag selects the green indicators and highlighted name color, otherwise
        // the gray ones are set. Both branches set every value, so a recycled row never keeps the
        // previous user's state.
        if (item.isOnline() || item.isPaidUserOnline()) {
            helper.setBackgroundRes(R.id.view_status, R.drawable.common_shape_circle_white_green);
            helper.setBackgroundRes(R.id.view_on_line, R.drawable.common_shape_circle_green);
            txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_CA8A00));
        } else {
            helper.setBackgroundRes(R.id.view_status, R.drawable.common_shape_circle_white_gray);
            helper.setBackgroundRes(R.id.view_on_line, R.drawable.common_shape_circle_gray);
            txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_212121));

        }
        // Null and empty city are both treated as missing; setGone with false hides the location
        // view.
        if (item.getGpsCity() == null || item.getGpsCity().equals("")) {
            helper.setGone(R.id.tv_location, false);
        } else {
            helper.setGone(R.id.tv_location, true);
            helper.setText(R.id.tv_location, item.getGpsCity());
        }
        helper.setText(R.id.tv_diamonds, item.getDiamond());
        avatarView.setAvatarSize(64, 64);
        avatarView.setAvatarFrameSize(94, 78);

        // A null or empty frame hides the frame, so a recycled row does not keep the frame of the
        // user it showed before.
        if(TextUtils.isEmpty(item.getAvatarFrame())){
            avatarView.hideAvatarFrame();
        }else{
            avatarView.setAvatarFrame(item.getAvatarFrame());
        }
        avatarView.setUser(item);
        Log.e(TAG, "convert: 用户是否新用户--->" + item.isNewUser());
        helper.setVisible(R.id.tv_newUser, item.isNewUser());

        helper.itemView.setOnClickListener(v -> {

            analyticsParams.put("user", item.getUserId());
            Analytics.shared().trackClick("111", analyticsParams);

            Postcard postcard = ARouter.getInstance().build("/contacts/detail");
            postcard.withLong("user_id", item.getUserId());
            postcard.navigation();
        });
        // 0 means the user has not been accosted yet. INVISIBLE rather than GONE keeps both
        // buttons taking up space, so the row layout does not shift when the state flips.
        if (item.getIsChat() == 0) {
            helper.getView(R.id.to_accost).setVisibility(View.VISIBLE);
            helper.getView(R.id.already_accosted).setVisibility(View.INVISIBLE);
        } else {

            helper.getView(R.id.to_accost).setVisibility(View.INVISIBLE);
            helper.getView(R.id.already_accosted).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.to_accost).setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so it gives the row's current place in the
            // list rather than the one it had when bound.
            if (userAction != null)
                userAction.onAccost(item.getUserId(), helper.getAdapterPosition());


        });
        helper.getView(R.id.already_accosted).setOnClickListener(v -> {

            Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
            postcard.withString("targetId", item.getRyId());
            // The conversation is addressed by getRyId, not by the numeric user id that the other
            // two routes use.
            postcard.withInt("type", Values.privateConversationType);
            postcard.navigation(helper.itemView.getContext());
        });

    }


    public void setUserAction(IUserAction userAction) {
        this.userAction = userAction;

    }


    public interface IUserAction {

        void onAccost(long userId, int postion);
    }

}
