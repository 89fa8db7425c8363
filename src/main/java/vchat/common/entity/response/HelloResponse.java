package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The greeting text proposed for a first message.
 */
public class HelloResponse extends BaseResponse {

    @SerializedName("hello_text")
    private String helloText;

    public String getHelloText() {
        return helloText;
    }
}
