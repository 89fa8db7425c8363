/*
 * Hosts the current user's list of dynamics in one MyDynamicListFragment placed in content_root.
 * The toolbar's left button closes the screen, and the publish button asks the fragment to open
 * publishing. After recreation the fragment already restored by the fragment manager is reused
 * rather than added again. Activity results arriving here are passed on to that fragment.
 */
package vchat.square;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.common.mvp.ForegroundActivity;
import vchat.square.fragment.MyDynamicListFragment;

@Route(path = "/square/my_dynamic")
public class MyDynamicActivity extends ForegroundActivity {
    private FaceToolbar toolbar;
    /**
     * Package-private and assigned only in init, either to the restored fragment or to a new one.
     * The publish click and onActivityResult both use it.
     */
    MyDynamicListFragment dynamicListFragment;

    private void addListFragment() {
        dynamicListFragment = new MyDynamicListFragment();
        // commitAllowingStateLoss lets the add go through even if the activity's state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_root, dynamicListFragment)
                .commitAllowingStateLoss();
    }

    private void bindPublishButton() {
        findViewById(R.id.publish).setOnClickListener(view -> dynamicListFragment.openPublishDynamic());
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.leftClick(view -> finish());
        toolbar.setTitle(R.string.my_dynamic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        initToolbar();
        // dynamicListFragment must be set inside init, because onActivityResult forwards to this field
        // without a null check.
        Fragment restored = savedInstanceState == null ? null
                : getSupportFragmentManager().findFragmentById(R.id.content_root);
        // With saved state the fragment manager has already put the old fragment back in
        // content_root, so reusing it avoids stacking a second copy. A fresh start, or a fragment
        // of another type, falls through to adding a new one.
        if (restored instanceof MyDynamicListFragment) {
            dynamicListFragment = (MyDynamicListFragment) restored;
        } else {
            addListFragment();
        }
        // Bound only after dynamicListFragment has been assigned on both branches.
        bindPublishButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets every result, whatever its request or result code.
        dynamicListFragment.onActivityResult(requestCode, resultCode, data);
    }
}
