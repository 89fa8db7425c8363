/*
 * TextureView whose two constructors both install a new TextureViewConsumer as the surface texture
 * listener, so the surface lifecycle callbacks go to that consumer.
 */
package io.agora.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import io.agora.framework.modules.consumers.TextureViewConsumer;

public class CameraTextureView extends TextureView {

    public CameraTextureView(Context context) {
        super(context);
        setupListener();
    }

    public CameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListener();
    }

    private void setupListener() {
        TextureViewConsumer textureViewConsumer = new TextureViewConsumer ();
        setSurfaceTextureListener(textureViewConsumer);
    }
}
