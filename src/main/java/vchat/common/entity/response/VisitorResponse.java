/*
 * One page of visitor users from the server. It carries the page number and a timestamp, and
 * hasNextPage arrives as an int flag rather than a boolean.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.greendao.user.User;

public class VisitorResponse extends BaseResponse {

    public List<User> users;
    public int page;
    public long timestamp;
    @SerializedName("hasNextPage")
    public int hasNextPage;
}
