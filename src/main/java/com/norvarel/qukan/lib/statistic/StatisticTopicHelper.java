/*
 * Holds the report topic names for user actions, APM metrics and test logs. The fields are public
 * and non-final, so other code can reassign them.
 */
package com.norvarel.qukan.lib.statistic;

import com.norvarel.qukan.basic.QkAppProps;

public class StatisticTopicHelper {

    // 默认的用户行为主题
    public static String TOPIC_FOR_ALL_USER_ACTION = "qukan_client_collect_v2";

    // apm指标监控主题
    public static String TOPIC_FOR_APM = "mreport_log";

    // 测试日志主题
    public static String TOPIC_FOR_ALL_TEST = "qtt_test_log";

    /**
     * Returns the test topic when the flag is true and the user-action topic otherwise.
     */
    static String getDefaultTopicForCurrentInterEnv(boolean isForTopicTest) {
        return isForTopicTest ? TOPIC_FOR_ALL_TEST : TOPIC_FOR_ALL_USER_ACTION;
    }

    static boolean devEnv() {
        QkAppProps.flavor();
        throw null;
    }
}
