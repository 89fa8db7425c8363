/*
 * Collects diagnostic flags and four candidate ids from device-id reads and writes. Flags
 * accumulate by bitwise OR, so adding the same flag twice changes nothing.
 */
package com.norvarel.platform.quid;

import android.text.TextUtils;

public class QuidLogInfo {

    public int readFlags = 0;
    public int writeFlags = 0;

    public String firstId;
    public String secondId;
    public String thirdId;
    public String fourthId;

    public void addReadFlags(int flag){
        this.readFlags |= flag;
    }

    public void addWriteFlags(int flag){
        this.writeFlags |= flag;
    }

    /**
     * True if at least one of the four ids is non-null and non-empty.
     */
    public boolean hasAnyId(){
        return !TextUtils.isEmpty(firstId) || !TextUtils.isEmpty(secondId)
                || !TextUtils.isEmpty(thirdId) || !TextUtils.isEmpty(fourthId);
    }
}
