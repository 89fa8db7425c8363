/*
 * Carries a numeric type and a user id, and the isType helpers each test type against one of 0 to
 * 3.
 */
package vchat.common.event

/**
 * 并行匹配事件
 */
class ParallelMatchEvent {
    var type: Int = 0
    var userId: Long = 0

    /**
     * Since type defaults to 0, a new event reports true here until type is set.
     */
    fun isTypeNone(): Boolean {
        return type == 0
    }

    fun isTypeOne(): Boolean {
        return type == 1
    }

    fun isTypeTwo(): Boolean {
        return type == 2
    }

    fun isTypeThree(): Boolean {
        return type == 3
    }

    override fun toString(): String {
        return "(type=$type, userId=$userId)"
    }
}
