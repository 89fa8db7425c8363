/*
 * Plain settings holder for a wheel game, filled through its setters and kept in
 * WheelGameManager's config field. No setter checks its value, so anything, negatives included, is
 * stored as given.
 */
package vchat.common.voice.manager;

public class WheelGameConfig {
    public WheelGameConfig() {
    }

    /**
     * With no setter called, the countdown is 5000 ms, the rounds are 5, and the other numbers are
     * 0.
     */
    public long getCountdownMillis() {
        return countdownMillis;
    }

    public int getSpinSpeed() {
        return spinSpeed;
    }

    public int getStopIndex() {
        return stopIndex;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getMaxRounds() {
        return maxRounds;
    }

    //抽奖用时, ms
    long elapsedTime;

    public void setCountdownMillis(long countdownMillis) {
        this.countdownMillis = countdownMillis;
    }

    public void setSpinSpeed(int spinSpeedMs) {
        this.spinSpeed = spinSpeedMs;
    }

    public void setStopIndex(int stopIndex) {
        this.stopIndex = stopIndex;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setMaxRounds(int maxRounds) {
        this.maxRounds = maxRounds;
    }

    public void setElapsedTime(long time) {
        this.elapsedTime = time;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    //转盘停留转动时间
    long countdownMillis = 5000;

    //转盘转动速度 ms
    int spinSpeed;

    //最终停留的转盘位置
    int stopIndex;

    //玩家总人数
    int playerCount;

    //最大轮数
    int maxRounds = 5;

    //转盘奖励
    int prize;

    /**
     * What the coin tip tells a player joining costs: the cost of a seat (cost_diamond).
     */
    public int getCoinTip() {
        // Reads the same field as getSpinSpeed, so setSpinSpeed also sets what this returns.
        return spinSpeed;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    @Override
    public String toString() {
        // Gives Object's default text, the class name and hash code, with no field values.
        return super.toString();
    }
}
