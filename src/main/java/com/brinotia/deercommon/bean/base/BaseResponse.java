package com.brinotia.deercommon.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the API data beans. Of its own it declares only the server time (seconds) the data
 * carries, because the subclasses name their own code and message fields and Gson refuses a field
 * name declared twice in one hierarchy. Used raw when a call's data is not read.
 */
public class BaseResponse {

    @SerializedName("time")
    private long time;

    public long getTime() {
        return time;
    }
}
