package vchat.contacts.recommended;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;

import vchat.common.analytics.Analytics;
import vchat.common.entity.CommonBanner;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.web.view.WebActivity;
import vchat.contacts.R;
import vchat.contacts.recommended.adapter.TagRecommendedAdapter;
import vchat.contacts.widget.BannerView;

/**
 * First recommendation tab, shown as a two-column grid with a different item layout and an
 * optional banner header. The banner comes from the first configured banner whose position is
 * "recommend", and it is added only if that banner is enabled. If the banner has an image URL, it
 * shows that image and opens its link in a web page. If it has none, a bundled fallback image is
 * shown. In that case, whether a game-center H5 address is configured decides both the analytics
 * event sent now and whether a tap opens the game center or the lottery.
 */
public class TagRecommend0Fragment extends TagRecommendFragment {
    @Override
    protected TagRecommendedAdapter createAdapter() {
        // Passes true to the adapter, where the base class uses the single-argument constructor.
        return new TagRecommendedAdapter(getItemLayoutId(), true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_firsttagrecommenduser;
    }

    @Override
    protected void setLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // Item decoration with zero spacing; the 10dp start and end padding below sets the grid's
        // side margins.
        recyclerView.addItemDecoration(new RecommendItemDecoration(DensityUtil.dp2px(getContext(), 0)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPaddingRelative(DensityUtil.dp2px(getContext(), 10), 0, DensityUtil.dp2px(getContext(), 10), 0);
    }

    @Override
    protected void init(View view) {
        // super.init must run first because it creates this.adapter, which the banner header is
        // added to.
        super.init(view);

        CommonBanner banner = getRecommendBanner();
        if (banner != null && banner.isEnable()) {
            BannerView bannerView = new BannerView(getActivity());
            if (!TextUtils.isEmpty(banner.getBanner())) {
                bannerView.setBannerUrl(banner.getBanner());
                // The banner spans the screen minus 16dp on each side, at a 656:180 aspect. For
                // example, on a 1080px screen at density 3, 16dp is 48px, so width is 984 and
                // height is 984*180/656 = 270.
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(getActivity(), 16) * 2;
                int height = width * 180 / 656;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                bannerView.setLayoutParams(params);

                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner with no link ignores taps instead of opening an empty page.
                        if (!TextUtils.isEmpty(banner.getUrl())) {
                            WebActivity.startWithTitle(TagRecommend0Fragment.this.getActivity(), banner.getUrl(), "", true);
                        }
                    }
                });
            } else {
                // Read once here; the same value later picks which page the click opens, so the
                // event sent and the click target always agree.
                String gameCenter = ConfigManager.getInstance().getConfig().h5.gameCenter;
                if (!TextUtils.isEmpty(gameCenter)) {
                    Analytics.shared().trackEvent("601");
                } else {
                    Analytics.shared().trackEvent("201");
                }
                bannerView.setBannerImage(R.mipmap.recommend_banner, "http://cache.media.example/event/game_banner.gif");
                int width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(getActivity(), 16) * 2;
                int height = width * 180 / 656;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                bannerView.setLayoutParams(params);

                bannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(gameCenter)) {
                            LocalH5Provider.getInstance().openGameCenter(TagRecommend0Fragment.this.getActivity(), "", "102");
                        } else {
                            LocalH5Provider.getInstance().openLottery(TagRecommend0Fragment.this.getActivity(), "", "102");
                        }
                    }
                });
            }
            // Reached only for an enabled banner, whichever branch built it.
            this.adapter.addHeaderView(bannerView);
        }
    }

    /**
     * Returns the first banner whose position equals "recommend", or null when the config has no
     * banner list or none matches.
     */
    CommonBanner getRecommendBanner() {
        CommonBanner result = null;
        ArrayList<CommonBanner> banners = (ArrayList<CommonBanner>) ConfigManager.getInstance().getConfig().banners;
        if (banners != null) {
            for (CommonBanner banner : banners) {
                if (banner.getPosition().equals("recommend")) {
                    result = banner;
                    break;
                }
            }
        }
        return result;
    }
}
