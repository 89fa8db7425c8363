/*
 * Gives callers one static entry point per module: each accessor hands back whatever instance that
 * module's own factory returns, so sharing and lifetime are decided there. Account access goes
 * through a generated proxy, and the data source needs a Context.
 */
package com.norvarel.qukan.lib;

import android.content.Context;

import com.norvarel.framework.http.napi.INAPIModule;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.qukan.lib.account.AccountModuleInternal;
import com.norvarel.qukan.lib.account.IAccountModule;
import com.norvarel.qukan.lib.datasource.DataSourceModule;
import com.norvarel.qukan.lib.datasource.IDataSourceModule;
import com.norvarel.qukan.lib.location.ILocationModule;
import com.norvarel.qukan.lib.location.LocationModule;
import com.norvarel.qukan.lib.os.IOSModule;
import com.norvarel.qukan.lib.statistic.IStatisticModule;
import com.norvarel.qukan.lib.statistic.StatisticModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Modules {

    private static final Map<String, com.norvarel.framework.core.model.Module> sModules = new ConcurrentHashMap<>();

    public static void mount(String moduleName,
                             com.norvarel.framework.core.model.Module module) {

    }

    public static void unmount(String moduleName) {

    }

    public static IAccountModule account() {
        // Returns the dynamic proxy built once by AccountModuleInternal, which picks per call
        // between the main-process and child-process implementations.
        return AccountModuleInternal.generate();
    }

    /**
     * 统计模块
     *
     * @return 统计模块
     */
    public static IStatisticModule statistic() {

        return StatisticModule.get();
    }

    public static IDataSourceModule dataSource(Context context) {

        // The Context is passed through to the data-source factory; account migration in
        // AccountModuleReal reaches its KV store this way.
        return DataSourceModule.get(context);
    }

    public static IOSModule os() {

        return null;
    }

    /**
     * 网络模块
     *
     * @return 网络模块
     */
    public static INAPIModule napi() {

        return NAPIModule.get();
    }


    public static ILocationModule location() {

        return LocationModule.get();
    }
}
