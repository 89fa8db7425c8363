package vchat.common.log.bean;

/**
 * The app details (IInfo.getAppInfo()) attached to a log record.
 */
public class AppInfo {
}
