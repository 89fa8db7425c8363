/*
 * Declares the launch screen's contract: a View that takes loaded OpenScreenAdInfo and a request
 * to go to the next page, and an abstract Presenter bound to that View that declares ad loading,
 * countdown start and stop, and launch type checking.
 */
package vchat.faceme.contract;

import vchat.common.entity.OpenScreenAdInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface LaunchContract {

    interface View extends ForegroundView {
        void onToNextPage();
        /**
         * Takes the loaded OpenScreenAdInfo, whose parameter is named pic.
         */
        void onAdInfoLoaded(OpenScreenAdInfo pic);
        /**
         * Re-declares ForegroundView's exec start and end callbacks for an ExecPresenter.Exec of
         * any type.
         */
        @Override
        void onExecStart(ExecPresenter.Exec<?> exec);

        @Override
        void onExecEnd(ExecPresenter.Exec<?> exec);
    }

    abstract class Presenter extends ForegroundPresenter<View> {

        public abstract void getOpenScreenAdInfo();

        public abstract void startCountDown();

        public abstract void stopCountDown();

        public abstract void checkLaunchType();
    }
}
