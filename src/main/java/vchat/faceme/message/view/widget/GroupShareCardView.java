/*
 * Card that inflates a fixed layout and fills it from an ImCardInfoBean: avatar URL, title,
 * content and footer text. Each call to setImCardInfoBean also builds a new rounded-rectangle
 * background. Every corner gets a 6dp radius, except corners whose bit is set in the side mask,
 * which get 20dp. The bean's in flag picks between two schemes: a white fill with a gray border
 * and gray text, or a solid amber fill with white text.
 */
package vchat.faceme.message.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.Arrays;

import vchat.common.greendao.im.ImCardInfoBean;
import vchat.faceme.message.R;

public class GroupShareCardView extends FrameLayout {
    /**
     * Corner bit flags, combined with OR; bottom-left is 4 and bottom-right is 8, so the values do
     * not go clockwise.
     */
    public static int LEFT_TOP = 1;
    public static int RIGHT_TOP = 2;
    public static int RIGHT_BOTTOM = 8;
    public static int LEFT_BOTTOM = 4;

    private FaceImageView icon;
    private TextView title;
    private TextView des;
    private TextView foot;
    private ImageView line;


    /**
     * Pixel sizes are computed once, from the application context, when the class loads.
     */
    private static final int DIP_1 = DensityUtil.dp2px(KlCore.getApplicationContext(), 1);
    private static final int DIP_6 = DensityUtil.dp2px(KlCore.getApplicationContext(), 6);

    private static final int DIP_20 = DensityUtil.dp2px(KlCore.getApplicationContext(), 20);

    public GroupShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.group_share_card_layout, this);
        icon = findViewById(R.id.group_card_icon);
        title = findViewById(R.id.group_card_name);
        des = findViewById(R.id.group_card_des);
        foot = findViewById(R.id.group_card_foot);
        line = findViewById(R.id.group_card_line);
        // The footer and description are drawn at 80% opacity in both color schemes.
        foot.setAlpha(0.8f);
        des.setAlpha(0.8f);
    }

    /**
     * radii holds x and y radii for top-left, top-right, bottom-right and bottom-left, the order
     * setCornerRadii expects. For example, side 3 (LEFT_TOP | RIGHT_TOP) sets entries 0 to 3 to
     * 20dp and leaves entries 4 to 7 at 6dp.
     */
    private void fill(int side, float[] radii) {
        float radius = DIP_6;
        Arrays.fill(radii, radius);
        radius = DIP_20;
        if ((LEFT_TOP & side) != 0) {
            radii[0] = radius;
            radii[1] = radius;
        }
        if ((RIGHT_TOP & side) != 0) {
            radii[2] = radius;
            radii[3] = radius;
        }
        if ((RIGHT_BOTTOM & side) != 0) {
            radii[4] = radius;
            radii[5] = radius;
        }
        if ((side & LEFT_BOTTOM) != 0) {
            radii[6] = radius;
            radii[7] = radius;
        }
    }

    public void setImCardInfoBean(ImCardInfoBean bean, int side) {
        icon.setImageUrl(bean.avatar);
        title.setText(bean.title);
        foot.setText(bean.footer);
        des.setText(bean.content);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        float[] radii = new float[8];
        fill(side, radii);
        drawable.setCornerRadii(radii);
        // When in is true, the card gets a 1dp light-gray stroke; the amber variant has no stroke.
        if (bean.in) {
            drawable.setStroke(DIP_1, 0xFFE0E0E0);
            drawable.setColor(0XFFFFFFFF);
            title.setTextColor(0XFF333333);
            foot.setTextColor(0XFF999999);
            des.setTextColor(0XFF999999);
            line.setBackgroundColor(0XFFE0E0E0);
        } else {
            drawable.setColor(0XFFFAB619);
            title.setTextColor(0XFFFFFFFF);
            des.setTextColor(0XFFFFFFFF);
            foot.setTextColor(0XFFFFFFFF);
            line.setBackgroundColor(0x52FFFFFF);
        }
        // The whole background is replaced by the freshly built drawable on every call.
        setBackgroundDrawable(drawable);
    }
}
