/*
 * Stateless final marker event with an empty public constructor.
 */
package vchat.common.event;

/**
 * 访客数量改变事件
 *
 */
public final class VisitorsCountChangeEvent {
    public VisitorsCountChangeEvent(){}
}
