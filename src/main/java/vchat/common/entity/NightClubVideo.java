package vchat.common.entity;

/**
 * A video of the night club config; the app reads nothing from it.
 */
public class NightClubVideo {
}
