/*
 * Holds one counter for a day: a timestamp, a day label string and an integer count, with plain
 * accessors.
 */
package vchat.common.greendao.count;

public class DayCount {
    private long timestamp = 0L; //时间戳
    private String day; //日期 11.27
    /**
     * The no-arg constructor leaves count and timestamp at 0 and day null; setters accept any
     * value without checks.
     */
    private int count = 0; //计数

    public DayCount(long timestamp, String day, int count) {
        this.timestamp = timestamp;
        this.day = day;
        this.count = count;
    }

    public DayCount() {
    }


    public int getCount() {
        return this.count;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getDay() {
        return this.day;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
