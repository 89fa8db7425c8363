package vchat.faceme.tasks;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.alibaba.android.arouter.utils.PackageUtils;

import java.util.HashSet;
import java.util.Set;

import vchat.common.lanunchstarter.Task;

/**
 * Sets up the router with the Application; needWait returns true.
 * The route classes (ARouter$$Root$$, $$Providers$$, $$Interceptors$$ of each module) are named
 * in ARouter's own router-map cache before init, so that init loads them by name instead of
 * scanning dex files (there are none when the app runs on the JVM).
 */
public class InitARouterTask extends Task {
  /** Modules whose route classes are generated: the app (module name the build passes) and the router's own. */
  private static final String[] MODULES = {"app", "arouterapi"};
  private static final String[] KINDS = {"Root", "Providers", "Interceptors"};

  @Override
  public void run() {
    if (PackageUtils.isNewVersion(mApp)) {
      Set<String> routeClasses = new HashSet<>();
      for (String module : MODULES) {
        for (String kind : KINDS) {
          String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + kind
              + Consts.SEPARATOR + module;
          try {
            Class.forName(name);
            routeClasses.add(name);
          } catch (ClassNotFoundException e) {
            // this module generated no class of this kind
          }
        }
      }
      mApp.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
          .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses).commit();
      PackageUtils.updateVersion(mApp);
    }
    ARouter.init(mApp);
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
