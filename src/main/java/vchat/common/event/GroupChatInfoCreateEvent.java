package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the group chats newly created in the local cache.
 */
public class GroupChatInfoCreateEvent {

    private final Set<Long> chatIds;

    public GroupChatInfoCreateEvent(Collection<Long> ids) {
        this.chatIds = new HashSet<>(ids);
    }

    public Set<Long> getChatIds() {
        return chatIds;
    }
}
