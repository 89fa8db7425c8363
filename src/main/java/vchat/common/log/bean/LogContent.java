/*
 * Gson envelope for one log record, of which only the info field is stored.
 */
package vchat.common.log.bean;

public class LogContent {
  LogInfo info;

  public LogInfo getInfo() {
    return info;
  }

  public void setInfo(LogInfo info) {
    this.info = info;
  }

  public void setAppInfo(AppInfo info) {
  }

  public void setDeviceInfo(DeviceInfo info) {
  }

  public void setUserInfo(UserInfo info) {
  }
}
