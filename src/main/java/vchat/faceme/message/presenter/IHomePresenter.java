package vchat.faceme.message.presenter;

import android.content.Context;

/**
 * 首页mvp接口
 */
public interface IHomePresenter {

    /**
     * 开启录制视频
     * @return video path
     */
    String startRecordVideo();

    /**
     * 移除视频
     * @param id id
     * @return 录制的视频
     */
    String removeVideoFile(int id);

    /**
     * 清空视频
     */
    void clearVideoFiles();


    /**
     * 是否为空
     * @return  true
     */
    boolean isVideoEmpty();

    /**
     * 开启/关闭自启动
     * @param context 上下文
     * @param phoneBrand 手机品牌
     * @param open 是否打开
     */
    void openAutoLaunch(Context context, String phoneBrand, boolean open);


    /**
     * Takes only a Context. Unlike openAutoLaunch there is no open/close flag, so this interface
     * offers no matching stop call.
     */
    void startConfigService(Context context);
}
