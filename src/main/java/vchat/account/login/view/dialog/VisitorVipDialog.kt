/*
 * An empty dialog type that passes null to the BaseDialog constructor.
 */
package vchat.account.login.view.dialog

import vchat.common.widget.dialog.BaseDialog

class VisitorVipDialog protected constructor() : BaseDialog(null) {
}
