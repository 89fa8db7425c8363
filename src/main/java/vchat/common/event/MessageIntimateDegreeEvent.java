/*
 * Wraps one intimate degree bean, passed to the constructor and held in a public field that can be
 * reassigned later.
 */
package vchat.common.event;

import vchat.common.greendao.im.IntimateDegreeBean;

public class MessageIntimateDegreeEvent {
    public IntimateDegreeBean intimateDegree;

    public MessageIntimateDegreeEvent(IntimateDegreeBean intimateDegree) {
        this.intimateDegree = intimateDegree;
    }
}
