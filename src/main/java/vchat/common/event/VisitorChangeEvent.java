/*
 * Stores visitor ids in its own long array, copied from a collection or an array; a null id in the
 * collection fails on unboxing.
 */
package vchat.common.event;

import java.util.Collection;

/**
 * Ids of the visitors that were added or changed.
 */
public class VisitorChangeEvent {

    private final long[] userIds;

    public VisitorChangeEvent(Collection<Long> ids) {
        userIds = new long[ids.size()];
        int i = 0;
        for (Long id : ids) {
            userIds[i++] = id;
        }
    }

    public VisitorChangeEvent(long[] ids) {
        userIds = ids.clone();
    }

    public long[] getUserIds() {
        return userIds;
    }
}
