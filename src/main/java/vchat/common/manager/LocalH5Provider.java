/*
 * Opens in-app web pages (lottery, game center, recharge, VIP, task center, arbitrary URLs) in
 * WebActivity, and for some of them prefers a copy in a local folder. A single process-wide
 * instance holds a LocalH5Bean of local page names and a basePath, set through setLocalH5Bean and
 * setBasePath. Until both are set, the local-first methods fall back to a remote URL, taken from
 * ConfigManager's h5 config or passed in. isLocalFile checks the local path while ignoring any '#'
 * fragment, and insertSuffix puts query text in front of that fragment. A 'from' source value is
 * appended to the chosen address when one is given.
 */
package vchat.common.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.LocalH5Bean;
import vchat.common.util.FileUtils;
import vchat.common.web.route.Router;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager;

public class LocalH5Provider {

    /**
     * Page names for the recharge, VIP and task center entries. While this is null, the local
     * branch of every local-first method is skipped.
     */
    private LocalH5Bean localH5Bean;
    /**
     * Folder that holds the local pages, joined as basePath + "/" + page. It is null until
     * setBasePath is called.
     */
    private String basePath;

    /**
     * Holder idiom: INSTANCE is created when HOLDER is first loaded, which happens on the first
     * call here.
     */
    public static LocalH5Provider getInstance(){
        return HOLDER.INSTANCE;
    }

    /**
     * Remote only. With from "103" the address becomes <lottery>?from=103. When both the config
     * value and from are empty, nothing opens.
     */
    public void openLottery(Context context, String extra, String from) {
        String url;
        if (TextUtils.isEmpty(from)) {
            // 没有参数
            url = ConfigManager.getInstance().getConfig().h5.lottery;
        } else {
            // 有参数的URL
            url = ConfigManager.getInstance().getConfig().h5.lottery + "?from=" + from;
        }

        if (!TextUtils.isEmpty(url)) {
            WebActivity.open(context, url, extra, true);
        }
    }

    public void setLocalH5Bean(LocalH5Bean localH5Bean) {
        this.localH5Bean = localH5Bean;
    }

    /**
     * 打开游戏中心
     *
     * @param context context
     */
    public void openGameCenter(Context context, String extra, String from) {
        // Delegates. It does nothing unless the server flag game_center_h5_enable is on.
        openGameCenterIfEnabled(context, extra, from, false);
    }

    /**
     * 若服务器开启了游戏中心，则引导用户跳转至游戏中心；若服务器未开启游戏中心，则不做跳转
     *
     * @param context context
     */
    public void openGameCenterIfEnabled(Context context, String extra, String from, Boolean isH5) {
        // When the server switch is off, the call returns without opening anything.
        if (ConfigManager.getInstance().getConfig().commonConfig.game_center_h5_enable) {
            LogUtil.log("kevin_localh5", "游戏中心用的h5页面");
            // H5开启状态，才能打开H5
            String url;
            if (TextUtils.isEmpty(from)) {
                // 没有参数
                url = ConfigManager.getInstance().getConfig().h5.gameCenter;
            } else {
                // 有参数的URL
                url = ConfigManager.getInstance().getConfig().h5.gameCenter + "?from=" + from;
            }
            if (!TextUtils.isEmpty(url)) {
                WebActivity.open(context, url, extra, true);
            }
        }
    }

    public void openPageLocalFirst(Context context, String url, String page, String from) {
        if (localH5Bean != null && basePath != null && !TextUtils.isEmpty(page)) {
            String path = basePath + "/" + page;
            if (isLocalFile(path)) {
                if (!TextUtils.isEmpty(from)) {
                    String fromParam = "?from=" + from;
                    // insertSuffix keeps a hash-route fragment after the query.
                    page = insertSuffix(page, fromParam);
                    path = basePath + "/" + page;
                }
                WebActivity.open(context, "file://" + path, "",true);
                // Debug builds show a toast so that a local load can be told apart from a remote
                // one.
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.showShortToast("加载的是本地h5");
                }
                return;
            }
        }

        // Remote fallback. The url is used exactly as passed, and "?from=" plus the value is added
        // when from is present.
        if (!TextUtils.isEmpty(from)) {
            url = url + "?from=" + from;
        }
        if (!TextUtils.isEmpty(url)) {
            WebActivity.open(context, url,"", true);
        }
    }

    /**
     * 充值入口
     */
    public void openRecharge(Context context, String extra, String from) {
        // Local recharge page. Here from goes to insertSuffix as given, with no "?from=" added.
        // For example, from "?from=19" and page "pay.html#/r" give pay.html?from=19#/r.
        if (localH5Bean != null && basePath != null && !TextUtils.isEmpty(localH5Bean.getRecharge())) {
            String path = basePath + "/" + localH5Bean.getRecharge();
            if (isLocalFile(path)) {
                if (!TextUtils.isEmpty(from)) {
                    path = basePath + "/" + insertSuffix(localH5Bean.getRecharge(),from);
                }
                WebActivity.open(context, "file://" + path, extra,true);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.showShortToast("加载的是本地h5");
                }
                return;
            }
        }
        String url;
        if (TextUtils.isEmpty(from)) {
            // 没有参数
            url = ConfigManager.getInstance().getConfig().h5.recharge;
        } else {
            // 有参数的URL
            url = ConfigManager.getInstance().getConfig().h5.recharge + from;
        }

        if (!TextUtils.isEmpty(url)) {
            WebActivity.open(context, url, extra, true);
        }
    }

    public void showRechargeDialog(Context context, String extra, String from) {
        // Uses the default dialog type "other".
        showRechargeDialogWithType(context, extra, from, "other");
    }

    public void showRechargeDialogWithType(Context context, String extra, String from, String type) {
        // A context that is not an AppCompatActivity ends the call and no dialog is shown.
        if(!(context instanceof AppCompatActivity)){
            return;
        }
        // 去掉 "?from=" 前缀，只保留来源值
        if (from.startsWith("?from=")) {
            // Example: "?from=19" becomes "19", while a bare "19" passes through unchanged.
            from = from.substring("?from=".length());
        }
        // Only the source value and the type are handed to the dialog manager; context and extra
        // are not passed on.
        RechargeDiamondsDialogManager manager = RechargeDiamondsDialogManager.Companion.getInstance();
        manager.showDialog(from,type);

    }

    /**
     * vip入口
     */
    public void openVip(Context context, String extra, String from) {
        // Marks the match manager inactive before any page opens, even when no page ends up
        // opening.
        MatchManager.getInstance().setActive(false);
        if (localH5Bean != null && basePath != null && !TextUtils.isEmpty(localH5Bean.getVip())) {
            String path = basePath + "/" + localH5Bean.getVip();
            if (isLocalFile(path)) {
                if (!TextUtils.isEmpty(from)) {
                    // Like recharge, from is inserted verbatim before any '#'.
                    path = basePath + "/" + insertSuffix(localH5Bean.getVip(),from);
                }
                WebActivity.open(context, "file://" + path, extra,true);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.showShortToast("加载的是本地h5");
                }
                return;
            }
        }
        String url;
        if (TextUtils.isEmpty(from)) {
            // 没有参数
            url = ConfigManager.getInstance().getConfig().h5.vip;
        } else {
            // 有参数的URL
            url = ConfigManager.getInstance().getConfig().h5.vip + from;
        }

        if (!TextUtils.isEmpty(url)) {
            // The remote VIP page opens with an empty extra, while the local branch passes extra
            // through.
            WebActivity.open(context, url, "", true);
        }
    }

    /**
     * 任务中心入口
     */
    public void openTaskCenter(Context context, String extra, String from) {
        if (localH5Bean != null && basePath != null && !TextUtils.isEmpty(localH5Bean.getTaskCenter())) {
            String path = basePath + "/" + localH5Bean.getTaskCenter();
            if (isLocalFile(path)) {
                if (!TextUtils.isEmpty(from)) {
                    // Unlike recharge and VIP, this method wraps from in "?from=" itself. So a
                    // bare "7" with page "task.html" gives task.html?from=7.
                    String fromParam = "?from=" + from;
                    path = basePath + "/" + insertSuffix(localH5Bean.getTaskCenter(),fromParam);
                }
                WebActivity.open(context, "file://" + path, extra,true);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.showShortToast("加载的是本地h5");
                }
                return;
            }
        }
        String url;
        if (TextUtils.isEmpty(from)) {
            // 没有参数
            url = ConfigManager.getInstance().getConfig().h5.taskCenter;
        } else {
            // 有参数的URL
            url = ConfigManager.getInstance().getConfig().h5.taskCenter + "?from=" + from;
        }

        if (!TextUtils.isEmpty(url)) {
            WebActivity.open(context, url, extra,true);
        }
    }

    /**
     * Input that SchemeManager recognises as an app scheme is handed to SchemeManager. Any other
     * input opens in WebActivity, with an optional ?from= query. Empty input does nothing.
     */
    public void openUrlOrScheme(Context context, String urlOrScheme, String from) {
        if (!TextUtils.isEmpty(urlOrScheme)) {
            if (SchemeManager.getInstance().isAppScheme(urlOrScheme)) {
                // App Scheme
                SchemeManager.getInstance().openScheme(context, urlOrScheme);
            } else {
                // 其他URL
                if (TextUtils.isEmpty(from)) {
                    WebActivity.open(context, urlOrScheme, "",true);
                } else {
                    WebActivity.open(context, urlOrScheme + "?from=" + from, "",true);
                }
            }
        }
    }

    /**
     * 打开一个H5页面，有from时追加 "?from=" + from
     */
    public void openH5Page(Context context, String url, String from) {
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(from)) {
                WebActivity.open(context, url, "", true);
            } else {
                WebActivity.open(context, url + "?from=" + from, "", true);
            }
        }
    }

    private static final class HOLDER {
        private static final LocalH5Provider INSTANCE = new LocalH5Provider();
    }


    /**
     * Also gives the same folder to Router. Calling this again replaces the path in both places.
     */
    public void setBasePath(String basePath) {
        this.basePath = basePath;
        Router.getInstance().setLocalPath(basePath);
    }

    /**
     * Inserts suffix before the first '#'. For example, "a.html#/b" with "?from=3" gives
     * "a.html?from=3#/b", and "a.html" gives "a.html?from=3".
     */
    private String insertSuffix(String page, String suffix) {
        if (page.contains("#")) {
            String[] fileName = page.split("#");
            return fileName[0] + suffix + "#" + fileName[1];
        } else {
            return page + suffix;
        }
    }

    /**
     * Only the part before the first '#' is tested on disk, so "dir/a.html#/b" checks whether
     * dir/a.html exists. A null path returns false.
     */
    private boolean isLocalFile(String path) {
        if(path == null){
            return false;
        }else if(!path.contains("#")){
            return FileUtils.isFileExists(path);
        }else{
            String[] fileName = path.split("#");
            if(fileName != null && fileName.length > 0){
                return FileUtils.isFileExists(fileName[0]);
            }else{
                return false;
            }
        }
    }
}
