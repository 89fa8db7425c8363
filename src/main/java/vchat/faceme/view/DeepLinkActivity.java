/*
 * Handles an incoming deep link as a short-lived relay screen. It reads three query parameters
 * from the scheme URI and reports a launch show event carrying the non-empty ones. It then
 * registers an OpenInstall wake-up callback that only logs, starts LaunchActivity when AppManager
 * does not find one, and finishes itself.
 */
package vchat.faceme.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.kevin.core.app.AppManager;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.manager.SchemeManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.faceme.LaunchActivity;
import vchat.faceme.R;

public class DeepLinkActivity extends ForegroundActivity {

    private static final String TAG = "DeepLinkActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);

        // The values default to empty strings, so a null URI leaves all three empty and
        // TextUtils.isEmpty keeps them out of the map below.
        String channel = "";
        String pageFrom = "";
        String apkDtu = "";
        Uri uri = SchemeManager.getInstance().getSchemeUri(getIntent());
        if(uri != null) {
            channel  = SchemeManager.getInstance().getQueryParam(uri,"channel");
            pageFrom = SchemeManager.getInstance().getQueryParam(uri,"page_from");
            apkDtu = SchemeManager.getInstance().getQueryParam(uri,"apk_dtu");
        }

        HashMap<String, String> paramMap = new HashMap<>();
        if(!TextUtils.isEmpty(channel))paramMap.put("channel", channel);
        if(!TextUtils.isEmpty(pageFrom))paramMap.put("page_from", pageFrom);
        if(!TextUtils.isEmpty(apkDtu))paramMap.put("apk_dtu", apkDtu);
        Analytics.shared().trackAction("launch", "show", paramMap);


        OpenInstall.getWakeUp(getIntent(), new AppWakeUpAdapter() {
            @Override
            public void onWakeUp(AppData appData) {
                LogUtil.log(TAG, "OpenInstall-onWakeUp," + appData.toString());
            }
        });

        // instanceof is also false when findActivity returns null, so a missing LaunchActivity
        // leads to a fresh start instead of a null dereference.
        if (!(AppManager.getInstance().findActivity(LaunchActivity.class) instanceof LaunchActivity)) {
            startActivity(new Intent(this, LaunchActivity.class));
        }

        // Finishing here keeps this screen a pure relay. Without it, the deep-link view would stay
        // behind LaunchActivity.
        if (!isFinishing()) {
            finish();
        }
    }
}
