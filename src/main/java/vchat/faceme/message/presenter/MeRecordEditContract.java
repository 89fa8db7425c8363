/*
 * Declares the contract for the video edit screen: presenter hooks for keyboard changes, clicks,
 * timed playback, configuration changes and teardown, plus a view callback that shares a video
 * path and URL.
 */
package vchat.faceme.message.presenter;

import android.content.res.Configuration;

public interface MeRecordEditContract {
    interface Presenter {
        /**
         * keyboardHeight goes with isShow so the layout can be moved by the keyboard's size.
         */
        void keyBordHideOrShow(boolean isShow, int keyboardHeight);

        void handleOnClicked(android.view.View v);

        /**
         * start and end bound the playback range of the file at path.
         */
        void handlePlayer(String path, float start, float end);

        void onConfigurationChanged(Configuration newConfig);

        void onDestroy();
    }

    interface View {
        void toShare(String videoPath, String url);
    }
}
