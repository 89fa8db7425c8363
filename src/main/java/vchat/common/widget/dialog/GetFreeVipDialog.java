/*
 * Shows a centred promotion dialog whose card pulses in size until the dialog's view is destroyed.
 * Tapping the card opens the configured luckyWheel page with the source given at construction,
 * then closes the dialog. The close icon only dismisses, and taps outside do not close it.
 */
package vchat.common.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.common.R;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;

/**
 * 领会员弹窗
 */
public class GetFreeVipDialog extends CenterFragmentDialog {

    /**
     * Passed unchanged to openUrlOrScheme together with the luckyWheel URL. Kept in the arguments,
     * so a dialog recreated through the no-arg constructor reads it back in onViewCreated.
     */
    private String source;

    private ValueAnimator animator;

    public GetFreeVipDialog() {
    }

    /**
     * Puts source into the arguments rather than the field; the field is filled from them in
     * onViewCreated.
     */
    public GetFreeVipDialog(String source) {
        Bundle args = new Bundle();
        args.putString("source", source);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.get_free_vip_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Missing arguments leave source null, and that null is passed on unchanged.
        source = getArguments() != null ? getArguments().getString("source") : null;
        ConstraintLayout cl_subscribe_vip = view.findViewById(R.id.cl_subscribe_vip);
        cl_subscribe_vip.setOnClickListener((v) -> {
            LocalH5Provider.getInstance().openUrlOrScheme(getContext(), ConfigManager.getInstance().getConfig().h5.luckyWheel, source);
            dismiss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener((v) -> {
            dismiss();
        });
        // Animates a float from 1 to 0.8. Each frame applies the value to both scale axes of the
        // card, so it shrinks to 80% of its size and grows back.
        animator = ObjectAnimator.ofFloat(1f, 0.8f);
        animator.addUpdateListener(animation -> {
            // Duration and repeat are set on the running animator from inside the listener: 300 ms
            // per pass, repeating forever in reverse.
            animation.setDuration(300);
            animation.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            if (animation.getAnimatedValue() instanceof Float && cl_subscribe_vip != null) {
                cl_subscribe_vip.setScaleX((float) animation.getAnimatedValue());
                cl_subscribe_vip.setScaleY((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Cancels the endless animation before the view goes away, so no further frames scale a
        // detached view.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Returning false keeps the dialog open when the user taps outside it.
     */
    @Override
    protected boolean getCancelOutside() {
        return false;
    }
}
