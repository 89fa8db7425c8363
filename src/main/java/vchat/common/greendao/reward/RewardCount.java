/*
 * Pairs a module name with its count; the empty constructor leaves model null and count 0, and the
 * two-argument constructor plus the getters and setters fill and read them.
 */
package vchat.common.greendao.reward;

/**
 * Count of unclaimed rewards of one module ("newbie", "nearby") (REWARD_COUNT).
 */
public class RewardCount {

    private String model;

    private int count;

    public RewardCount() {
    }

    public RewardCount(String model, int count) {
        this.model = model;
        this.count = count;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
