package com.norvarel.open.manager

/**
 * Which OAID implementation to use: 0 for JFIdentifierManager, any other value for CnOaidManager.
 */
interface IOaidProvider {
    fun getOaidMethod(): Int
}
