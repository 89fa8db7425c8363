package vchat.common.event;

/**
 * Asks the call screen to open the diamond recharge dialog.
 */
public class VideoQuickChargeEvent {
}
