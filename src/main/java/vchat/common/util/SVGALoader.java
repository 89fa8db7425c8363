/*
 * Decodes SVGA animations with the shared parser and plays them in a given SVGAImageView. play
 * reads from assets and hides the view when the animation finishes. playFromUrl downloads and
 * starts the animation without a finish handler. loadAnimation only sets the loop count and hands
 * the decoded result to the caller's callback, which must attach and start it. All decoding
 * finishes asynchronously in callbacks.
 */
package vchat.common.util;

import android.view.View;

import com.kevin.core.utils.LogUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;

public class SVGALoader {

    public static void play(SVGAImageView mMatchSvgImage, String url) {
        LogUtil.log("wenbo_animation", "开始播放动画");
        // The url argument is resolved as an asset name through decodeFromAssets, not fetched from
        // the network.
        SVGAParser.Companion.shareParser().decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgavideoentity) {
                mMatchSvgImage.setVideoItem(svgavideoentity);
                mMatchSvgImage.startAnimation();
                // The callback is attached right after startAnimation. onFinished sets the view to
                // GONE, so a caller that replays must make it visible again.
                mMatchSvgImage.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int i, double v) {
                    }

                    @Override
                    public void onFinished() {
                        mMatchSvgImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRepeat() {
                    }
                });
            }

            @Override
            public void onError() {
                // A decode failure only logs, and the view keeps its previous content and
                // visibility.
                LogUtil.log("wenbo_animation", "onError");
            }
        });
    }

    public static void playFromUrl(SVGAImageView svgaImageView, String url) {
        try {
            // An unparsable URL throws MalformedURLException before any request is made, and it is
            // only printed. Decode errors reach an empty onError and are dropped.
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgavideoentity) {
                    svgaImageView.setVideoItem(svgavideoentity);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    public static void loadAnimation(SVGAImageView svgaImageView, String url, int loopCount, SVGAParser.ParseCompletion callback) {

        try {
            // The loop count is set before decoding, so it is already in place when the callback
            // sets the video item.
            svgaImageView.setLoops(loopCount);
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), callback);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

}
