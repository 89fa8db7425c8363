/*
 * Declares the share contract for a video. The presenter shares an MP4, converts it to a GIF or
 * video with or without a logo bitmap, and hands a file to the system share sheet. The view gets
 * path pairs for system sharing and thumbnails, a conversion result flagged as GIF or video, or a
 * failure.
 */
package vchat.faceme.message.contract;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;

import vchat.common.entity.ShareVideoParams;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;

public interface ShareContract {

    /**
     * The Model declares no methods; all the share work goes through the Presenter.
     */
    interface Model {

    }

    interface View extends ForegroundView {
        void sharePhotoMovieSys(Pair<String, String> pathPair);

        void thumbnailSuccess(Pair<String, String> gifPath);

        /**
         * isGif tells the view whether resultPath points to a GIF or a video.
         */
        void convertSuccess(boolean isGif, String resultPath);

        void shareFailed();

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);

        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);
    }

    interface Presenter {

        /**
         * 分享视频
         */
        void shareMp4(Activity context, ShareVideoParams videoParams, int type);

        /**
         * logo is the Bitmap the conversion may apply, and isShared is a caller-supplied flag
         * passed through to the implementation.
         */
        void convertToGifOrVideo(Activity context, ShareVideoParams videoParams, Bitmap logo, boolean isShared);

        void convertToGifWithoutLogo(Activity mContext, ShareVideoParams params, Bitmap logo);

        /**
         * title and name are passed with the file path to the system share.
         */
        void shareToSys(Activity mContext, String title, String filePath, String name);
    }
}
