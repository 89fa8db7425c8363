/*
 * Stateless final marker event with an empty public constructor and no data.
 */
package vchat.common.event;

/**
 * 任务更新
 */

public final class TaskCountChangeEvent {
    public TaskCountChangeEvent(){}
}
