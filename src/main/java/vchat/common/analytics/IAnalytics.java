/*
 * Contract for analytics: an enabled check and a report interval in milliseconds.
 */
package vchat.common.analytics;

public interface IAnalytics {

    boolean isEnabled();

    void setReportInterval(long millis);
}
