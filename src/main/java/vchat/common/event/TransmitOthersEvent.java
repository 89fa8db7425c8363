/*
 * Event type whose single accessor is declared to return a list of transmit beans.
 */
package vchat.common.event;

import java.util.ArrayList;

import vchat.common.entity.TransmiteBean;

public class TransmitOthersEvent {
    public ArrayList<TransmiteBean> getTransmitBeans() {
        throw null;
    }
}
