/*
 * Stateless marker event; its type is the only thing handlers can inspect.
 */
package vchat.common.event;

public class CheckSchemeEvent {
    public CheckSchemeEvent() { }
}
