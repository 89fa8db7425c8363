/*
 * Response body that Gson fills from JSON, adding the "token" field to BaseResponse.
 */
package vchat.common.agora;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

public class GetAgoraTokenResponse extends BaseResponse {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

}
