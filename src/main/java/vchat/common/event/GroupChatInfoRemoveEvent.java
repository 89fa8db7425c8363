/*
 * Carries one long chat id and one string id, each placed in its own single-element set at
 * construction.
 */
package vchat.common.event;

import java.util.HashSet;
import java.util.Set;

public final class GroupChatInfoRemoveEvent {
    private Set<Long> chatIds = new HashSet<>();
    private Set<String> chatNames =  new HashSet<>();

    public GroupChatInfoRemoveEvent(long id, String srcId) {
        chatIds.add(id);
        // A null srcId becomes a null element, because HashSet accepts null.
        chatNames.add(srcId);
    }

    public Set<Long> getChatIds() {
        return chatIds;
    }

    public Set<String> getChatNames() {
        return chatNames;
    }
}
