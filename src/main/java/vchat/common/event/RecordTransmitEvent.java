package vchat.common.event;

/**
 * Asks the audio record screen to reset its recording state.
 */
public class RecordTransmitEvent {
}
