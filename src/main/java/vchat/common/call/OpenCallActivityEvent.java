/*
 * Empty marker type with no data; only its class identifies it.
 */
package vchat.common.call;

public class OpenCallActivityEvent {
}
