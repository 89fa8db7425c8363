/*
 * Keeps a static set of GifVideoView players so that all of them can be released in one call,
 * after which the set is emptied.
 */
package vchat.faceme.message.utily;

import com.kevin.core.utils.LogUtil;

import java.util.HashSet;
import java.util.Set;

import vchat.faceme.message.widget.GifVideoView;

public class GifVideoViewCacheManager {

    /**
     * A HashSet, so a view registered twice is held and released only once; it is shared by all
     * callers until releaseAllVideoView.
     */
    static Set<GifVideoView> mVideoViewSet = new HashSet<>();

    public static void putVideo(GifVideoView gifVideoView) {
        mVideoViewSet.add(gifVideoView);
        LogUtil.d("jane_videomanager", "videoCount:" + mVideoViewSet.size());
    }

    public static void releaseAllVideoView() {
        for (GifVideoView videoView : mVideoViewSet) {
            LogUtil.d("jane_videomanager", "释放七牛播放器");
            videoView.release();
        }
        // Clearing after release keeps released players out of the set, so the next call does not
        // release them again.
        removeAllVideo();
    }

    private static void removeAllVideo() {
        mVideoViewSet.clear();
    }
}
