/*
 * Builds and recognises the app's own deep-link strings and launches them as VIEW intents. One
 * shared instance holds one pending link: setPendingScheme stores it, getType and isMainPageScheme
 * inspect it, and handlePendingScheme opens it and then clears it. This lets a caller store a link
 * first and consume it later, once a Context is available. The is... checks only compare prefixes
 * or substrings built from APP_SCHEME and APP_HOST and do no other parsing.
 */
package vchat.common.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

public class SchemeManager {
    private static final String APP_SCHEME = "chatapp://";
    private static final String APP_HOST = "app.example";
    private static final String MAIN_URL = APP_SCHEME + APP_HOST + "/mainpage";
    /**
     * The first %s takes the scheme and the second the target id; the build methods below fill
     * them with APP_SCHEME and the caller's id.
     */
    private static final String PRIVATE_CONVERSATION_URL = "%s" + APP_HOST + "/privateconversation?targetId=%s";
    private static final String GROUP_CONVERSATION_URL = "%s" + APP_HOST + "/groupconversation?targetId=%s";

    private static final String ACCOST_ALBUME_URL = APP_SCHEME + APP_HOST + "/accost_album";
    private static final String ACCOST_VOICE_URL = APP_SCHEME + APP_HOST + "/accost_voice";

    public final static String PARAM_TYPE = "type";

    /**
     * Kept from setPendingScheme until handlePendingScheme or clearPendingScheme runs; null or
     * empty means nothing is waiting.
     */
    private String pendingScheme = null;

    /**
     * The nested Holder class is loaded on the first call here, so the instance is created lazily
     * and only once, with class initialisation giving thread safety.
     */
    public static SchemeManager getInstance() {
        return Holder.instance;
    }

    private static final class Holder {
        public static final SchemeManager instance = new SchemeManager();
    }

    /**
     * Reads the "type" query parameter of the pending link as an int. For example, a pending link
     * ending in "?type=3" gives 3, while no pending link or no type parameter gives 0.
     */
    public int getType() {
        int type = 0;
        if (!TextUtils.isEmpty(pendingScheme)) {
            Uri uri = Uri.parse(pendingScheme);
            String typeStr = uri.getQueryParameter(PARAM_TYPE);
            if (!TextUtils.isEmpty(typeStr)) {
                type = Integer.valueOf(typeStr);
            }
        }
        return type;
    }

    public boolean isMainPageScheme() {
        // Uses contains rather than startsWith, so MAIN_URL anywhere in the pending string counts,
        // including inside a longer link.
        return !TextUtils.isEmpty(pendingScheme) && pendingScheme.contains(MAIN_URL);
    }

    // 打开暂存的跳转链接后清除
    public void handlePendingScheme(Context context) {
        if (!TextUtils.isEmpty(pendingScheme)) {
            openScheme(context, pendingScheme);
        }
        // Cleared even when nothing was opened and after openScheme returns, so a launch that
        // failed also drops the link.
        pendingScheme = null;
    }

    public void clearPendingScheme() {
        pendingScheme = null;
    }

    public String buildGroupConversationUrl(String groupId) {
        // For groupId "7" this returns APP_SCHEME + APP_HOST + "/groupconversation?targetId=7";
        // buildPrivateConversationUrl works the same way with its own path.
        return String.format(GROUP_CONVERSATION_URL, APP_SCHEME, groupId);
    }

    public String buildPrivateConversationUrl(String userId) {
        return String.format(PRIVATE_CONVERSATION_URL, APP_SCHEME, userId);
    }

    public String getQueryParam(Uri uri, String key) {
        if (uri != null) {
            return uri.getQueryParameter(key);
        }
        return null;
    }

    public Uri getSchemeUri(Intent intent) {
        // A Uri comes back only when the intent has an action, a scheme and data; if any of these
        // is missing the result is null, even when the others are present.
        if (intent != null && intent.getAction() != null && intent.getScheme() != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                return uri;
            }
        }

        return null;
    }

    public boolean isAccostAlbum(String uri) {
        // A prefix check, so any longer string starting with the album path also matches; the same
        // holds for each startsWith check below.
        if (uri.startsWith(ACCOST_ALBUME_URL)) {
            return true;
        }
        return false;
    }

    public boolean isAccostVoice(String uri) {
        if (uri.startsWith(ACCOST_VOICE_URL)) {
            return true;
        }
        return false;
    }

    public boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (
                url.startsWith("http://") ||
                        url.startsWith("https://"));
    }

    public boolean isContactDetail(String uri) {
        if (uri.startsWith(APP_SCHEME + APP_HOST + "/contactdetail")) {
            return true;
        }
        return false;
    }

    public boolean isMyDynamic(String uri) {
        if (uri.startsWith(APP_SCHEME + APP_HOST + "/my_dynamic")) {
            return true;
        }
        return false;
    }

    public boolean isSayHiWord(String uri) {
        if (uri.startsWith(APP_SCHEME + APP_HOST + "/sayhi_word")) {
            return true;
        }
        return false;
    }

    public boolean isSelfInfoEdit(String uri) {
        if (uri.startsWith(APP_SCHEME + APP_HOST + "/self_info_edit")) {
            return true;
        }
        return false;
    }

    public boolean isAppScheme(String scheme) {
        // Like isMainPageScheme this uses contains, so the scheme and host may appear anywhere in
        // the string.
        return !TextUtils.isEmpty(scheme) && scheme.contains(APP_SCHEME + APP_HOST);
    }

    public void setPendingScheme(String scheme) {
        LogUtil.i("jordan_scheme==", scheme);
        pendingScheme = scheme;
    }

    public void openScheme(Context context, String scheme) {
        LogUtil.d("morgan_scheme", "跳转：" + scheme);
        try {
            // ACTION_VIEW lets the system pick an activity whose intent filter matches the URI. If
            // none matches or the launch throws, the exception is caught and only logged, so
            // callers never see the failure.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.d("morgan_scheme", "跳转失败了");
        }
    }

    public String getMainPageScheme() {
        // Returns the same MAIN_URL that isMainPageScheme searches for in the pending link.
        return MAIN_URL;
    }


}
