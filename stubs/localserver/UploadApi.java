// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/upload, the upload
// token for the Aliyun OSS client. Its endpoint is this server by a host name (an IP endpoint needs a
// Host header the app never configures), which keeps the PUT files in memory and serves them back.
package localserver;

import com.google.gson.JsonElement;

final class UploadApi implements LocalApiServer.Area {
    static final String BUCKET = "files";
    private final Store store;

    UploadApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        if (!name.equals("getUploadToken")) throw new ApiError(404, "no such api: upload/" + name);
        call.user();
        return Store.obj("access_key", "local-" + store.newToken().substring(0, 8),
                "access_secret", store.newToken(), "security_token", store.newToken(),
                "file_name", store.newFileKey(call.str("file_type")),
                "endpoint", store.nameHost(),
                "bucket_name", BUCKET, "expiration", System.currentTimeMillis() / 1000 + 3600);
    }
}
