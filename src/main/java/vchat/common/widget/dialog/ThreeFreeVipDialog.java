/*
 * Promotional dialog whose claim button pulses between full and 80 percent scale while the
 * presenter loads one product. The loaded product's display price fills the tips text. A tap opens
 * the payment channel list with scene "35" if a product has been loaded, and then closes the
 * dialog. Touching outside does not cancel it.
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

import vchat.common.R;
import vchat.common.entity.ProductInfo;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.pay.FreeVipContact;
import vchat.common.pay.FreeVipPresenter;
import vchat.common.widget.ShadowLayout;

public class ThreeFreeVipDialog extends CenterFragmentDialog<FreeVipPresenter> implements FreeVipContact.View{

    private AppCompatTextView vipTipsView;
    private ShadowLayout getFreeVipLayout;
    /**
     * Set by onProductLoaded; a tap before it arrives only closes the dialog.
     */
    private ProductInfo productInfo;
    private ValueAnimator scaleAnimation;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.three_free_vip_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismiss();
        });
        vipTipsView = view.findViewById(R.id.vip_tips);
        getFreeVipLayout = view.findViewById(R.id.get_free_vip);

        // The click listener sits on the claim layout itself, the same view the animation scales.
        getFreeVipLayout.setOnClickListener(v -> {
            if(productInfo!=null){
                new PayChannelListDialog(productInfo,"35").show(getActivity().getSupportFragmentManager());
            }
            dismiss();
        });

        // Stored in a field so onDestroyView can cancel it; the update listener also reads it to
        // set the reverse repeat mode.
        scaleAnimation = ObjectAnimator.ofFloat(1f,0.8f);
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

        // The argument 1 goes to the presenter as it is; the product comes back through
        // onProductLoaded.
        mPresenter.loadAbTestProduct(1);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops the repeating updates that would otherwise keep scaling the destroyed
        // view's layout.
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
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
            vipTipsView.setText(productInfo.getDisplay_country_price());
        }
    }
}
