package vchat.common.entity;

/**
 * One ad slot of the ad config; the app reads nothing from it.
 */
public class Ads {
}
