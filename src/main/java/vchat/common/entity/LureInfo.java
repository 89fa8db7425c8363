package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vchat.common.greendao.user.UserBase;

/**
 * The time-limited offer (/matche/user/userApi/GetTimeLimitedOffer): the product on sale, the
 * video covers shown to win the user over, the pairs matched lately and the users online now.
 */
public class LureInfo {

    @SerializedName("product")
    private ProductInfo product;

    @SerializedName("covers")
    private LureCover covers;

    @SerializedName("random_match_users")
    private List<LureMatchedUser> randomMatchUsers;

    @SerializedName("recommend_users")
    private List<OnlineUser> recommendUsers;

    /** The text sent to the online users the user picks. */
    @SerializedName("msg_content")
    private String msgContent;

    public ProductInfo getProduct() {
        return product;
    }

    public LureCover getCovers() {
        return covers;
    }

    public List<LureMatchedUser> getRandomMatchUsers() {
        return randomMatchUsers;
    }

    public List<OnlineUser> getRecommendUsers() {
        return recommendUsers;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /** A user online now; all are picked until the user unticks some. */
    public static class OnlineUser extends UserBase {

        private transient boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
