/*
 * Per-event record of a timestamp string, a status text and the event object, serialized by Gson
 * from its private fields.
 */
package vchat.common.log.bean;

public class LogInfo {
  private String time;
  private String status;
  private Object event;

  public Object getEvent() {
    return event;
  }

  public String getTime() {
    return time;
  }

  public void setEvent(Object event) {
    this.event = event;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
