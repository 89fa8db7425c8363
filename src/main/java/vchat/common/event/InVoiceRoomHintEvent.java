package vchat.common.event;

/**
 * Asks the private chat to warn that the user is in a voice room or a video match.
 */
public class InVoiceRoomHintEvent {
}
