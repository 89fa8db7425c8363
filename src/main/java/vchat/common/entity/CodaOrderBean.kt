/*
 * Immutable Gson-mapped order reply carrying transaction and order ids, an h5_url page and a
 * pay_type code.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

data class CodaOrderBean(
    @SerializedName("txn_id") val txn_id: String,
    @SerializedName("order_id") val order_id: String,
    @SerializedName("h5_url") val h5_url: String,
    @SerializedName("pay_type") val pay_type: Int
)
