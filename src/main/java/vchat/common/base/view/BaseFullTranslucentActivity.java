package vchat.common.base.view;

import android.os.Bundle;

import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.ForegroundPresenter;

/**
 * Activity drawn under both the status bar and the navigation bar, for screens that show only a
 * dialog over what lies beneath (declare it with a translucent theme).
 */
public abstract class BaseFullTranslucentActivity<P extends ForegroundPresenter> extends ForegroundActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expandActivity(EXPAND_STATUS_BAR | EXPAND_NAVIGATION);
    }
}
