/*
 * Sets up FileDownloader with the task context, then has the GiftEffectDownloader singleton fetch
 * effects, in that order.
 */
package vchat.faceme.tasks;

import com.liulishuo.filedownloader.FileDownloader;

import vchat.common.lanunchstarter.Task;
import vchat.common.manager.GiftEffectDownloader;

public class InitDownloadTask extends Task {

  private void initDownload() {
    FileDownloader.setup(mContext);
    GiftEffectDownloader.Companion.getInstance().fetchEffects();
  }

  @Override
  public void run() {
    initDownload();
  }
}
