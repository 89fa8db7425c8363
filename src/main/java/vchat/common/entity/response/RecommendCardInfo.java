package vchat.common.entity.response;

/**
 * The card of a recommended group; the app reads nothing from it.
 */
public class RecommendCardInfo {
}
