// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
// The AR engine needs Baidu's native GPU libraries and a licence, neither of which exists here:
// checkAuth answers false, setup answers onError(SetupFailed) and never onSetup, so the engine never
// gets ready and draws nothing; the face module is absent. Filter values and cases are only kept.
package com.baidu.ar;

import android.content.Context;

import com.baidu.ar.arrender.IGLRenderer;
import com.baidu.ar.arrender.Texture;
import com.baidu.ar.auth.IDuMixAuthCallback;
import com.baidu.ar.filter.FilterParam;

import java.util.HashMap;
import java.util.Map;

public class DuMixController {

    private static final String NOT_AVAILABLE = "beauty AR is not available here";

    private final Map<FilterParam.Param, Object> filters = new HashMap<>();
    private final ARProxyManager proxyManager = new ARProxyManager();
    private final IGLRenderer renderer = new IGLRenderer() {
        @Override
        public void render() {
            // not set up: nothing to draw
        }

        @Override
        public void destroyTexture(Texture texture) {
            // the engine holds nothing for any texture
        }
    };
    private String filterCase;
    private String casePath;
    private DuMixCallback callback;

    private DuMixController() {
    }

    public static DuMixController getInstance(Context context, DefaultParams params) {
        return new DuMixController();
    }

    public void checkAuth(byte[] license, IDuMixAuthCallback callback) {
        if (callback != null) callback.onResult(false);
    }

    public void setup(DuMixInput input, DuMixOutput output, DuMixCallback callback) {
        this.callback = callback;
        if (callback != null) callback.onError(DuMixErrorType.SetupFailed, NOT_AVAILABLE, "");
    }

    public IGLRenderer getGLRenderer() {
        return renderer;
    }

    public ARProxyManager getARProxyManager() {
        return proxyManager;
    }

    public void updateFilter(FilterParam.Param param, float value) {
        filters.put(param, value);
    }

    public void updateFilter(FilterParam.Param param, String value) {
        filters.put(param, value);
    }

    public void updateFilterCase(String path) {
        filterCase = path;
    }

    public void loadCase(ARType type, String path, String id) {
        casePath = path;
    }

    public void clearCase() {
        casePath = null;
    }

    public void release() {
        filters.clear();
        if (callback != null) callback.onRelease();
        callback = null;
    }
}
