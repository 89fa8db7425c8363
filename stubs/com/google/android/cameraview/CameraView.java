// Stand-in for the CameraView sample widget (com.google.android.cameraview), never published and
// not served here. Written from the callers: the tree has no camera page driving it, only a presenter
// that reads which lens took a picture. There is no camera device here, so this is a plain
// FrameLayout that opens no camera; it faces the back lens.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFacing() {
        return FACING_BACK;
    }
}
