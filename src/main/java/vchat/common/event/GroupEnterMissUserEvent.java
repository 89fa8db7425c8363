/*
 * Carries one long group id, set by the constructor and read back through getGroupId.
 */
package vchat.common.event;

import java.util.List;

import vchat.common.greendao.user.UserBase;

public final class GroupEnterMissUserEvent {
    private long groupId;

    public GroupEnterMissUserEvent(long groupId, List<UserBase> users) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
