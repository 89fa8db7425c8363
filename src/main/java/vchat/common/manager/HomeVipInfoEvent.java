/*
 * An event type built from a VIP info and an int style; its constructor keeps neither argument.
 */
package vchat.common.manager;

public class HomeVipInfoEvent {
    public HomeVipInfoEvent(VipManager.VipInfo vipInfo, int vipGraveStyle) {
    }
}
