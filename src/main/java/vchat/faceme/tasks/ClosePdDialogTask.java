/*
 * On Android P and later, reflection sets the current ActivityThread's mHiddenApiWarningShown flag
 * to true, so the platform treats its hidden-API warning as already shown. The helper uses two
 * separate try blocks, so a failure in the first still lets the second run.
 */
package vchat.faceme.tasks;

import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import vchat.common.lanunchstarter.MainTask;

public class ClosePdDialogTask extends MainTask {

  private void closeAndroidPDialog() {
    try {
      Class aClass = Class.forName("android.content.pm.PackageParser$Package");
      Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
      declaredConstructor.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Class cls = Class.forName("android.app.ActivityThread");
      Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
      declaredMethod.setAccessible(true);
      // invoke(null) works because currentActivityThread is static; the instance it returns is the
      // object whose field is set below.
      Object activityThread = declaredMethod.invoke(null);
      Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
      mHiddenApiWarningShown.setAccessible(true);
      mHiddenApiWarningShown.setBoolean(activityThread, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void run() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      closeAndroidPDialog();
    }
  }
}
