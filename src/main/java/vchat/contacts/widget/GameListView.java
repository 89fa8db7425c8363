/*
 * Shows seven fixed game tiles from the view_game_list layout and turns a game list into their
 * icons and click actions. The constructor inflates the layout and caches the seven image views.
 * setData then binds a list by position: for each tile it sets a placeholder, an icon URL and a
 * click listener that opens that game's H5 address in WebActivity.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.imageloader.FaceImageView;

import java.util.List;

import vchat.common.entity.GameCenterBean;
import vchat.common.web.view.WebActivity;
import vchat.contacts.R;

/**
 * 用于展示游戏列表的view
 */
public class GameListView extends FrameLayout {

    /**
     * initView fills each field once, and setData binds it to a fixed list position, from 0 for
     * luckyDrawView to 6 for luckSpinView.
     */
    private FaceImageView luckyDrawView;
    private FaceImageView luckyKnifeView;
    private FaceImageView luckyWheelView;
    private FaceImageView luckyEggsView;
    private FaceImageView happyScratchView;
    private FaceImageView luckySlotsView;
    private FaceImageView luckSpinView;

    /**
     * This constructor forwards with a default style attribute of 0, so both constructors run the
     * same setup through initView.
     */
    public GameListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflating with this as the parent attaches the layout's children to this FrameLayout, so the
     * lookups below search this view's own tree. It runs from the constructor, so the fields are
     * set before setData can be called.
     */
    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_game_list, this);
        luckyDrawView = view.findViewById(R.id.lucky_draw);
        luckyKnifeView = view.findViewById(R.id.lucky_knife);
        luckyWheelView = view.findViewById(R.id.lucky_wheel);
        happyScratchView = view.findViewById(R.id.happy_scratch);
        luckyEggsView = view.findViewById(R.id.lucky_eggs);
        luckySlotsView = view.findViewById(R.id.lucky_slots);
        luckSpinView = view.findViewById(R.id.luck_spin);
    }

    /**
     * The list must be non-null, because a null list throws at the size call.
     */
    public void setData(List<GameCenterBean.GameInfo> games) {
        // Only lists with at least 7 entries are bound, and only the first 7 are used. A shorter
        // list changes nothing, so every view keeps its earlier image and click handler. Entries
        // bind by position: index 3 goes to happyScratchView and index 4 to luckyEggsView, which
        // is not the order the fields are declared in.
        if (games.size() >= 7) {
            luckyDrawView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckyDrawView.setImageUrl(games.get(0).getIcon_url());

            luckyKnifeView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckyKnifeView.setImageUrl(games.get(1).getIcon_url());

            luckyWheelView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckyWheelView.setImageUrl(games.get(2).getIcon_url());

            happyScratchView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            happyScratchView.setImageUrl(games.get(3).getIcon_url());

            luckyEggsView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckyEggsView.setImageUrl(games.get(4).getIcon_url());

            luckySlotsView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckySlotsView.setImageUrl(games.get(5).getIcon_url());

            luckSpinView.setPlaceholderRes(R.drawable.common_shape_bg_gray_15);
            luckSpinView.setImageUrl(games.get(6).getIcon_url());


            // Each lambda captures the games list itself and calls get only when tapped, so the
            // URL opened is whatever sits at that position at click time. A later setData call
            // with 7 or more entries replaces all seven listeners.
            luckyDrawView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(0).getH5_address(), "", true);
            });

            luckyKnifeView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(1).getH5_address(), "", true);
            });

            luckyWheelView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(2).getH5_address(), "", true);
            });

            happyScratchView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(3).getH5_address(), "", true);
            });

            luckyEggsView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(4).getH5_address(), "", true);
            });

            luckySlotsView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(5).getH5_address(), "", true);
            });

            luckSpinView.setOnClickListener(v -> {
                WebActivity.startWithTitle(getContext(), games.get(6).getH5_address(), "", true);
            });
        }
    }
}
