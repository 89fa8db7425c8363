/*
 * Carries a set of group chat ids copied from the constructor argument, so duplicates collapse and
 * later changes to the caller's collection do not show here; a null argument throws
 * NullPointerException.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class GroupChatInfoChangeEvent {
    private Set<Long> chatIds;

    public GroupChatInfoChangeEvent(Collection<Long> ids) {
        this.chatIds = new HashSet<>(ids);
    }

    public Set<Long> getChatIds() {
        return chatIds;
    }
}
