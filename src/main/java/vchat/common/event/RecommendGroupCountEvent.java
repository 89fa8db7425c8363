package vchat.common.event;

/**
 * Count of recommended groups after it was saved.
 */
public class RecommendGroupCountEvent {

    private final int count;

    public RecommendGroupCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
