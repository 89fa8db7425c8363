/*
 * Extends the shared video player with a list position, and plays automatically only when
 * MatchManager reports that position as current. Playback events are logged with the position and
 * forwarded to an optional IMatchVideoActon listener. resume picks the first applicable path from
 * the inherited paused, prepared and stopped flags.
 */
package vchat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.common.R;
import vchat.common.analytics.Analytics;
import vchat.common.manager.MatchManager;

public class MatchFaceVideoView extends QttVideoView {
    /**
     * Defaults to 0 until setPos is called.
     */
    int pos = 0;
    IMatchVideoActon listener;

    public interface IMatchVideoActon{
        void onStartPlay();
        void onVideoComplete();
    }

    public MatchFaceVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public MatchFaceVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSelectedPosition(){
        // Same test as autoPlay but without the isVisible check; it decides whether a load error
        // is shown to the user.
        return  MatchManager.getInstance().isStopped() && MatchManager.getInstance().getCurrentPos() == pos;
    }

    @Override
    public boolean autoPlay() {
        LogUtil.log("kevin_match","tabVisible:"+MatchManager.getInstance().isStopped() + "\n" +
                "currentSelected:"+MatchManager.getInstance().getCurrentPos()+" currentPos:"+pos+"\n" +
                "isForbitten:"+MatchManager.getInstance().isVisible());
        // All three conditions must hold: isStopped is true, the current position equals pos, and
        // isVisible is false.
        return  MatchManager.getInstance().isStopped() && MatchManager.getInstance().getCurrentPos() == pos &&
                !MatchManager.getInstance().isVisible();
    }

    @Override
    public void destroy() {
        LogUtil.log("kevin_player","destroy pos:"+pos);
        super.destroy();
    }

    public int getPos() {
        return pos;
    }

    @Override
    protected void onComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    protected void onPrepared() {

    }

    @Override
    public void onError(int i, int i1, int i2) {
        LogUtil.log("kevin_player","onError pos:"+pos);
        // Reports only the first error argument, under the key code. The toast appears only for
        // the selected position, so errors at other positions stay silent.
        HashMap map = new HashMap();
        map.put("code",i);
        Analytics.shared().trackShow("217",map);
        if (isSelectedPosition()){
            CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.loading_failed));
        }
    }

    @Override
    public void pause() {
        LogUtil.log("kevin_player","pause pos:"+pos);
        super.pause();
    }

    @Override
    public void resume() {

        // The checks run in order and only the first true flag acts. A paused player resumes and
        // notifies the listener. A prepared one starts through startPlay, which notifies the
        // listener itself. A stopped one is prepared again. Otherwise nothing happens.
        if(mIsPause){
            LogUtil.log("kevin_player","pause=> resume pos:"+pos);
            super.resume();
            if (listener != null)
                listener.onStartPlay();
        }else if(mIsPrepared){
            LogUtil.log("kevin_player","prepared=> startPlay pos:"+pos);
            startPlay();
        }
        else if(mIsStoped){
            LogUtil.log("kevin_player","stop => pos:"+pos);
            prepare(true);
        }
    }

    public void setListener(IMatchVideoActon listener) {
        this.listener = listener;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public void startPlay() {
        // The listener is notified only after the inherited start call returns.
        super.startPlay();
        if (listener != null) {
            listener.onStartPlay();
        }
    }

    @Override
    public void stop() {
        LogUtil.log("kevin_player","stop pos:"+pos);
        super.stop();
    }
}
