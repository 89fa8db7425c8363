/*
 * Exposes the statistic module as a lazily created singleton. Its delay() and now() return the
 * StatisticService.DELAY and NOW instances captured in the constructor, and it reports itself as
 * module "statistic", version 1.
 */
package com.norvarel.qukan.lib.statistic;

import com.norvarel.framework.core.model.Module;

public class StatisticModule implements Module, IStatisticModule {

    private static IStatisticModule INSTANCE;

    private final StatisticService delay;
    private final StatisticService now;

    private StatisticModule() {
        delay = StatisticService.DELAY;
        now = StatisticService.NOW;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public synchronized static IStatisticModule get() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        INSTANCE = new StatisticModule();
        return INSTANCE;
    }

    @Override
    public StatisticService delay() {
        return delay;
    }

    @Override
    public StatisticService now() {
        return now;
    }

    public String moduleName() {
        return "statistic";
    }

    public int moduleVersion() {
        return 1;
    }

}
