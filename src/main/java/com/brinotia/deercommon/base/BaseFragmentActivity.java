package com.brinotia.deercommon.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * An activity that only hosts the fragment its subclass supplies, filling the screen.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * A framework id no app layout uses, so the fragment is found again after recreation.
     */
    private static final int CONTAINER_ID = android.R.id.widget_frame;

    protected abstract Fragment setFragment();

    @Override
    protected void addView() {
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        setContentView(container);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getSupportFragmentManager().findFragmentById(CONTAINER_ID) == null) {
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, setFragment()).commit();
        }
    }
}
