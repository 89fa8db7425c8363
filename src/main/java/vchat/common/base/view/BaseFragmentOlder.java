/*
 * Keeps the host activity as a Context, captured in onCreate, so hostActivity is null before
 * onCreate runs.
 */
package vchat.common.base.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

public class BaseFragmentOlder extends RxFragment {
    public Context hostActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }
}
