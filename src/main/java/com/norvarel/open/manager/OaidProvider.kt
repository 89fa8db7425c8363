/*
 * Reads which OAID implementation to use from the common config's getOaidMethod value.
 */
package com.norvarel.open.manager

import vchat.common.manager.ConfigManager

class OaidProvider : IOaidProvider {
    override fun getOaidMethod(): Int {
        return ConfigManager.getInstance().getConfig().commonConfig.getOaidMethod
    }
}
