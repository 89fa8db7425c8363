/*
 * Records one recently used emoji string with its time. The constructor takes the emoji first and
 * the time second.
 */
package vchat.common.greendao.emotion;

/**
 * 最近使用表情
 */
public class EmojiDbHistory {
    private long time;
    private String emoji;

    public EmojiDbHistory(String emoji, long time) {
        this.time = time;
        this.emoji = emoji;
    }

    public EmojiDbHistory() {
    }

    public long getTime() {
        return this.time;
    }

    public String getEmoji() {
        return this.emoji;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
