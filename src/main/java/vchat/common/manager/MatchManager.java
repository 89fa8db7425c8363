/*
 * Process-wide state for a set of MatchFaceVideoView players, the current position, and the
 * visible, stopped and active flags, plus a request that fetches recommended users. Views register
 * through addVideoView. pauseByPos, stopAllVideos and destroyAllVideos act on the registered set,
 * and only destroyAllVideos (also reached through release) empties it. The flags are plain fields
 * with getters and setters and have no synchronization.
 */
package vchat.common.manager;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.http.net.IOriginal;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.util.HashSet;
import java.util.Set;

import vchat.common.entity.response.MatchData;
import vchat.common.widget.MatchFaceVideoView;

public class MatchManager {
    /**
     * Stays -1, meaning no position is selected, until setCurrentPos is called.
     */
    int currentPos = -1;
    boolean stopped = false;
    boolean visible = false;
    /**
     * A HashSet, so adding the same view twice keeps a single entry. Views stay referenced until
     * destroyAllVideos clears the set.
     */
    Set<MatchFaceVideoView> videoViews = new HashSet<>();

    boolean active = false;


    private static final class HOLDER {
        public static final MatchManager INSTANCE = new MatchManager();
    }

    public static MatchManager getInstance() {
        return HOLDER.INSTANCE;
    }

    public void reset() {
    }

    public boolean isActive() {
        return active;
    }

    public void addVideoView(MatchFaceVideoView videoView) {
        this.videoViews.add(videoView);
        LogUtil.log("kevin_matchmanager", "video size:" + videoViews.size());
    }

    public boolean hasUsers(MatchData matchData) {
        // True only for non-null data with a non-empty user list.
        return matchData != null && matchData.getUsers() != null && matchData.getUsers().size() != 0;
    }

    public int getCurrentPos() {
        return this.currentPos;
    }

    /**
     * Synchronized, so concurrent callers wait and only one request runs at a time on this
     * instance. Returns the data field parsed into Res.
     */
    public synchronized MatchData fetchRecommendUsers(int page){
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/GetRecommendUsers");
        builder.addParam("page", page);
        return builder.buildSync(Res.class).getResponse().data;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void onVisibleChanged(boolean visible) {

    }

    public void onPosChanged(int pos) {

    }

    /**
     * Pauses every registered view whose getPos matches. Several views with the same position are
     * all paused.
     */
    public void pauseByPos(int pos) {
        for (MatchFaceVideoView videoView : videoViews) {
            if (videoView.getPos() == pos) {
                LogUtil.log("kevin_match", "pauseCurrent pos:" + pos);
                videoView.pause();
            }
        }
    }

    public void release() {
        destroyAllVideos();
    }


    /**
     * Destroys each view and then clears the set, so later pause or stop calls find nothing until
     * new views are added.
     */
    public void destroyAllVideos() {
        for (MatchFaceVideoView videoView : videoViews) {
            if (videoView != null) {
                videoView.destroy();
            }
        }
        videoViews.clear();
    }

    public void setCurrentPos(int pos) {
        this.currentPos = pos;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }


    /**
     * Stops the views but keeps them registered, unlike destroyAllVideos.
     */
    public void stopAllVideos() {
        for (MatchFaceVideoView videoView : videoViews) {
            if (videoView != null) {
                videoView.stop();
            }
        }
    }

    /**
     * Gson maps the response keys "data" and "time" onto these fields.
     */
    private static class Res implements IOriginal {
        @SerializedName("data")
        MatchData data;
        @SerializedName("time")
        long time;
    }


}
