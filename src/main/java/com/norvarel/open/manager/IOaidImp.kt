package com.norvarel.open.manager

import android.app.Application
import android.content.Context

/**
 * One way of reading the device's OAID.
 */
interface IOaidImp {
    fun initialize(application: Application)

    fun fetchOaid(context: Context, oaidListener: AppOaidListener)

    fun getOaid(): String
}
