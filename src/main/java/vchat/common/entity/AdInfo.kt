/*
 * Gson-mapped holder for the top_ids value, kept as one raw string.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class AdInfo(
    @SerializedName("top_ids")
    var topIds: String
)
