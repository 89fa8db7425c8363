/*
 * Holds the new-report URL as a constant, set once by reportUrl when the class loads.
 */
package com.norvarel.qukan.lib.statistic;

import com.norvarel.qukan.basic.QkAppProps;

class StatisticsCfg {

    static final String URL_NEW_REPORT = reportUrl();

    private static String reportUrl() {
        QkAppProps.flavor();
        throw null;
    }

}
