/*
 * Holds an error code, an auth code and a state string in public fields, all unset until the
 * sender fills them.
 */
package vchat.common.event;

/**
 * 微信登陆的 onResp 返回
 *
 */

public class WxAuthResultEvent {

    public int errorCode;
    public String authCode;
    public String state;

}
