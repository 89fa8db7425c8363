/*
 * Holds storage access credentials and an upload target, parsed by Gson with each property mapped
 * to a snake_case JSON key. Equality, hashing and the text form all cover the same seven fields,
 * so two instances are equal only when every field matches.
 */
package vchat.common.manager

import com.google.gson.annotations.SerializedName

internal class TokenInfo {

    @SerializedName("access_key")
    var accessKey: String = ""
    @SerializedName("access_secret")
    var accessSecret: String = ""
    @SerializedName("security_token")
    var securityToken: String = ""
    @SerializedName("file_name")
    var fileName: String = ""
    @SerializedName("endpoint")
    var endpoint: String = ""
    @SerializedName("bucket_name")
    var bucketName: String = ""
    /**
     * Stays 0 when the JSON lacks this key, just as the string fields stay empty.
     */
    @SerializedName("expiration")
    var expiration: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenInfo) return false

        return accessKey == other.accessKey &&
                accessSecret == other.accessSecret &&
                securityToken == other.securityToken &&
                fileName == other.fileName &&
                endpoint == other.endpoint &&
                bucketName == other.bucketName &&
                expiration == other.expiration
    }

    override fun hashCode(): Int {
        // Combines the fields with the 31 multiplier in the same order as equals, so equal objects
        // always hash alike.
        var result = accessKey.hashCode()
        result = 31 * result + accessSecret.hashCode()
        result = 31 * result + securityToken.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + bucketName.hashCode()
        result = 31 * result + expiration.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenInfo(access_key=$accessKey, access_secret=$accessSecret, security_token=$securityToken, file_name=$fileName, endpoint=$endpoint, bucket_name=$bucketName, expiration=$expiration)"
    }
}
