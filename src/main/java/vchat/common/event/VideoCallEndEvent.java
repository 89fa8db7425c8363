/*
 * Carries the match info of a video call through a getter and setter; it is null until set.
 */
package vchat.common.event;

import vchat.common.entity.matchvideo.MatchInfo;

public class VideoCallEndEvent {
    MatchInfo matchInfo;

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
