package vchat.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class PageNavigation {

    /**
     * The flag value 603979776 equals 0x20000000 | 0x04000000, the two flags named below.
     */
    public static void openHomeTab(Context context, String tabId) {
        ARouter.getInstance()
                .build("/app/home")
                .withString("main_page_tab", tabId)
                // SINGLE_TOP | CLEAR_TOP
                .withFlags(603979776)
                .navigation(context);
    }

}
