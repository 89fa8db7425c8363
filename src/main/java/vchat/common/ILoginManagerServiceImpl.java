package vchat.common;

import com.kevin.core.app.AppHandler;
import com.kevin.core.http.ILoginManagerService;

import vchat.common.util.FMUtil;

/**
 * The HTTP layer's way to end the session (API code 2500: the login is no longer valid): the app
 * signs the user out, on the main thread.
 */
public class ILoginManagerServiceImpl implements ILoginManagerService {

    @Override
    public void logout() {
        AppHandler.runOnMainThread(FMUtil::logout);
    }
}
