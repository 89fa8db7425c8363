/*
 * Holds the album list parsed from the JSON field "album", possibly null.
 */
package vchat.account.login.accost_album

import com.google.gson.annotations.SerializedName
import vchat.common.greendao.user.UserBg

data class AccostAlbumDataset(@SerializedName("album") val albums: List<UserBg>?)
