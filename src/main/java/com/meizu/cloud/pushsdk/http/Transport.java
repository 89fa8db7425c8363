/*
 * Contract for sending a Request2 and returning its Response2, with I/O failures thrown as
 * IOException.
 */
package com.meizu.cloud.pushsdk.http;

import java.io.IOException;

public interface Transport {
    Response2 execute(Request2 request2) throws IOException;
}
