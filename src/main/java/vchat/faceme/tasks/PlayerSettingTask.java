/*
 * Points the player's cache at a player directory with a size argument of 150, preferring the
 * external cache and falling back to internal storage. needWait returns false.
 */
package vchat.faceme.tasks;

import android.content.Context;
import android.os.Environment;

import com.qukan.media.player.QkmPlayerView;

import java.io.File;

import vchat.common.lanunchstarter.Task;

public class PlayerSettingTask extends Task {

  private File getPlayerCacheDir(Context context) {
    File cacheDirectory = null;
    // External cache is used only when storage is mounted or not removable and getExternalCacheDir
    // is non-null; otherwise cacheDirectory stays null.
    if (("mounted".equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable())
        && context.getExternalCacheDir() != null) {
      //有SD卡 或者 SD卡不可被移除
      cacheDirectory = new File(context.getExternalCacheDir().getAbsoluteFile() + "/player/");
    }
    // The fallback always yields a non-null directory, context.getCacheDir()/player.
    if (cacheDirectory == null) {
      //用内部存储
      cacheDirectory = new File(context.getCacheDir(), "player");
    }
    return cacheDirectory;
  }

  @Override
  public void run() {
    //设置缓存路径，缓存大小
    QkmPlayerView.QkmSetCache(getPlayerCacheDir(mContext).getPath(), 150);
  }

  @Override
  public boolean needWait() {
    return false;
  }
}
