/*
 * Carries a set of user ids, built either by copying a collection as is or from varargs longs.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class UserChangeEvent {
    private Set<Long> userIds;

    public UserChangeEvent(Collection<Long> ids) {
        this.userIds = new HashSet<>(ids);
    }

    public Set<Long> getUserIds() {
        return userIds;
    }

    public UserChangeEvent(long... userIds) {
        Set<Long> set = new HashSet<>();
        for (long id : userIds) {
            // Only positive ids are kept, so UserChangeEvent(0, 5, -1, 5) yields {5}; the
            // collection constructor does not filter.
            if(id > 0) {
                set.add(id);
            }
        }
        this.userIds = set;

    }
}
