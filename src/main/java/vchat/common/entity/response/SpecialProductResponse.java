/*
 * Describes one special product and whether it was bought. The top-level isBuy flag sits next to a
 * nested product record with price and store data. Gson fills both levels from the annotated keys,
 * and the setters allow building an instance by hand.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class SpecialProductResponse extends BaseResponse {

    /**
     * Raw int flag with no boolean helper; callers decide which values mean bought.
     */
    @SerializedName("is_buy")
    private int isBuy;
    @SerializedName("product_info")
    private ProductInfoBean productInfo;

    public int getIsBuy() {
        return isBuy;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public static class ProductInfoBean {

        private int diamond;
        /**
         * Store product id string, distinct from the numeric id field below.
         */
        @SerializedName("google_product_id")
        private String googleProductId;
        private long id;
        private String name;
        /**
         * Both prices are held as double and nothing here ties realPrice to originPrice. Doubles
         * can show rounding, e.g. 0.1 + 0.2 is not exactly 0.3.
         */
        @SerializedName("origin_price")
        private double originPrice;
        @SerializedName("real_price")
        private double realPrice;

        public int getDiamond() {
            return diamond;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getOriginPrice() {
            return originPrice;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(double originPrice) {
            this.originPrice = originPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }
    }
}
