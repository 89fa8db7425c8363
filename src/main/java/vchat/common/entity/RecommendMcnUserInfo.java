/*
 * A response type that extends BaseResponse with a tips string and one UserBase record under
 * user_info, exposed through plain getters and setters.
 */
package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.greendao.user.UserBase;

public class RecommendMcnUserInfo extends BaseResponse {

    String tips;

    UserBase user_info;

    public String getTips() {
        return tips;
    }

    public UserBase getUser_info() {
        return user_info;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUser_info(UserBase user_info) {
        this.user_info = user_info;
    }
}
