/*
 * Video view for a list in which only the item matching a shared visible position autoplays and
 * shows error toasts. Each instance stores its own list position through setPos. The static
 * currentVisiblePos is shared by all instances, so a caller updates it when the visible item
 * changes. resume chooses between resuming, starting or preparing again, based on the superclass's
 * state flags. Several overrides only add logging around the superclass behaviour.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;
import com.qukan.media.player.utils.IQkmPlayer;

import vchat.common.R;

public class NightClubVideoView extends QttVideoView {


    /**
     * Static, so one value serves every instance; with it at 3, only the view given setPos(3)
     * autoplays.
     */
    public static int currentVisiblePos = 0;//当前可视区域视频的位置

    int currentItemPos = 0;//存储当前view的位置.


    public NightClubVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NightClubVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isCurrentPos() {
        return currentVisiblePos == currentItemPos;
    }

    /**
     * 定义自己的自动播放逻辑.
     *
     * @return
     */
    @Override
    public boolean autoPlay() {
        LogUtil.log("kevin_player", "mCurrentVisablePos" + currentVisiblePos + " currentItemPos:" + currentItemPos);
        return currentVisiblePos == currentItemPos;
    }

    @Override
    public void destroy() {
        LogUtil.log("kevin_player", "destroy pos:" + currentItemPos);
        super.destroy();
    }

    public int getPos() {
        return currentItemPos;
    }


    /**
     * Empty, so nothing happens on completion, and the superclass's own completion handling is not
     * called.
     */
    @Override
    protected void onComplete() {
        //不需要这个回调.
    }

    @Override
    public void onError(int what, int arg1, int arg2) {
        LogUtil.log("kevin_player", "onError pos:" + currentItemPos);
        // Only the visible item shows the failure toast; items off screen fail without one.
        if (isCurrentPos()) {
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.loading_failed));
        }

    }

    @Override
    public void pause() {
        LogUtil.log("kevin_player", "pause pos:" + currentItemPos);
        super.pause();
    }

    @Override
    protected IQkmPlayer.AspectRatio rendMode() {
        return IQkmPlayer.AspectRatio.AR_ASPECT_FILL_PARENT;
    }

    @Override
    public void resume() {
        // Checked in this order: a paused player resumes, a prepared one starts, and a stopped one
        // prepares again; in any other state the call does nothing.
        if (mIsPause) {
            LogUtil.log("kevin_player", "pause=> resume pos:" + currentItemPos);
            super.resume();
        } else if (mIsPrepared) {
            LogUtil.log("kevin_player", "prepared=> startPlay pos:" + currentItemPos);
            startPlay();
        } else if (mIsStoped) {
            LogUtil.log("kevin_player", "stop => pos:" + currentItemPos);
            prepare(true);

        }
    }


    /**
     * 以CENTER_CROP方式显示封面
     * @param resId
     */
    @Override
    public void setCoverDrawable(@DrawableRes int resId) {
       // The scale type is set before the image, so the cover fills the view cropped.
       FaceImageView mFaceImageView = this.mFaceImageView;
       mFaceImageView.setFaceScaleType(ImageView.ScaleType.CENTER_CROP);
       mFaceImageView.setImageRes(resId);
    }

    public void setPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    @Override
    public void startPlay() {
        super.startPlay();
    }

    @Override
    public void stop() {
        LogUtil.log("kevin_player", "stop pos:" + currentItemPos);
        super.stop();
    }

    @Override
    public boolean enableLoading() {
        return true;
    }
}
