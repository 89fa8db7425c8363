/*
 * Provides the empty Model side of the share contract.
 */
package vchat.faceme.message.model;

import vchat.faceme.message.contract.ShareContract;

public class ShareModel implements ShareContract.Model {


}
