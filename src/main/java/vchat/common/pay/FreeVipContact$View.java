package vchat.common.pay;

import vchat.common.entity.ProductInfo;
import vchat.common.mvp.ForegroundView;

public interface FreeVipContact$View extends ForegroundView {

    /**
     * Receives the product taken from the GetAbTest response.
     */
    void onProductLoaded(ProductInfo productInfo);

}
