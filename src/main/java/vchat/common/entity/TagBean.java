/*
 * Holds a tag's name, type and count as a mutable bean on top of BaseResponse, with plain
 * accessors and no checks on the values.
 */
package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

public class TagBean extends BaseResponse {

    /**
     * Package-private and unannotated, so same-package code can bypass the accessors.
     */
    String tag_name;
    int type;
    int count;

    public int getCount() {
        return count;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
