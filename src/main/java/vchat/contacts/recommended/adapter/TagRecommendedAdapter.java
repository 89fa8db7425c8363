/*
 * Binds each recommended user into a list row: a square cover picture, avatar, name, signature,
 * sex-colored attribute badge, zodiac icon, age and country flag. Clicks on the bottom layout and
 * the chat button are registered with the base adapter, and an optional reporter is told about
 * every user as it is bound. The flag lookup runs off the main thread through the country map and
 * touches the view only when a country is found. vipMode, fixed at construction, chooses between a
 * separate VIP name logo and the avatar's own badge.
 */
package vchat.contacts.recommended.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RecommendUser;
import vchat.common.greendao.user.UserBg;
import vchat.common.helper.ConstellationHelper;
import vchat.common.manager.CountryManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.UserAvatarView;
import vchat.common.widget.UserNameView;
import vchat.contacts.R;

public class TagRecommendedAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {

    /**
     * Side of the square cover image in pixels: screen width minus 32dp. For example, 1080 px at
     * density 3 gives 1080 - 96 = 984.
     */
    int itemWidth = 0;
    /**
     * Optional callback run on every convert call; it is set through setReporter, and null means
     * no reporting.
     */
    ITagUserReport reporter = null;
    boolean vipMode = false;

    public TagRecommendedAdapter(int layoutResId) {
        super(layoutResId);
        itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(KlCore.getApplicationContext(), 32f);
    }

    public TagRecommendedAdapter(int layoutResId, boolean vipMode) {
        super(layoutResId);
        this.vipMode = vipMode;
        itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(KlCore.getApplicationContext(), 32f);
    }

    private void loadCountryFlag(final FaceImageView flagView, final RecommendUser user) {
        // The country map lookup runs through executeOnSingleThread. A null country leaves the
        // flag view as it was, and errors are ignored.
        RxTools2Kt.executeOnSingleThread(new IExec<CountryManager.Country>() {
            @Override
            public void onGetValueSuccessful(CountryManager.Country country) {
                if (country != null) {
                    flagView.setRoundRect(DensityUtil.dp2px(mContext, 4f));
                    flagView.setImageUrl(country.getFlagUrl());
                }
            }

            @Override
            public CountryManager.Country fetchValueSync() throws Exception {
                return CountryManager.Companion.getInstance().getCountryMap().get(user.nation);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUser item) {
        final FaceImageView picView = helper.getView(R.id.recommend_pic);
        final AppCompatImageView constellationIcon = helper.getView(R.id.constellation_icon);
        final AppCompatImageView sexIcon = helper.getView(R.id.user_sex_icon);
        final AppCompatTextView ageView = helper.getView(R.id.user_age);
        final FaceImageView flagView = helper.getView(R.id.country_flag);
        final UserAvatarView avatarView = helper.getView(R.id.user_avatar);
        final UserNameView nameView = helper.getView(R.id.user_name);
        final AppCompatTextView signatureView = helper.getView(R.id.user_signature);
        final AppCompatImageView messageBtn = helper.getView(R.id.user_chat);
        final ImageView videoMark = helper.getView(R.id.video_flag);
        final LinearLayout attrView = helper.getView(R.id.user_attr_layout);
        ConstraintLayout bottomLayout = helper.getView(R.id.bottom_layout);
        // Only some row layouts contain bottom_layout, so its click listener is added only when
        // that view exists.
        if (bottomLayout != null) {
            helper.addOnClickListener(R.id.bottom_layout);
        }
        helper.addOnClickListener(R.id.user_chat);
        if (reporter != null) {
            reporter.onUserBound(item);
        }
        UserBg[] bgs = item.getBackground_img();
        // Hidden first so a recycled row without a background image never keeps a previous video
        // mark.
        videoMark.setVisibility(View.GONE);
        // The first background entry supplies the cover thumbnail. With none, the avatar URL is
        // used at the same size and with the same placeholder.
        if (bgs != null && bgs.length > 0) {
            UserBg bg = bgs[0];
            picView.setResizeSize(itemWidth, itemWidth);
            picView.setPlaceholderDrawable(new ColorDrawable(0xfff5f5f5));
            picView.setImageUrl(bg.getThumbnail());
            // Type 0 hides the video mark; any other type shows it.
            if (bg.getType() == 0) {
                videoMark.setVisibility(View.GONE);
            } else {
                videoMark.setVisibility(View.VISIBLE);
            }
        } else {
            picView.setResizeSize(itemWidth, itemWidth);
            picView.setPlaceholderDrawable(new ColorDrawable(0xfff5f5f5));
            picView.setImageUrl(item.getAvatar());
        }
        avatarView.setUser(item);
        nameView.setText(item.getNickname());
        // In VIP mode the avatar's badge is hidden, a separate name logo shows when getVip() is
        // non-zero, and the name uses the main text color. Otherwise the avatar badge is sized 15
        // by 15 and the name is white.
        if (vipMode) {
            AppCompatImageView logpView = helper.getView(R.id.username_viplogo);
            avatarView.setVipVisible(false);
            if (item.getVip() != 0) {
                logpView.setVisibility(View.VISIBLE);
            } else {
                logpView.setVisibility(View.GONE);
            }
            int color = ContextCompat.getColor(KlCore.getApplicationContext(), R.color.common_text_color_main);
            nameView.setUserNameColor(item, color);
        } else {
            avatarView.setVipLogoSize(15, 15);
            nameView.setUserNameColor(item, ContextCompat.getColor(KlCore.getApplicationContext(), R.color.white));
        }
        signatureView.setText(item.getSign());
        // Sex 1 gets the male badge and icon; every other value falls to the female style.
        if (item.getSex() == 1) {
            attrView.setBackgroundResource(R.drawable.recommend_user_attr_male_bg);
            sexIcon.setImageResource(R.drawable.common_icon_male_white);
        } else {
            attrView.setBackgroundResource(R.drawable.recommend_user_attr_female_bg);
            sexIcon.setImageResource(R.drawable.common_icon_female_white);
        }
        // Called before the birthday and age are read below, so those reads see whatever state
        // this call leaves.
        item.afterJsonBind();
        Calendar calendar = Calendar.getInstance();
        // The zodiac icon is chosen from the birthday timestamp in milliseconds, placed in a
        // calendar for the default time zone.
        calendar.setTimeInMillis(item.getBirthdayTime());
        int drawableRes = ConstellationHelper.getConstellationIcon(calendar);
        constellationIcon.setImageResource(drawableRes);
        // A missing age and a zero age both display as "0".
        if (item.getAge() == null || item.getAge() == 0) {
            ageView.setText("0");
        } else {
            ageView.setText(String.valueOf(item.getAge()));
        }
        // Started last; the flag appears later, when the background lookup returns.
        loadCountryFlag(flagView, item);
    }

    public void setReporter(ITagUserReport reporter) {
        this.reporter = reporter;
    }

    /**
     * Receives each user at the moment its row is bound.
     */
    public interface ITagUserReport {
        void onUserBound(RecommendUser user);
    }
}
