// Part of the local stand-in for the app's API server (see LocalApiServer): /matche/common/commonApi,
// the app's configuration, areas, the offline H5 package and the update check, from seed.json.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommonApi implements LocalApiServer.Area {
    private final Store store;

    CommonApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "AppStart":
                return store.seed.get("config");
            case "getMediaConfig":
                return store.seed.get("media_config");
            case "getCameraConfig":
                return store.seed.get("camera_config");
            case "getChinaArea":
                return store.seed.get("china_area");
            case "GetH5Package":
                return h5Package();
            case "AppUpdate":
                return appUpdate(call);
            case "GetOpenScreenAd":
                // the ad network stands in with no ads (see README), so the splash gets no ad to show
                return Store.obj("enable", false, "ad_id", "", "ad_load_timeout", 3, "ad_skip_time", 5);
            default:
                throw new ApiError(404, "no such api: common/" + name);
        }
    }

    /** The offline package: its zip, the zip's md5 and the entry pages inside it. */
    private JsonElement h5Package() {
        JsonObject bean = store.seed.getAsJsonObject("h5_package").getAsJsonObject("pages").deepCopy();
        bean.addProperty("md5", Store.md5(store.files.get("h5/package.zip")));
        bean.addProperty("download_url", store.base + "h5/package.zip");
        return bean;
    }

    /** The latest release against the version the app reports; new_version > old_version: update. */
    private JsonElement appUpdate(Call call) {
        JsonObject latest = store.seed.getAsJsonObject("app_update").deepCopy();
        long version = call.num("version");
        latest.addProperty("platform", call.num("platform"));
        latest.addProperty("old_version", version);
        latest.addProperty("old_version_name", call.str("app_version_name"));
        if (latest.get("new_version").getAsLong() <= version) {
            latest.addProperty("new_version", version);
            latest.addProperty("new_version_name", call.str("app_version_name"));
            latest.addProperty("url", "");
        }
        return latest;
    }
}
