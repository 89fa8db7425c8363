/*
 * Event built from a collection of emoji history entries; a null collection throws
 * NullPointerException from the HashSet copy.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;

public final class EmojiHistoryChangeEvent {

    public EmojiHistoryChangeEvent(Collection<String> histories) {
        new HashSet<>(histories);
    }
}
