/*
 * Mutable snapshot of one wheel game, with a getter and setter for each field and no logic of its
 * own. Callers replace the members, the kick list and the winner as the game goes on. The setters
 * keep the list and array they are given rather than copies, so later changes by a caller show up
 * in the game.
 */
package vchat.common.entity;

import java.util.ArrayList;

/**
 * State of a heart-draw (wheel) game in a voice room: members, knocked-out ids, winner.
 */
public class WheelGame {

    private long gameId;

    private long createId;

    private int status;

    private long startTime;

    private ArrayList<RoomUser> membersList;

    /**
     * Knocked-out ids as a long array, so testing whether an id is out means scanning it. It is
     * null until it is set.
     */
    private long[] kickList;

    /**
     * Like winDiamond, this stays 0 until a winner is set.
     */
    private long winUserId;

    private int winDiamond;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getCreateId() {
        return createId;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ArrayList<RoomUser> getMembersList() {
        return membersList;
    }

    public void setMembersList(ArrayList<RoomUser> membersList) {
        this.membersList = membersList;
    }

    public long[] getKickList() {
        return kickList;
    }

    public void setKickList(long[] kickList) {
        this.kickList = kickList;
    }

    public long getWinUserId() {
        return winUserId;
    }

    public void setWinUserId(long winUserId) {
        this.winUserId = winUserId;
    }

    public int getWinDiamond() {
        return winDiamond;
    }

    public void setWinDiamond(int winDiamond) {
        this.winDiamond = winDiamond;
    }
}
