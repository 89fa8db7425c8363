/*
 * Carries a map from Long keys to sets of Long ids; the map is kept by reference, not copied, so
 * changes the caller makes afterwards show through getMemberMap.
 */
package vchat.common.event;

import java.util.Map;
import java.util.Set;

public final class GroupChatMemberChangeEvent {
    private Map<Long, Set<Long>> memberMap;

    public GroupChatMemberChangeEvent(Map<Long, Set<Long>> memberMap) {
        this.memberMap = memberMap;
    }

    public Map<Long, Set<Long>> getMemberMap() {
        return memberMap;
    }
}
