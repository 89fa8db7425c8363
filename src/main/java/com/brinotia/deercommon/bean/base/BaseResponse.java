package com.brinotia.deercommon.bean.base;

/**
 * Base of the API data beans. It declares no fields of its own, because the subclasses name their
 * own code and message fields and Gson refuses a field name declared twice in one hierarchy. Used
 * raw when a call's data is not read.
 */
public class BaseResponse {
}
