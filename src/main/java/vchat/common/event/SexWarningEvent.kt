/*
 * Event wrapping a nullable sex-warning record given at construction.
 */
package vchat.common.event

import vchat.common.greendao.im.ImSexWarningBean

class SexWarningEvent(val warningBean: ImSexWarningBean?)
