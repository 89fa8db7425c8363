/*
 * Activity registered with ARouter at /video/face_video; it ignores pointer capture changes.
 */
package vchat.video.view;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/video/face_video")
public class FaceVideoActivity extends BaseTouchableActivity {

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
