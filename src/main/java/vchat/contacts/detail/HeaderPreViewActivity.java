/*
 * Full-screen preview of an avatar image, opened with "url" and "Thumbnail" extras and closed by
 * tapping the photo. onCreate sets up fade and shared-element transitions before super.onCreate,
 * then loads the image, and onNewIntent reloads it from the new intent's extras. On API 26
 * exactly, a translucent or floating window first gets its stored orientation reset through
 * reflection.
 */
package vchat.contacts.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import com.kevin.core.imageloader.FacePhotoView;
import com.kevin.core.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import vchat.common.mvp.ForegroundActivity;
import vchat.contacts.R;

@Route(path = "/contacts/headerpreview")
public class HeaderPreViewActivity extends ForegroundActivity {

    private FacePhotoView photoView;

    @Override
    protected boolean light() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both checks run before super.onCreate, so the orientation reset is in place when the
        // base activity initializes. isTranslucentOrFloating returns false on any failure, which
        // skips the reset.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        // Window features must be requested before content is set, which is why this runs before
        // super.onCreate and setContentView.
        setupTransitions();
        super.onCreate(savedInstanceState);
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(R.layout.contact_header_preview_activity);
        photoView = (FacePhotoView) findViewById(R.id.image);
        photoView.setOnPhotoTapListener(view -> finish());
        loadImage(getIntent().getStringExtra("url"), getIntent().getStringExtra("Thumbnail"));
    }


    private void loadImage(String imageUrl, String thumbnail) {
        LogUtil.log("devlog", imageUrl + "  " + thumbnail);
        // Skips loading only when both strings are null or empty.
        if (!TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(thumbnail)) {
            photoView.loadImageWithThumbnail(imageUrl,thumbnail);
        }
    }

    private void setupTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setSharedElementsUseOverlay(true);
            getWindow().setAllowReturnTransitionOverlap(true);
            getWindow().setEnterTransition(new Fade());
            getWindow().setExitTransition(new Fade());
            // Both the enter and return shared-element transitions use CENTER_CROP as their start
            // and end scale types.
            getWindow().setSharedElementEnterTransition(
                    DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
            getWindow().setSharedElementReturnTransition(
                    DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
        }
    }

    private boolean fixOrientation() {
        try {
            // On any reflection failure the method returns false and the orientation is left as it
            // was.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // Writes into the activity's own ActivityInfo, so its requested orientation becomes
            // unspecified.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Reads the platform's internal Window styleable array and asks ActivityInfo's hidden
            // isTranslucentOrFloating to judge this activity's theme against it. Any lookup or
            // invocation failure leaves result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The hidden method is static, hence the null receiver.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extras from the intent passed in, not from getIntent, so the newly delivered
        // url and thumbnail are the ones shown.
        loadImage(intent.getStringExtra("url"), intent.getStringExtra("Thumbnail"));
    }
}
