/*
 * Declares a login entry point that reports completion through a callback, plus a loading-display
 * hook.
 */
package vchat.common.login;

public interface ILoginSpi {
    void login(ILoginSpiCallBack callBack);

    interface ILoginSpiCallBack {
        void onComplete();
    }

    interface ILoginPageShowAndCanCancelLoading {
        void showLoading();
    }
}
