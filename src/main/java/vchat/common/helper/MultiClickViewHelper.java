package vchat.common.helper;

import android.view.View;

/**
 * Calls a listener when a view is clicked a given number of times, each click within a given
 * time of the one before.
 */
public class MultiClickViewHelper {

    public interface OnMultiClickListener {
        void onMultiClick(View view);
    }

    private int count;
    private long lastClickTime;

    public void bindMultiClick(View view, int times, long interval, OnMultiClickListener listener) {
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            count = now - lastClickTime <= interval ? count + 1 : 1;
            lastClickTime = now;
            if (count >= times) {
                count = 0;
                listener.onMultiClick(v);
            }
        });
    }
}
