/*
 * Promotional dialog that pulses its claim button, loads one product through the presenter and
 * shows that product's display price. A tap on the claim button opens the payment channel list for
 * the loaded product with scene "23", but only after onProductLoaded has delivered a non-null
 * product; the dialog closes in both cases. Touching outside does not cancel it, and the pulse
 * animator is stopped when the view is destroyed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.common.R;
import vchat.common.entity.ProductInfo;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.pay.FreeVipContact;
import vchat.common.pay.FreeVipPresenter;

public class ThreeFreeMatchVipDialog extends CenterFragmentDialog<FreeVipPresenter> implements FreeVipContact.View{

    private AppCompatTextView vipChargeView;
    private ConstraintLayout getFreeVipLayout;
    /**
     * Null until the presenter reports back, and still null if the load delivers null.
     */
    private ProductInfo productInfo;
    private ValueAnimator scaleAnimator;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.three_free_vip_match_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
        getFreeVipLayout = view.findViewById(R.id.get_free_vip);
        vipChargeView = view.findViewById(R.id.vip_charge);

        view.findViewById(R.id.get_free_vip).setOnClickListener(v -> {
            if(productInfo !=null){
                // Shown on the activity's fragment manager rather than this fragment's, so it
                // outlives this dialog, which is dismissed on the next line.
                new PayChannelListDialog(productInfo,"23").show(getActivity().getSupportFragmentManager());
            }
            dismiss();
        });

        // Animates a plain float from 1 down to 0.8; the update listener copies each value onto
        // both scale axes of the claim layout.
        ValueAnimator scaleAnimation = ObjectAnimator.ofFloat(1f,0.8f);
        scaleAnimation.addUpdateListener(animation -> {
           animation.setDuration(300);
           animation.setRepeatCount(ValueAnimator.INFINITE);
           scaleAnimation.setRepeatMode(ValueAnimator.REVERSE);
           if(animation.getAnimatedValue() instanceof Float  && getFreeVipLayout != null){
               getFreeVipLayout.setScaleX((Float) animation.getAnimatedValue());
               getFreeVipLayout.setScaleY((Float) animation.getAnimatedValue());
           }
        });
        scaleAnimation.start();
        // Kept in a field so onDestroyView can cancel the repeating animation rather than leave it
        // driving a detached view.
        scaleAnimator = scaleAnimation;

        mPresenter.loadAbTestProduct(1);
    }

    @Override
    public void onDestroyView() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    protected FreeVipPresenter createPresenter() {
        return new FreeVipPresenter();
    }

    @Override
    public void onProductLoaded(ProductInfo productInfo) {
        this.productInfo = productInfo;
        if(productInfo !=null){
            // vipChargeView is assigned in onViewCreated, so this depends on the product arriving
            // after the view exists.
            vipChargeView.setText(productInfo.getDisplay_country_price());
        }
    }
}
