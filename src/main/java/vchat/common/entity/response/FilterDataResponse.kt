/*
 * Extends the library BaseResponse with a nullable FilterData list, read by Gson from the key
 * named after the field.
 */
package vchat.common.entity.response

import com.brinotia.deercommon.bean.base.BaseResponse

import java.util.ArrayList

import vchat.common.entity.FilterData

class FilterDataResponse : BaseResponse() {
    var list: ArrayList<FilterData>? = null
}
