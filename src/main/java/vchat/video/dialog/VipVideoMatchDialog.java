/*
 * Center dialog that offers either a go button, which calls the listener, or a pulsing VIP
 * subscription area, which opens the VIP page. showGoButton, fixed at construction, decides which
 * of the two is made visible. onViewCreated still wires both click handlers and starts a scale
 * animation on the VIP area. onDestroyView cancels that animation.
 */
package vchat.video.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;
import vchat.video.R;

public class VipVideoMatchDialog extends CenterFragmentDialog<ForegroundPresenter<ForegroundView>> {

    private final boolean showGoButton;

    public interface MatchListener {
        void onAction();
    }

    private final MatchListener listener;

    private ValueAnimator valueAnimator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vip_video_match_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout vipPay = view.findViewById(R.id.cl_subscribe_vip);
        TextView mGoTv = view.findViewById(R.id.tv_go);

        // Only one of the two is made visible here; the other keeps whatever visibility the layout
        // gives it.
        if (showGoButton) {
            mGoTv.setVisibility(View.VISIBLE);
        } else {
            vipPay.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        vipPay.setOnClickListener(v -> {
            // The VIP page is opened with the vip-center title and the query "?from=23".
            LocalH5Provider.getInstance().openVip(getContext(), getString(vchat.common.R.string.common_text_vip_center), "?from=23");
            dismiss();
        });

        mGoTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction();
            }
            dismiss();
        });

        // Animates a float from 1.0 down to 0.8; each update writes that value to both scale axes
        // of vipPay, so the area shrinks to 80% of its size at the end value.
        valueAnimator = ObjectAnimator.ofFloat(1.0f, 0.8f);
        valueAnimator.addUpdateListener((animation) -> {
            animation.setDuration(300);
            animation.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);

            Object value = animation.getAnimatedValue();
            if (value instanceof Float) {
                if (vipPay != null) {
                    vipPay.setScaleX((Float) animation.getAnimatedValue());
                    vipPay.setScaleY((Float) animation.getAnimatedValue());
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops update callbacks that would keep scaling vipPay after the dialog's
        // views are torn down.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * listener may be null; the go button then only dismisses.
     */
    public VipVideoMatchDialog(boolean showGoButton, MatchListener listener) {
        this.showGoButton = showGoButton;
        this.listener = listener;
    }

}
