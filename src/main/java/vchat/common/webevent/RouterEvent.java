/*
 * Maps a page key sent from the web page to in-app navigation. The payload's page field picks one
 * branch. Fixed keys route to app pages or home tabs, and any value starting with http opens in
 * the web activity. A missing page reads as an empty string and matches nothing. Any exception is
 * caught and printed, and null is always returned.
 */
package vchat.common.webevent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

import vchat.common.manager.UserManager;
import vchat.common.provider.PageNavigation;
import vchat.common.web.event.Event;
import vchat.common.web.view.WebActivity;

public class RouterEvent extends Event {
    @Override
    public String process(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String page = jsonObject.optString("page");
            if ("user_detail".equals(page)) {
                // optLong yields 0 for a missing or non-numeric id, and the uid > 0 check then
                // skips navigation.
                long uid = jsonObject.optLong("user_id");
                if (uid > 0) {
                    Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                    postcard.withLong("user_id", uid);
                    postcard.navigation();
                }
            } else if ("user_news".equals(page)) {
                ARouter.getInstance().build("/square/my_dynamic").navigation();
            } else if ("message".equals(page)) {
                PageNavigation.openHomeTab(getContext(), "2");
            } else if ("index".equals(page)) {
                // For the index key, users whose isMcnUser flag is set go to tab "0", and all
                // other users go to tab "1".
                if (UserManager.getInstance().getUserInfo().isMcnUser()) {
                    PageNavigation.openHomeTab(getContext(), "0");
                } else {
                    PageNavigation.openHomeTab(getContext(), "1");
                }
            } else if ("user_profile".equals(page)) {
                ARouter.getInstance().build("/self/info/edit").navigation(getContext());
            } else if (page.startsWith("http")) {
                if (page.startsWith("https://ykf-webchat.7moor.com")) {
                    WebActivity.launch(getContext(), page, "", true, true, true);
                } else {
                    WebActivity.start(getContext(), page);
                }
            } else if ("publish_dynamic".equals(page)) {
                //发布动态
                ARouter.getInstance().build("/square/publish_dynamic").navigation(getContext());
            } else if ("common_words".equals(page)) {
                ARouter.getInstance().build("/account/write_say_hi").navigation(getContext());
            } else if ("greet_voice".equals(page)) {
                ARouter.getInstance().build("/account/record_say_hi").navigation(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
