/*
 * Holds only "organization_name" and is a separate class from the imported library BaseResponse
 * that the other models here extend.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName

data class BaseResponse(@SerializedName("organization_name") val organizationName: String)
