// Stand-in for part of the Meizu push SDK (com.meizu.cloud.pushsdk) that the tree lacks; the SDK is
// not served here. Written from the callers in src/main/java/com/meizu.
// There is no Meizu push platform here: an upload answers with an error.
package com.meizu.cloud.pushsdk.platform.push;

import android.content.Context;

import com.meizu.cloud.pushsdk.error.HttpException2;
import com.meizu.cloud.pushsdk.network.core.NetworkResult;

import java.io.File;

public class UploadManager2 {

    public UploadManager2(Context context) {
    }

    public NetworkResult<String> uploadFile(String appId, String appKey, String pushId, File file) {
        HttpException2 error = new HttpException2();
        error.setErrorMessage("no Meizu push platform available");
        return new NetworkResult<>(null, error);
    }
}
