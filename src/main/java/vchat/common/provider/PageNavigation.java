/*
 * Navigates to the /app/home route with the tab id as main_page_tab. The single-top and clear-top
 * flags reuse an existing instance and close the screens above it.
 */
package vchat.common.provider;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

public class PageNavigation {

    public static void openHomeTab(Context context, String tabId) {
        ARouter.getInstance()
                .build("/app/home")
                .withString("main_page_tab", tabId)
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(context);
    }

}
