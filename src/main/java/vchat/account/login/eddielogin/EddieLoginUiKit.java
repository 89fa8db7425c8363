package vchat.account.login.eddielogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvarel.open.biz.login.ui.LoginUiKit;
import com.norvarel.open.biz.login.ui.base.LoginBridgeParam;

/**
 * Opens the app's login screen (EddieCodeLoginActivity) with the kit's login options, and hands
 * its results to the callbacks registered with the kit's LoginUiKit.
 */
public class EddieLoginUiKit {

    private static final EddieLoginUiKit INSTANCE = new EddieLoginUiKit();

    public static EddieLoginUiKit getUiKit() {
        return INSTANCE;
    }

    public void launch(Context context, LoginBridgeParam param) {
        Intent intent = new Intent(context, EddieCodeLoginActivity.class);
        if (param != null) {
            intent.putExtras(param.toBundle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** code 1 goes to the login callback, 2 to the bridge callback (see LoginUiKit). */
    public void notifyCallback(int code, Object data) {
        LoginUiKit.getInstance().dispatchCallback(code, data);
    }
}
