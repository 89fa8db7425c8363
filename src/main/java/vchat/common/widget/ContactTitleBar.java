/*
 * Vertical title bar that inflates contacts_title_bar into itself: a spacer view (view_location)
 * on top and a FaceToolbar below it. When the host Activity's window draws under the status bar,
 * the spacer is shown and sized to the status-bar height, so the toolbar sits below it. With an
 * Activity context, the toolbar's left click finishes that Activity and its left title shows the
 * Activity's title. setBackgroundColor paints both the spacer and the toolbar, and the
 * backgroundColor attribute (white by default) is applied through it.
 */
package vchat.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.R;
import vchat.common.util.DisplayUtil;

public class ContactTitleBar extends LinearLayout {
    private View locationView;
    protected FaceToolbar toolbar;

    public ContactTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must run before the attribute is read, because the overridden
        // setBackgroundColor dereferences locationView and toolbar.
        initViews();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactTitleBar);
            setBackgroundColor(typedArray.getColor(R.styleable.ContactTitleBar_backgroundColor, Color.WHITE));
            typedArray.recycle();
        }
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.contacts_title_bar, this);
        locationView = findViewById(R.id.view_location);
        toolbar = findViewById(R.id.toolbar);

        // This check passes only when the view was inflated with the Activity itself as its
        // context; a wrapping context fails it, and the spacer, click and title setup are all
        // skipped.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            boolean isFullScreen = false;
            // The window counts as full screen if the decor view has
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (checked on Lollipop and later) or, failing that,
            // if the window has FLAG_TRANSLUCENT_STATUS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (activity.getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                isFullScreen = true;
            } else if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                isFullScreen = true;
            }

            if (isFullScreen) {
                locationView.setVisibility(View.VISIBLE);

                // The cast holds because the spacer is inflated directly into this LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) locationView.getLayoutParams();
                params.height = DisplayUtil.getStatusHeight(getContext());
                locationView.setLayoutParams(params);
            }
        }
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            toolbar.leftClick(v -> {
                activity.finish();
            });
            toolbar.setLeftTitle(activity.getTitle());
        }
    }

    public FaceToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Overrides View.setBackgroundColor so the colour goes to the two children rather than to this
     * layout.
     */
    public void setBackgroundColor(int backgroundColor) {
        locationView.setBackgroundColor(backgroundColor);
        toolbar.setBackgroundColor(backgroundColor);
    }
}
