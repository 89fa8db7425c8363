package vchat.account.login.contract;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's start-up service (route /app/sdk): starts the SDKs the app needs once the user may
 * use it.
 */
public interface AppRouterBase extends IProvider {

    void initSdk(Activity activity);
}
