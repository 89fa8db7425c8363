package vchat.common.video;

/**
 * Steps of a video match that VideoMatchManager reports to its IMatchActionListeners.
 */
public enum VideoMatchActionEnum {
    START_MATCHING,
    CANCEL_MATCHINTG,
    ENTER_VIDEO_PAGE,
    LEAVE_VIDEO_PAGE
}
