/*
 * Holds an uploaded image's url and path strings; @Keep preserves the class.
 */
package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.brinotia.deercommon.bean.base.BaseResponse;

@Keep
public class UploadImageResponse extends BaseResponse {

    public String url;
    public String path;

}
