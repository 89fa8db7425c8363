/*
 * Beauty-filter preprocessor for the camera channel. It feeds each camera texture into a
 * DuMixController and returns the frame pointing at an RGBA texture that the controller draws
 * into. enable creates the controller, copies the filter assets into app storage, checks the
 * license and hooks face detection. The first active frames then build input, output and setup,
 * and the setup callback loads the base filter case and sets ready. The setters map UI values onto
 * controller filter parameters and do nothing while there is no controller. disable, through
 * releaseChannel, frees the textures and the controller and clears the flags, so a later enable
 * starts fresh.
 */
package vchat.common.agora;

import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ar.ARType;
import com.baidu.ar.DefaultParams;
import com.baidu.ar.DuMixCallback;
import com.baidu.ar.DuMixController;
import com.baidu.ar.DuMixErrorType;
import com.baidu.ar.DuMixInput;
import com.baidu.ar.DuMixOutput;
import com.baidu.ar.arrender.IGLRenderer;
import com.baidu.ar.arrender.Texture;
import com.baidu.ar.auth.IDuMixAuthCallback;
import com.baidu.ar.bean.MirriorType;
import com.baidu.ar.bean.RotationType;
import com.baidu.ar.bean.ScaleType;
import com.baidu.ar.face.FaceListener;
import com.baidu.ar.face.IFace;
import com.baidu.ar.face.IFaceResultData;
import com.baidu.ar.filter.FilterParam;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.logger.Logger;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.processors.IFaceListener;
import io.agora.framework.modules.processors.IPreprocessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import vchat.common.beauty.BeautyEffectManager;

/**
 * Runs camera frames through the DuMix controller and returns them with the texture id replaced by
 * glOutput's. Order of calls: setEglContext stores the EGL context, enable builds the controller, frames
 * then build the pipeline lazily, and disable tears everything down.
 */
public class QTTBeautyProcessor implements IPreprocessor {

    /**
     * Null until enable and again after releaseChannel. Every setter checks it, so values set
     * while it is null are dropped.
     */
    protected DuMixController controller;
    /**
     * Processed frames are rendered into this texture. It is sized from the first frame with width
     * and height swapped, and kept until releaseChannel.
     */
    public GLTexture glOutput;
    private Context context;
    /**
     * This and arOutputTexture are kept so that releaseChannel can destroy them through the
     * controller's renderer.
     */
    private Texture inputTexture;
    private Texture arOutputTexture;
    private DuMixInput mixInput;
    private DuMixOutput mixOutput;
    private IFaceListener faceListener;
    /**
     * enable sets active and disable clears it; active gates processFrame. setupDone means
     * controller.setup has been called for the current input and output. ready is set by onSetup,
     * and processFrame returns a frame only after that.
     */
    private boolean ready, active, setupDone;
    private EGLContext eglContext;

    public QTTBeautyProcessor(Context context) {
        this.context = context;
    }

    private IDuMixAuthCallback authCallback = new IDuMixAuthCallback() {

        @Override
        public void onResult(boolean isSuccess) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : " + isSuccess);
        }

        @Override
        public void onAvailFeaturesUpdate(List<Integer> features) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : ");
        }

        @Override
        public void onFeatureRejected(int feature) {
            Log.e("TurboEngine", "duMixAuthCallback onResult : ");
        }
    };

    /**
     * The license asset's bytes go to controller.checkAuth. A missing asset or a read error is
     * only printed, and enable carries on.
     */
    private void loadAuthLicense() {
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStream stream = assetManager.open("dumixar.license");
            int len = stream.available();
            byte[] readBuffer = new byte[len];
            stream.read(readBuffer);
            controller.checkAuth(readBuffer, authCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs a non-null controller. It is called only from setupPipeline, after that method's null
     * check.
     */
    private void releaseTexture(Texture texture) {
        IGLRenderer renderer = controller.getGLRenderer();
        renderer.destroyTexture(texture);
    }

    private DuMixCallback duMixCallback = new DuMixCallback() {
        @Override
        public void onSetup(boolean isSuccess, DuMixInput inputs, DuMixOutput outputs) {
            // Runs when setup finishes. It loads the base case from the folder that enable copied
            // and reapplies the saved selections through BeautyEffectManager. ready is set
            // whatever isSuccess is, so processFrame starts returning frames either way.
            Log.e("TurboEngine", "onSetup result" + isSuccess);
            // This is the folder that copyAssetDir(context, "arFilterInit") writes to in enable.
            String filterPath = context.getFilesDir().getPath() + "/assets/arFilterInit";
            if (controller != null) {
                controller.updateFilterCase(filterPath);
                BeautyEffectManager.getInstance().applyAllSelected();
            }
            ready = true;
        }

        @Override
        public void onRelease() {

        }

        @Override
        public void onCaseCreate(boolean isSuccess, final String s, String s1) {
            Log.e("TurboEngineDev", "onCaseCreate");
        }

        @Override
        public void onCaseDestroy() {
            Log.e("TurboEngineDev", "onCaseDestroy");
        }

        @Override
        public void onError(DuMixErrorType duMixErrorType, final String s, String s1) {
            Log.e("TurboEngineDev", "onError" + s + s1);

        }
    };

    /**
     * The controller shares the stored EGL context, so setEglContext has to be called before enable.
     */
    private void initController(EGLContext eglContext) {

        // Texture IO, together with the shared context, lets the controller read the camera
        // texture ids and write into glOutput, all in the same GL context.
        DefaultParams params = new DefaultParams();
        params.setUseTextureIO(true);
        params.setShareContext(eglContext);
        params.setUseFaceFilter(true);
        params.setUseBeautyFilter(true);
        params.enableLog(true);
        params.setFaceAlgoModelPath("file:///android_asset/faceModels/");
        controller = DuMixController.getInstance(context, params);
    }

    private void registerFaceListener() {
        // If getFaceAR returns null, no face counts ever reach faceListener.
        IFace face = controller.getARProxyManager().getFaceAR();
        if (face != null) {
            face.setFaceListener(new FaceListener() {
                @Override
                public void onFaceResult(Object o) {
                    // Results of any other type are ignored. faceListener is read on each result,
                    // so it can be set before or after enable.
                    if (o instanceof IFaceResultData) {
                        IFaceResultData data = (IFaceResultData) o;
                        data.getFacePoints();
                        if (faceListener != null) {
                            faceListener.onFaceDetected(data.getFaceCount());
                        }
                        Log.e("iamsupdev", "mDuMixController getFaceCount " + data.getFaceCount());
                    }
                }

                @Override
                public void onStickerLoadingFinished(List<String> list) {

                }

                @Override
                public void onTriggerFired(String s) {

                }
            });
        }
    }

    @Override
    public void setEffectParam(String key, float value) {//设置lut滤镜
        // key is passed as the LUT file path and value as its intensity, in that order.
        setLutFile(key);
        setLutIntensity(value);
    }

    @Override
    public void setFaceListener(IFaceListener listener) {
        faceListener = listener;
    }

    @Override
    public void setSmoothness(float value) { // 磨皮
        if (controller != null) {
            Logger.e("setSmoothValue" + value);
            // The UI value is multiplied by the stored "skin_enhance" factor, 3 by default, so 0.5
            // sends a smooth value of 1.5.
            float skinEnhance = SPUtils.getInstance().getFloat("skin_enhance", 3.f);
            controller.updateFilter(FilterParam.SkinFilter.smooth, value * skinEnhance);
        }
    }

    @Override
    public void setChinHeight(float value) {
        if (controller != null) {
            Logger.e("setChinWidth" + value);
            controller.updateFilter(FilterParam.FaceFilter.chinHeight, value);
        }

    }

    @Override
    public void setContrast(float value) {
        if (controller != null) {
            Logger.e("setContrast" + value);
            // Contrast is doubled: a UI value of 0.5 sends 1.0.
            controller.updateFilter(FilterParam.TuneColorFilter.contrast, value * 2);
        }

    }

    @Override
    public void setBrightness(float value) {
        if (controller != null) {
            Logger.e("setBrightness" + value);
            // Maps linearly with 0.8·value − 0.4: a value of 0 gives −0.4, 0.5 gives 0.0 and 1
            // gives 0.4.
            controller.updateFilter(FilterParam.TuneColorFilter.brightness, (float) (0.8 * value - 0.4));

        }

    }

    @Override
    public void enable() {

        Logger.e("activityIn");
        Log.e("TurboEngineDev123", "activityIn");
        // The controller has to exist before the license check and the face listener use it. The
        // assets are copied before onSetup loads its case from app storage.
        initController(this.eglContext);
        copyAssetDir(context, "arFilterInit");
        loadAuthLicense();
        registerFaceListener();
        active = true;

    }

    @Override
    public void setEnlargeEye(float value) {//大眼
        if (controller != null) {
            Logger.e("setEyeValue" + value);
            // Eye enlarging is scaled by 1.1, so 0.5 sends 0.55.
            controller.updateFilter(FilterParam.FaceFilter.eye, value * 1.1f);
        }
    }

    @Override
    public void setSlimFace(float value) {//瘦脸
        if (controller != null) {
            Logger.e("setFaceWidth" + value);
            controller.updateFilter(FilterParam.FaceFilter.faceWidth, value);

        }

    }

    @Override
    public void setEglContext(EGLContext eglContext) {

        this.eglContext = eglContext;
    }

    @Override
    public void setThinFace(float value) { //小脸
        if (controller != null) {
            Logger.e("setFaceThinValue" + value);
            controller.updateFilter(FilterParam.FaceFilter.thinFace, value);
        }
    }

    @Override
    public VideoCaptureFrame processFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context) {

        // Returns null when there is no processed frame: while inactive, before glOutput exists,
        // or before onSetup has set ready. Otherwise it returns the same frame object with only
        // textureId changed.
        if (!active) {
            return null;
        }
        // frontCamera is always passed as true from here.
        setupPipeline(frame.format.getWidth(), frame.format.getHeight(), frame.textureId, true);
        IGLRenderer renderer = controller.getGLRenderer();
        if (renderer != null) {
            // Rendering runs on every active frame, even before ready, so setup can finish while
            // frames arrive.
            renderer.render();
        }

        if (this.glOutput == null) {
            return null;
        }

        if (!ready) {
            return null;
        }
        // 把处理后的2d纹理交给帧
        frame.textureId = glOutput.getTextureId();

        return frame;
    }

    @Override
    public void setSaturation(float value) {
        if (controller != null) {
            Logger.e("setSaturation" + value);
            // Saturation is doubled: a UI value of 0.5 sends 1.0.
            controller.updateFilter(FilterParam.TuneColorFilter.saturation, value * 2);
        }

    }

    @Override
    public void setWhitening(float value) {
        if (controller != null) {
            Logger.e("setWhitenValue" + value);
            controller.updateFilter(FilterParam.SkinFilter.whiten, value);
        }
    }

    /**
     * 用于美型
     *
     * @param beautyLevel
     */
    @Override
    public void setFaceType(int beautyLevel) {
        String beautyType;
        // Levels 0 to 5 each pick a face-shape case folder. Any other level falls back to
        // defaultFace, so 7 loads .../beautyFace/defaultFace.
        switch (beautyLevel) {
            case 0:
                beautyType = "defaultFace";
                break;
            case 1:
                beautyType = "naturalFace";
                break;
            case 2:
                beautyType = "exquisiteFace";
                break;
            case 3:
                beautyType = "freshMeetFace";
                break;
            case 4:
                beautyType = "maleFace";
                break;
            case 5:
                beautyType = "babyFace";
                break;
            default:
                beautyType = "defaultFace";
                break;
        }

        // Points inside the asset copy that enable made under the files directory.
        String filterPath = context.getFilesDir().getPath() + "/assets/arFilterInit/beautyFace/" + beautyType;

        if (controller != null) {
            controller.updateFilterCase(filterPath);
        }
    }

    @Override
    public void releaseChannel(VideoChannel.ChannelContext context) {
        // The case is cleared first. Then glOutput is deleted, and both Texture handles are
        // destroyed through the renderer while the controller still exists, before the controller
        // itself is released. Clearing mixInput, mixOutput, setupDone and ready makes the next
        // active frame rebuild the pipeline and call setup again. Any throwable is logged, so
        // disable still returns normally.
        try {
            if (controller != null) {
                controller.clearCase();
            }
            if (glOutput != null) {
                glOutput.delete();
                this.glOutput = null;
            }

            if (inputTexture != null) {
                IGLRenderer renderer = controller.getGLRenderer();
                renderer.destroyTexture(inputTexture);
                inputTexture = null;
            }
            if (arOutputTexture != null) {
                IGLRenderer renderer = controller.getGLRenderer();
                renderer.destroyTexture(arOutputTexture);
                arOutputTexture = null;
            }
            mixInput = null;
            mixOutput = null;
            if (controller != null) {
                controller.release();
                controller = null;
            }

            setupDone = false;
            ready = false;
        } catch (Throwable e) {
            Logger.e("releasePreprocessor failed", e);
        }
    }

    /**
     * 设置美妆
     */
    @Override
    public void setStringParam(String path, String value) {
        if (controller != null) {
            Logger.e("setMakeup," + value);
            // An empty path or value clears the current case. Otherwise value is loaded as an
            // ARType.FACE case from path.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(value)) {
                controller.clearCase();
            } else {
                controller.loadCase(ARType.FACE, path, value);
            }
        }

    }

    @Override
    public void disable() {
        Logger.e("activityOut");
        Log.e("TurboEngineDev123", "activityOut");
        // active is cleared before the release, so processFrame returns null from then on.
        this.active = false;
        this.releaseChannel(null);
    }

    @Override
    public void release() {

    }


    /*
    复制assets 文件夹下的所有文件到本地
     */
    void copyAssetDir(Context context, String aDir) {
        String srcPath = aDir;
        String destPath = context.getFilesDir().getPath() + "/assets/";
        copyAssetRecursive(context, srcPath, destPath + aDir);
    }

    /**
     * AssetManager.list returns names for a directory and an empty array for a file, and that is
     * how the two cases are told apart. For example, "arFilterInit/beautyFace/babyFace" is copied
     * to <files>/assets/arFilterInit/beautyFace/babyFace. Files that already exist are overwritten
     * on each enable, and any failure is only printed.
     */
    public void copyAssetRecursive(Context context, String srcPath, String destPath) {
        try {
            // assets 文件夹下的目录
            String[] fileNames = context.getAssets().list(srcPath);
            if (fileNames.length > 0) {
                //如果是目录
                File file = new File(destPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyAssetRecursive(context, srcPath + "/" + fileName, destPath + "/" + fileName);
                }
            } else {
                // 如果是文件
                InputStream is = context.getAssets().open(srcPath);
                FileOutputStream fos = new FileOutputStream(new File(destPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // Copies in 1024-byte blocks until read returns −1 at the end of the stream.
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置特效滤镜，传入文件路径；路径为空时把特效程度设为0
    public void setLutFile(String lutFilePath) {
        if (controller != null) {
            if (lutFilePath == null || lutFilePath.length() <= 0) {
                controller.updateFilter(FilterParam.LutFilter.lutIntensity, 0F);
                return;
            }

            controller.updateFilter(FilterParam.LutFilter.lutFile, lutFilePath);
        }
    }

    // 设置特效程度
    public void setLutIntensity(float intensity) {
        if (controller != null) {
            controller.updateFilter(FilterParam.LutFilter.lutIntensity, intensity);
        }
    }

    /**
     * Called on every frame, but it builds input and output only while they are null. Later
     * frames' size and texture id are therefore ignored until releaseChannel clears them. A
     * 720×1280 first frame fixes a 1280×720 output for the whole session.
     */
    public void setupPipeline(int width, int height, int inputTextureBufferID, boolean frontCamera) {
        if (controller == null) {
            Log.e("TurboEngineDev123", "mDuMixController == null");
            return;
        }


        if (mixInput == null) {

            Texture mInputFrameTexture = new Texture();
            mInputFrameTexture.setId(inputTextureBufferID);
            mInputFrameTexture.setHandle(-1L);
            mInputFrameTexture.setType(GLES20.GL_TEXTURE_2D);

            mixInput = new DuMixInput(mInputFrameTexture, width, height);
            mixInput.setSyncInputContent(false);
            mixInput.setFitCameraAuto(false);
            mixInput.setFrontCamera(frontCamera);
            mixInput.setCameraInput(true);
            // The input is rotated 180° and mirrored horizontally, while the output below keeps
            // rotation 0.
            mixInput.setRotationType(RotationType.ROTATE_180);
            mixInput.setMirriorType(MirriorType.HORIZONTAL_MIRRIOR);
            mixInput.setInputWidth(width);
            mixInput.setInputHeight(height);
            mixInput.setInputTexture(mInputFrameTexture);


            //release last frame
            if (inputTexture != null) {
                releaseTexture(inputTexture);
            }

            //keep the texture information for release
            inputTexture = mInputFrameTexture;
        }

        if (mixOutput == null) {
            // 绘制到纹理中，输出宽高与输入互换
            this.glOutput = new GLTexture(GLES20.GL_TEXTURE_2D);
            this.glOutput.allocateStorage(height, width);
            arOutputTexture = new Texture();
            arOutputTexture.setId(this.glOutput.getTextureId());
            arOutputTexture.setHandle(-1L);
            arOutputTexture.setType(GLES20.GL_TEXTURE_2D);
            // The DuMixOutput size matches the swapped glOutput storage.
            mixOutput = new DuMixOutput(arOutputTexture, height, width);

            mixOutput.setFitScreenAuto(true);

            mixOutput.setScaleType(ScaleType.CENTER_INSIDE);

            mixOutput.setRotationType(RotationType.ROTATE_0);
        }

        if (mixInput != null && mixOutput != null && !setupDone) {
            // setup is called once per pipeline. Its result arrives later through
            // duMixCallback.onSetup, which sets ready.
            controller.setup(mixInput, mixOutput, duMixCallback);
            setupDone = true;
        }
    }
}
