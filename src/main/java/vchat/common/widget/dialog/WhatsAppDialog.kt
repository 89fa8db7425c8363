/*
 * Declares a dialog type with no content of its own, built on BaseDialog with a null context and a
 * protected constructor.
 */
package vchat.common.widget.dialog

class WhatsAppDialog protected constructor() : BaseDialog(null) {}
