package vchat.common.util;

/**
 * <pre>
 *     desc   : 日志监控标签
 * </pre>
 */
public enum LogMonitorTag {
    /**
     * Constant names become engine names through name(). Renaming one changes its log file names
     * and its match against the configured tags.
     */
    GOOGLE_PAY,
    Wx_PAY
}
