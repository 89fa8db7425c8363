/*
 * Route interceptor that holds back navigation to the face video route until camera, storage and
 * microphone permissions are granted. It checks only a postcard with that path whose extras carry
 * a non-null im_message_bean parcelable; every other navigation continues at once. If all three
 * permissions are already granted it continues. Otherwise it requests the camera, storage and
 * microphone permission groups from the top activity, continuing on grant and interrupting on
 * denial.
 */
package vchat.faceme;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;

import vchat.common.helper.PermissionHelper;

public class ArouterPermissionInterceptor implements IInterceptor {

    private static final String TAG = "AroutPermissInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        if (postcard.getPath().equals("/video/face_video")) {
            Bundle extras = postcard.getExtras();
            if (extras.getParcelable("im_message_bean") != null) {
                // Camera, external storage read and audio recording must all be granted; a single
                // missing one leads to the request below.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    Logger.t(TAG).d(StringUtils.getString(R.string.text_already_camera_permission));
                    callback.onContinue(postcard);
                } else {
                    Logger.t(TAG).d(StringUtils.getString(R.string.text_not_camera_permission));
                    PermissionHelper helper = new PermissionHelper(ActivityUtils.getTopActivity());
                    // The route stays pending until one of these listeners calls back, so the
                    // grant and deny handlers each have to end the interception.
                    helper.setOnGrantedListener(permissions -> callback.onContinue(postcard));
                    helper.setOnDeniedListener((category, group, requestCode) ->
                            callback.onInterrupt(new Throwable("CAMERA permission miss")));
                    helper.requestPermissions(
                            "android.permission-group.CAMERA",
                            "android.permission-group.STORAGE",
                            "android.permission-group.MICROPHONE"
                    );
                }
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        Logger.t(TAG).d("init");
    }
}
