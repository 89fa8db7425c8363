/*
 * Event wrapping a non-null accost-times record given at construction.
 */
package vchat.common.event

import vchat.common.greendao.im.MsnAccostTimesBean

class MsnAccostTimesEvent (val info: MsnAccostTimesBean)
