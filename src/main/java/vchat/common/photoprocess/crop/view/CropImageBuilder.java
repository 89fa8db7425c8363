/*
 * Collects the crop options through chained setters, several of them under more than one name, and
 * build() packs them into an Intent. The Launcher it returns calls startActivityForResult with the
 * stored request code, so the result reaches that activity's onActivityResult.
 */
package vchat.common.photoprocess.crop.view;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts CropImageActivity for a picture: the source path, the aspect ratio of the crop, the
 * largest side of the saved picture in pixels and the request code of the result (400 unless set).
 * The result's "cropimage_savepath" extra is the saved crop.
 */
public class CropImageBuilder {

    /**
     * These keys are package-private and are read back by CropImageActivity in the same package.
     */
    static final String EXTRA_SOURCE = "cropimage_source";
    static final String EXTRA_ASPECT = "cropimage_aspect";
    static final String EXTRA_MAX_SIZE = "cropimage_maxsize";
    public static final String EXTRA_SAVE_PATH = "cropimage_savepath";

    private final Activity activity;
    private String sourcePath;
    /**
     * These defaults match the activity's own fallbacks: aspect 1 and a largest side of 400 px.
     */
    private float aspectRatio = 1f;
    private int maxSize = 400;
    private int requestCode = 400;

    private CropImageBuilder(Activity activity) {
        this.activity = activity;
    }

    public static CropImageBuilder create(Activity activity) {
        return new CropImageBuilder(activity);
    }

    public static CropImageBuilder from(Activity activity) {
        return create(activity);
    }

    public static CropImageBuilder with(Activity activity) {
        return create(activity);
    }

    public CropImageBuilder setSourcePath(String path) {
        sourcePath = path;
        return this;
    }

    public CropImageBuilder setImagePath(String path) {
        return setSourcePath(path);
    }

    public CropImageBuilder setFilePath(String path) {
        return setSourcePath(path);
    }

    public CropImageBuilder photoPath(String path) {
        return setSourcePath(path);
    }

    /** Width / height of the crop. */
    public CropImageBuilder setAspectRatio(float ratio) {
        aspectRatio = ratio;
        return this;
    }

    /**
     * Sets the aspect ratio, the same as setAspectRatio; the output size is set only through
     * setOutputSize and its aliases.
     */
    public CropImageBuilder maxSize(float ratio) {
        return setAspectRatio(ratio);
    }

    /** The largest side of the saved picture, in pixels. */
    public CropImageBuilder setOutputSize(int size) {
        maxSize = size;
        return this;
    }

    public CropImageBuilder setMaxSize(int size) {
        return setOutputSize(size);
    }

    /**
     * Sets the largest side in pixels, the same as setOutputSize.
     */
    public CropImageBuilder compressRatio(int size) {
        return setOutputSize(size);
    }

    public CropImageBuilder setRequestCode(int code) {
        requestCode = code;
        return this;
    }

    public Launcher build() {
        // A null source path is still put, and the activity then cancels at once without decoding
        // anything.
        Intent intent = new Intent(activity, CropImageActivity.class)
                .putExtra(EXTRA_SOURCE, sourcePath)
                .putExtra(EXTRA_ASPECT, aspectRatio)
                .putExtra(EXTRA_MAX_SIZE, maxSize);
        return new Launcher(activity, intent, requestCode);
    }

    /**
     * Holds a finished request so it can be started later; each start() call launches the activity
     * again with the same extras.
     */
    public static class Launcher {
        private final Activity activity;
        private final Intent intent;
        private final int requestCode;

        Launcher(Activity activity, Intent intent, int requestCode) {
            this.activity = activity;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        public void start() {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
