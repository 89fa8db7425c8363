/*
 * Builds a four-vertex quad, each vertex holding clip-space x, y, z and texture u, v, so a texture
 * can be drawn into a view under one of several scale types. Fill types keep a full-screen quad
 * and crop the texture coordinates; fit types keep the texture coordinates and shrink the quad.
 */
package vchat.common.alphaplayer.utils;

import vchat.common.alphaplayer.model.ScaleType;

public class TextureCropUtil {


    // Returns 4 vertices, each as x, y, z followed by texture u, v
    public static float[] computeTextureCoords(ScaleType scaleType, float viewWidth, float viewHeight, float textureWidth, float textureHeight){
        float aspectRatio = viewWidth/viewHeight;
        float aspectRatioTexture = textureWidth/textureHeight;

        // Fraction of the texture to crop for fill: view 1000x1000 with texture 500x1000 gives
        // aspects 1 and 0.5, so top = (1 - 1000/2000)/2 = 0.25 and left = 0.
        float left;
        float top;
        if(aspectRatio > aspectRatioTexture){
            top = (1f - viewHeight / (viewWidth / aspectRatioTexture)) / 2f;
            left = 0f;
        }else {
            left = (1f - viewWidth / (viewHeight * aspectRatioTexture)) / 2f;
            top = 0f;
        }

        float[] coords;
        switch (scaleType){
            // Same 1000x1000 view and 500x1000 texture: fitLeft = (1 - 1000*0.5/1000)/2 = 0.25, so
            // the quad spans x from -0.5 to 0.5 and leaves bars on both sides.
            case ScaleAspectFitCenter: {
                float fitLeft = 0f;
                float fitTop;
                if (aspectRatio > aspectRatioTexture) {
                    fitLeft = (1f - viewHeight * aspectRatioTexture / viewWidth) / 2f;
                    fitTop = 0f;
                } else {
                    fitTop = (1f - viewWidth / aspectRatioTexture / viewHeight) / 2f;
                }
                coords = buildFitCoords(fitLeft, fitTop, fitLeft, fitTop);
                break;
            }

            case ScaleAspectFill:
                coords = buildFillCoords(left, top, left, top);
                break;

            // top*2f puts the whole vertical crop on one end: with top 0.25, v runs from 0.5 to 1
            // instead of from 0.25 to 0.75.
            case TopFill:
                coords = buildFillCoords(left, 0f, left, top*2f);
                break;

            case BottomFill:
                coords = buildFillCoords(left, top*2f, left, 0f);
                break;

            case LeftFill:
                coords = buildFillCoords(0f, top, left*2f, top);
                break;

            case RightFill:
                coords = buildFillCoords(left*2f, top, 0f, top);
                break;

            // The /2f*2f leaves the full margin, all placed on one side: view 500x1000 with a
            // square texture gives 0.5, so the quad covers y from 0 to 1, the upper half of clip
            // space.
            case TopFit:
                coords = buildFitCoords(0f, 0f, 0f, (1f - viewWidth/aspectRatioTexture/viewHeight)/2f*2f);
                break;

            case BottomFit:
                coords = buildFitCoords(0f, (1f - viewWidth/aspectRatioTexture/viewHeight)/2f*2f, 0f, 0f);
                break;

            case LeftFit:
                coords = buildFitCoords(0f, 0f, (1f - viewHeight*aspectRatioTexture/viewWidth)/2f*2f, 0f);
                break;

            case RightFit:
                coords = buildFitCoords((1f - viewHeight*aspectRatioTexture/viewWidth)/2f*2f, 0f, 0f, 0f);
                break;

            default:
                coords = buildFillCoords(0f, 0f, 0f, 0f);
                break;

        }

        return coords;
    }

    /**
     * The quad always covers the whole clip space; u is mapped into the range 0.5 to 1 and shrunk
     * by half of each side crop, and v runs from aBottom at y = -1 up to 1 - aTop at y = +1.
     */
    private static float[] buildFillCoords(float aLeft, float aTop, float aRight, float aBottom) {
        float left = aLeft / 2.0f + 0.5f;
        float top = 0.0f + aBottom;
        float right = 1.0f - aRight / 2.0f;
        float bottom = 1.0f - aTop;
        return new float[]{
                -1.0f, -1.0f, 0.0f, left, top,
                1.0f, -1.0f, 0.0f, right, top,
                -1.0f, 1.0f, 0.0f, left, bottom,
                1.0f, 1.0f, 0.0f, right, bottom
        };
    }

    /**
     * The margins are doubled because clip space spans 2 units; the texture coordinates stay fixed
     * at u 0.5 to 1 and v 0 to 1.
     */
    private static float[] buildFitCoords(float aLeft, float aTop, float aRight, float aBottom) {
        float left = -1.0f + aLeft * 2.0f;
        float top = -1.0f + aBottom * 2.0f;
        float right = 1.0f - aRight * 2.0f;
        float bottom = 1.0f - aTop * 2.0f;
        return new float[]{
                left, top, 0.0f, 0.5f, 0f,
                right, top, 0.0f, 1f, 0f,
                left, bottom, 0.0f, 0.5f, 1f,
                right, bottom, 0.0f, 1f, 1f
        };
    }
}
