package vchat.common.pay;

import vchat.common.entity.ProductInfo;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface FreeVipContact {

    public interface View extends ForegroundView {

        /**
         * Receives the product taken from the GetAbTest response.
         */
        void onProductLoaded(ProductInfo productInfo);

    }

    /**
     * Base presenter for the free-VIP screen, bound to FreeVipContact.View.
     */
    public abstract class Presenter extends ForegroundPresenter<View> {

    }
}
