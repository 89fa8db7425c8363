/*
 * Contract for a page action: process takes the action string and returns a string result.
 */
package vchat.common.web.event;

public interface IEvent {
    String process(String action);
}
