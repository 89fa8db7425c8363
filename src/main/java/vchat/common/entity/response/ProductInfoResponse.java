/*
 * Wraps a single product under the field name info, which stays null until a parser sets it.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.ProductInfo;

/**
 * Reply with one product.
 */
public class ProductInfoResponse extends BaseResponse {

    private ProductInfo info;

    public ProductInfo getInfo() {
        return info;
    }
}
