package vchat.common.event;

/**
 * Posted when a reward was collected, so open chats reload the charge info.
 */
public class GetRewardEvent {
}
