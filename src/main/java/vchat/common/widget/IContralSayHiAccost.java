/*
 * Callback that receives accost message text and returns a boolean result.
 */
package vchat.common.widget;

public interface IContralSayHiAccost {
    boolean onAccostMessageSend(String content);
}
