package vchat.common.im.bean;

import com.brinotia.deercommon.bean.base.BaseResponse;

/**
 * Reply of userApi/HideUserLevel: is_ok 1 when the level visibility was changed.
 */
public class HideUserLevelBean extends BaseResponse {

    private int is_ok;

    public int getIs_ok() {
        return is_ok;
    }
}
