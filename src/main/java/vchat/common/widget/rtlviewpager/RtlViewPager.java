package vchat.common.widget.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager the tab pages use. Pages keep their adapter order; the app's languages are
 * left-to-right.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
