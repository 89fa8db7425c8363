/*
 * Wraps a MatchInfo behind a read-only getter, which returns null if nothing filled it.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.matchvideo.MatchInfo;

public class AcceptMatchVideoResponse extends BaseResponse {

    MatchInfo matchInfo;

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }
}
