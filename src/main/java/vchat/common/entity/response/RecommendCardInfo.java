package vchat.common.entity.response;

/**
 * The card of a recommended group: after a click it hides once this many seconds have passed.
 */
public class RecommendCardInfo {
    public long disappear_time_after_click;
}
