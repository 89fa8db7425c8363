package vchat.common.log.bean;

/**
 * The device details (IInfo.getDeviceInfo()) attached to a log record.
 */
public class DeviceInfo {
}
