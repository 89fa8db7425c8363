/*
 * Stateless marker event; only a public no-argument constructor is declared.
 */
package vchat.common.event;

/**
 * 分享动态
 */

public class ShareDynamicEvent {
    public ShareDynamicEvent() {
    }
}
