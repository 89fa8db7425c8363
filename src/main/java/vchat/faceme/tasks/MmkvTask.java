/*
 * Initializes MMKV and logs the result. If the native library fails to link, it loads mmkv through
 * ReLinker and initializes once more.
 */
package vchat.faceme.tasks;

import com.getkeepsafe.relinker.ReLinker;
import com.kevin.core.utils.LogUtil;
import com.tencent.mmkv.MMKV;

import vchat.common.lanunchstarter.Task;

public class MmkvTask extends Task {

  @Override
  public void run() {
    try {
      LogUtil.d("jdoe", MMKV.initialize(mContext) + "");
    } catch (UnsatisfiedLinkError unsatisfied) {
      unsatisfied.printStackTrace();
      ReLinker.loadLibrary(mContext, "mmkv");
      LogUtil.d("jdoe", MMKV.initialize(mContext) + "");
    }
  }
}
