/*
 * Immutable Gson model for an app update, holding the old and new version codes and names, a url,
 * info and title text, and an integer is_force value.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this data class without a no-arg constructor, so it skips Kotlin null checks and a
 * missing JSON key can leave a String property null at runtime.
 */
data class AppUpdateInfo(@SerializedName("platform") val platform: Int,
                         @SerializedName("old_version") val oldVersion: Int,
                         @SerializedName("old_version_name") val oldVersionName: String,
                         @SerializedName("new_version") val newVersion: Int,
                         @SerializedName("new_version_name") val newVersionName: String,
                         @SerializedName("url") val url: String,
                         @SerializedName("info") val info: String,
                         @SerializedName("is_force") val is_force: Int,
                         @SerializedName("title") val title: String)
