/*
 * Supplies the user, app and device details attached to log records.
 */
package vchat.common.log.bean;

public interface IInfo {

  UserInfo getUserInfo();

  AppInfo getAppInfo();

  DeviceInfo getDeviceInfo();
}
