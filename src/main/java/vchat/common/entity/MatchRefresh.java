/*
 * Has no fields, so an instance carries no data beyond its type.
 */
package vchat.common.entity;

public class MatchRefresh {

    public MatchRefresh() {
    }
}
