/*
 * Carries a charge info object together with a text string. Each has a getter and setter, and both
 * stay null until set.
 */
package vchat.common.event;

import vchat.common.entity.ChargeInfo;

public class UpdateChargeInfoEvent {
    String text;
    ChargeInfo chargeInfo;

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public String getText() {

        return text;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {

        this.chargeInfo = chargeInfo;
    }

    public void setText(String text) {

        this.text = text;
    }
}
