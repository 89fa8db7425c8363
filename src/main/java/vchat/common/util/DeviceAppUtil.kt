/*
 * Lists the device's installed packages that are not flagged as system apps, pairing each
 * package's user-visible label with its package name in a new PhoneAppInfo.
 */
package vchat.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo

import vchat.common.util.Model.PhoneAppInfo

class DeviceAppUtil {

    @SuppressLint("DiscouragedPrivateApi")
    fun getInstalledApps(ctx: Context): MutableList<PhoneAppInfo> {
        val apps = mutableListOf<PhoneAppInfo>()
        val pm = ctx.packageManager

        val packs = pm.getInstalledPackages(0)
        for (i in packs.indices) {
            val p = packs[i]
            // Bitwise test of FLAG_SYSTEM; any nonzero result marks a system app, which is
            // skipped.
            if ((ApplicationInfo.FLAG_SYSTEM and p.applicationInfo.flags) != 0) {
                continue
            }

            val app = PhoneAppInfo().apply {
                label = pm.getApplicationLabel(p.applicationInfo).toString()
                name = p.applicationInfo.packageName
            }

            apps.add(app)
        }
        return apps
    }

}
