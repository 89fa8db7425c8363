/*
 * A ScrollView whose measured height is capped at 207 dp, converted to pixels when the field is
 * initialised.
 */
package vchat.account.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.blankj.utilcode.util.SizeUtils;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight = SizeUtils.dp2px(207);

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with maxHeight replaces whatever height the parent offered. If the parent offers
        // 500 dp and the content is 100 dp, the view is 100 dp tall. If the content is 400 dp, the
        // view is 207 dp and scrolls.
        int expandSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
