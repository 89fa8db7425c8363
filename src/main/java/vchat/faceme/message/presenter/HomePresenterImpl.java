/*
 * Decides on each call whether to show a first-use permission prompt or a sampled call-quality
 * dialog, and tracks file paths for recorded videos. Two counters live in the default SPUtils
 * store: a total of calls, and a per-day count keyed by the date string. Video paths stay in
 * memory. startRecordVideo resets the list to one new path, removeVideoFile takes entries out, and
 * clearVideoFiles deletes the files on a background thread.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.app.AppManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vchat.common.manager.ConfigManager;
import vchat.common.util.MobileInfoUtils;
import vchat.common.widget.dialog.CallQualityDialog;
import vchat.common.widget.dialog.CommonButtonDialog;
import vchat.common.widget.dialog.PermissionDialog;
import vchat.faceme.message.R;
import vchat.faceme.message.view.iv.IHomeView;

public class HomePresenterImpl extends BasePresenter<IHomeView> implements IHomePresenter {

  /**
   * Holds the paths handed out by startRecordVideo that have not yet been removed or cleared.
   */
  private List<String> mVideoRecordPaths = new ArrayList<>();

  @Override
  public void startConfigService(Context context) {

  }

  private String getTime() {
    // The yyyy-MM-dd pattern changes the key once per day, so the quality-dialog count starts
    // again from 0 each day.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    return format.format(new Date(System.currentTimeMillis()));
  }

  @Override
  public void openAutoLaunch(final Context context, String source, boolean isShowQualityWindow) {

    int count = SPUtils.getInstance().getInt(getTime(), 0);

    int counts = SPUtils.getInstance().getInt("sp_communication_counts", 0);

    // On the first call ever, counts is 0, so a permission prompt is shown instead of the quality
    // dialog. Devices whose Build.MANUFACTURER equals the checked string get PermissionDialog. All
    // others get a dialog whose allow button opens the auto-start settings.
    if (counts == 0) {
      if (Build.MANUFACTURER.equals("Xiaomi")) {
        new PermissionDialog(context).show();
      } else {
        CommonButtonDialog commonButtonDialog = new CommonButtonDialog(context);
        commonButtonDialog
            .setTitleText(context.getString(R.string.common_request_permission_use));
        commonButtonDialog
            .setContent(context.getString(R.string.common_permission_notice_first_connect));
        commonButtonDialog.setConfirmButton(context.getString(R.string.common_text_allow),
                () -> MobileInfoUtils.openAutoStartSettings(context));
        commonButtonDialog.showWithOptions(false, false);
      }

    } else if (isShowQualityWindow && count < ConfigManager.getInstance().getConfig().commonConfig.max * 100
            && (int) (Math.random() * 100) < ConfigManager.getInstance().getConfig().commonConfig.percent) {
      // Reached only when the prompt was shown before, isShowQualityWindow is true, today's count
      // is below max * 100, and a roll from 0 to 99 falls below percent. Example: with percent 30,
      // rolls 0 to 29 show the dialog, about 30 in 100 calls, and max 2 caps a day at 200 shows.
      // The count rises only when a current activity exists.
      if (AppManager.getInstance() != null && AppManager.getInstance().currentActivity() != null) {
        CallQualityDialog dialog = new CallQualityDialog(AppManager.getInstance().currentActivity());
        dialog.setSource(source);
        dialog.showDialog(true, true);
        SPUtils.getInstance().put(getTime(), count + 1);
      }

    }

    // Raised on every call, so the first-use prompt appears only once.
    SPUtils.getInstance().put("sp_communication_counts", counts + 1);
  }

  @Override
  public String startRecordVideo() {
    // Clearing first means only the newest path is tracked after each start.
    mVideoRecordPaths.clear();
    // Recordings go in a video folder under the external cache directory, which is created if
    // missing. Each file is named by the current time in milliseconds plus .mp4.
    String defaultPath = getContext().getExternalCacheDir() + "/video/";
    File recordPathFile = new File(defaultPath);
    if (!recordPathFile.exists()) {
      recordPathFile.mkdirs();
    }
    final String path = defaultPath + System.currentTimeMillis() + ".mp4";
    mVideoRecordPaths.add(path);
    return path;
  }

  @Override
  public boolean isVideoEmpty() {
    return mVideoRecordPaths.isEmpty();
  }

  @Override
  public String removeVideoFile(int index) {
    // Returns the removed path, or "" when index is not below the list size. Example: with one
    // path, index 0 returns it and index 1 returns "".
    if (mVideoRecordPaths != null && mVideoRecordPaths.size() > 0
        && mVideoRecordPaths.size() > index) {
      return mVideoRecordPaths.remove(index);
    }
    return "";
  }

  @Override
  public void clearVideoFiles() {
    // On a new thread, deletes each listed file that exists, then empties the list.
    new Thread(new Runnable() {
      @Override
      public void run() {
        for (String path : mVideoRecordPaths) {
          File file = new File(path);
          if (file.exists()) {
            file.delete();
          }
        }
        mVideoRecordPaths.clear();
      }
    }).start();
  }
}
