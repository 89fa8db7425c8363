package vchat.common.log.bean;

/**
 * One buffered log event; LogImpl writes it as the event of a LogInfo line.
 */
public class LogEvent {
}
