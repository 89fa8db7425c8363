package vchat.common.entity;

/**
 * Several gifts sent in one go from the room gift panel.
 */
public class ComboGift {
}
