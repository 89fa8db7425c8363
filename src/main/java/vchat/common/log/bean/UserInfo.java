package vchat.common.log.bean;

/**
 * The user details (IInfo.getUserInfo()) attached to a log record.
 */
public class UserInfo {
}
