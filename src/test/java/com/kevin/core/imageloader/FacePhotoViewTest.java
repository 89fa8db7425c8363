/*
 * Creates the photo view without a layout, then calls loadImageWithThumbnail twice: once with an
 * empty picture and a thumbnail URL, once with both null. There are no asserts, so the test passes
 * if neither call throws.
 */
package com.kevin.core.imageloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import vchat.faceme.AppTestBase;

/** The photo view of the picture and avatar previews. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class FacePhotoViewTest extends AppTestBase {

    @Test
    public void aThumbnailWithoutItsPictureIsIgnored() {
        FacePhotoView view = new FacePhotoView(RuntimeEnvironment.getApplication(), null);
        view.loadImageWithThumbnail("", "http://127.0.0.1/thumb.jpg");
        view.loadImageWithThumbnail((String) null, null);
    }
}
