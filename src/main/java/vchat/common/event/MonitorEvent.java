/*
 * Carries one long monitor id through a getter and setter, starting at 0.
 */
package vchat.common.event;

public class MonitorEvent {
    long monitorId;

    public long getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(long monitorId) {
        this.monitorId = monitorId;
    }
}
