/*
 * Value holder pairing an operation code with user ids, compared by both; the conversion from a
 * response sets code 0 and carries the response's full member id list.
 */
package vchat.contacts.model

class GroupMemberOperation(val op: Int, val uids : List<Long>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupMemberOperation) return false

        if (op != other.op) return false
        if (uids != other.uids) return false

        return true
    }

    override fun hashCode(): Int {
        var result = op
        result = 31 * result + uids.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupMemberOperation(op=$op, uids=$uids)"
    }
}
