/*
 * Holds one page of recommended users with ranking, cover-user and paging flags from a server
 * reply, and keeps a clock synced to the server. notifyServerTime stores the inherited getTime()
 * value scaled by 1000 together with the device's elapsed-realtime reading. getCurTime then
 * advances that base by the time elapsed since, so it gives a meaningful result only after
 * notifyServerTime has run. Integer flags are turned into booleans by comparing them with 1.
 */
package vchat.common.entity.response;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.entity.RecommendUser;

public class MatchData extends BaseResponse {
    private List<RecommendUser> list;
    long next_timestamp;
    private long offset;
    private List<RecommendUser> rank_users;
    @SerializedName("has_cover_user")
    int hasCoverUser;
    @SerializedName("cover_user_position")
    int coverUserPosition;
    @SerializedName("has_rank")
    int hasRank;
    @SerializedName("rank_api_address")
    String rankUrl;
    @SerializedName("free_chance_show")
    int freeChanceShow;
    @SerializedName("page")
    int page;
    @SerializedName("has_next_page")
    int has_next_page;
    private String gameCenterUrl;

    private long serverTime;

    public void setPage(int page) {
        this.page = page;
    }

    public int getCoverUserPosition() {
        return coverUserPosition;
    }

    public int getFreeChanceShow() {
        return freeChanceShow;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    /**
     * Example: notifyServerTime with getTime() 1000 at elapsed 5000 stores 1,000,000 and 5000, so
     * at elapsed 8000 this returns 1,003,000. Elapsed realtime does not jump when the user changes
     * the wall clock.
     */
    public long getCurTime() {
        return serverTime + SystemClock.elapsedRealtime() - offset;
    }

    /**
     * Only exactly 1 counts as true; 0, 2 or a missing key (int left at 0) all give false.
     */
    public boolean hasRank() {
        return hasRank == 1;
    }

    public boolean hasCoverUser() {
        return hasCoverUser == 1;
    }

    public List<RecommendUser> getRankUsers() {
        return rank_users;
    }

    public void setHas_next_page(int has_next_page) {
        this.has_next_page = has_next_page;
    }

    public void setFreeChanceShow(int freeChanceShow) {
        this.freeChanceShow = freeChanceShow;
    }

    public List<RecommendUser> getUsers() {
        return this.list;
    }

    /**
     * Scales the raw value by 1000, so 60 becomes 60000; getOriginNextTimeStamp returns the
     * unscaled value.
     */
    public long getNextTime() {
        return next_timestamp * 1000L;
    }

    public long getOriginNextTimeStamp() {
        return next_timestamp;
    }

    public int getPage() {
        return page;
    }

    public int getHas_next_page() {
        return has_next_page;
    }

    public void setUsers(List<RecommendUser> list) {
        this.list = list;
    }

    /**
     * Same rule as the other flags: true only when has_next_page is 1.
     */
    public boolean isHasNexPage() {
        return has_next_page == 1;
    }

    public void setGameCenterUrl(String gameCenterUrl) {
        this.gameCenterUrl = gameCenterUrl;
    }

    public String getGameCenterUrl() {
        return gameCenterUrl;
    }

    public void notifyServerTime() {
        this.serverTime = getTime() * 1000L;
        this.offset = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return "MatchData{" +
                "list=" + list +
                ", next_timestamp=" + next_timestamp +
                ", offset=" + offset +
                ", rank_users=" + rank_users +
                ", hasCoverUser=" + hasCoverUser +
                ", coverUserPosition=" + coverUserPosition +
                ", hasRank=" + hasRank +
                ", rankUrl='" + rankUrl + '\'' +
                ", freeChanceShow=" + freeChanceShow +
                ", page=" + page +
                ", has_next_page=" + has_next_page +
                ", gameCenterUrl='" + gameCenterUrl + '\'' +
                ", serverTime=" + serverTime +
                '}';
    }
}
