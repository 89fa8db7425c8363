/*
 * Final event type with a single accessor typed as a set of Long user ids.
 */
package vchat.common.event;

import java.util.Set;

public final class InviteUserChangeEvent {
    public Set<Long> getInvitedUserIds() {
        throw null;
    }
}
