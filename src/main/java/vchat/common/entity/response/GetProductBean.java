/*
 * Carries one product field that a parser fills; nothing here sets it, so getProduct can return
 * null.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.ProductInfo;

/**
 * Reply of userApi/GetAbTest: the product offered.
 */
public class GetProductBean extends BaseResponse {

    private ProductInfo product;

    public ProductInfo getProduct() {
        return product;
    }
}
