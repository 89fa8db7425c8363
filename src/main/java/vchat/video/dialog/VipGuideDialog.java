/*
 * Shows the matched user's avatar, nickname and an elapsed time after a video match, and offers
 * follow-up actions. The constructor reads all display state from VideoMatchManager once and logs
 * a show event, so the dialog reflects the manager's values at construction time, not at display
 * time. onViewCreated fills the views and picks one of two button sets by matchCount. Each button
 * logs a click id, then either navigates through ARouter or opens the VIP page, and then
 * dismisses.
 */
package vchat.video.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.common.entity.matchvideo.MatchInfo;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.util.TimeUtil;
import vchat.common.video.VideoMatchManager;
import vchat.video.R;

public class VipGuideDialog extends CenterFragmentDialog {

    private boolean costEnabled;
    private int cost;
    private int matchCount;
    private MatchInfo matchInfo;
    private long duration;

    /**
     * With this constructor matchInfo stays null, so onViewCreated dismisses at once.
     */
    public VipGuideDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_guide_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FaceImageView imageView = view.findViewById(R.id.face_image_view);
        TextView tips = view.findViewById(R.id.tips);
        TextView name = view.findViewById(R.id.name);
        TextView time = view.findViewById(R.id.time);
        TextView value = view.findViewById(R.id.cost_value);
        TextView toAction = view.findViewById(R.id.to_action);
        TextView toChat = view.findViewById(R.id.to_chat);
        TextView beVip = view.findViewById(R.id.be_vip);

        imageView.setAsCircle();
        // Checked before any matchInfo access; the click handlers below also read matchInfo, and
        // they are never wired when it is null.
        if (matchInfo == null) {
            dismiss();
            return;
        }
        imageView.setImageUrl(matchInfo.getUserBase().getAvatar());
        name.setText(matchInfo.getUserBase().getNickname());
        time.setText(getString(R.string.duration_time, TimeUtil.formatElapsedTime(duration)));

        // The cost line is only made visible here, when costEnabled is true; the constructor takes
        // that flag from the manager's isMatchPaused value.
        if (costEnabled) {
            value.setVisibility(View.VISIBLE);
            value.setText(getString(R.string.cost_value, "" + cost));
        }
        // With matchCount of 0 or 1 only the tips and the VIP button show. At 2 or more the chat
        // and match-again buttons show instead. The constructor uses the same threshold to choose
        // show event 135 or 134.
        if (matchCount <= 1) {
            tips.setVisibility(View.VISIBLE);
            beVip.setVisibility(View.VISIBLE);
            toChat.setVisibility(View.GONE);
            toAction.setVisibility(View.GONE);
        } else {
            toAction.setVisibility(View.VISIBLE);
            toChat.setVisibility(View.VISIBLE);
            beVip.setVisibility(View.GONE);
            beVip.setVisibility(View.GONE);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        toChat.setOnClickListener(v -> {
            Analytics.shared().trackClick("137");
            Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
            // The conversation screen is opened as a private conversation, keyed by the matched
            // user's RyId.
            postcard.withString("targetId", matchInfo.getUserBase().getRyId());
            postcard.withInt("type", Values.privateConversationType);
            postcard.navigation(getActivity());
            dismiss();
        });
        beVip.setOnClickListener(v -> {
            Analytics.shared().trackClick("136");
            LocalH5Provider.getInstance().openVip(getContext(), getString(R.string.common_text_vip_center), "?from=31");
            dismiss();

        });
        toAction.setOnClickListener(v -> {
            Analytics.shared().trackClick("138");

            // Flags a match as starting in the manager before routing to the matching screen with
            // to_match set to true.
            VideoMatchManager.getInstance().setStartingMatch(true);
            Postcard postcard = ARouter.getInstance().build("/video/match/matching");
            postcard.withBoolean("to_match", true);
            postcard.navigation(getActivity());
            dismiss();
        });
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    /**
     * Takes matchInfo from the caller; every other field comes from the VideoMatchManager
     * singleton at this moment. For example, a getMatchMode value of 3 becomes matchCount 3, which
     * logs show event 134 and later shows the chat and match-again buttons.
     */
    public VipGuideDialog(MatchInfo matchInfo) {
        costEnabled = VideoMatchManager.getInstance().isMatchPaused();
        cost = VideoMatchManager.getInstance().getFreeMatchCount();
        matchCount = VideoMatchManager.getInstance().getMatchMode();
        duration = VideoMatchManager.getInstance().getLastChargedTime();
        this.matchInfo = matchInfo;

        if (matchCount <= 1) {
            Analytics.shared().trackShow("135");
        } else {
            Analytics.shared().trackShow("134");
        }
    }

}
