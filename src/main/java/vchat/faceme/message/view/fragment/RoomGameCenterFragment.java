/*
 * Shows one voice-room game entry, taken from the "gameInfo" argument, as an SVGA animation loaded
 * from the entry's icon URL. A tap anywhere on the root view acts on the entry's type. Type 0
 * opens its jump address as a URL or scheme, type 1 records a click and posts a ShowGiftPackEvent
 * with the gift id for other EventBus subscribers, and type 2 opens the page from its local path
 * first. Other types do nothing.
 */
package vchat.faceme.message.view.fragment;

import android.view.View;

import com.brinotia.deercommon.basemvp.BasePresenter;
import com.opensource.svgaplayer.SVGAImageView;

import org.greenrobot.eventbus.EventBus;

import vchat.common.analytics.Analytics;
import vchat.common.entity.VoiceRoomBannerInfo;
import vchat.common.event.ShowGiftPackEvent;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.util.SVGALoader;
import vchat.faceme.message.R;

/**
 * 语聊房游戏中心 fragment
 */

public class RoomGameCenterFragment extends ForegroundFragment {
    private SVGAImageView animationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_game_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(View root) {
        animationView = root.findViewById(R.id.svg_image_view);
        // Expects the arguments and the "gameInfo" entry to be present, because data is read
        // before any check.
        VoiceRoomBannerInfo.VoiceRoomGameInfo data = (VoiceRoomBannerInfo.VoiceRoomGameInfo) getArguments().getSerializable("gameInfo");
        String icon = data.getIcon();
        root.setOnClickListener(v -> {
            if (data != null) {
                int type = data.getType();
                if (type == 0) {
                    LocalH5Provider.getInstance().openUrlOrScheme(getActivity(), data.getJump_address(), "104");
                } else if (type == 1) {
                    Analytics.shared().trackClick("602");
                    EventBus.getDefault().post(new ShowGiftPackEvent(data.getGift_id()));
                } else if (type == 2) {
                    LocalH5Provider.getInstance().openPageLocalFirst(getActivity(), data.getJump_address(), data.getLocal_path(), "104");
                }
            }
        });
        // Loads the animation from the entry's icon URL and plays it in the view found at the
        // start of init.
        SVGALoader.playFromUrl(animationView, icon);
    }

}
