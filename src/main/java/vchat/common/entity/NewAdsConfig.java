package vchat.common.entity;

/**
 * The ad config of NewAdsConfigResponse; the app reads nothing from it.
 */
public class NewAdsConfig {
}
