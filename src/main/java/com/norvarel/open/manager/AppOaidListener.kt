package com.norvarel.open.manager

/**
 * Result of an OAID lookup.
 */
interface AppOaidListener {
    fun OnIdsResult(oaid: String?)

    fun onIdsError(errorMsg: String?)
}
