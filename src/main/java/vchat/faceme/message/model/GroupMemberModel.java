/*
 * Provides the empty Model side of the group member contract.
 */
package vchat.faceme.message.model;

import vchat.faceme.message.contract.GroupMemberContract;

public class GroupMemberModel implements GroupMemberContract.Model {
}
