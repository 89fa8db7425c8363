/*
 * Initializes the FaceImage loader and installs a URI interceptor that turns scheme-less strings
 * into file URIs. It reports each URI to Analytics with a running counter.
 */
package vchat.faceme.tasks;

import android.net.Uri;
import android.text.TextUtils;

import com.kevin.core.imageloader.FaceImage;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.imageloader.FaceUriInterceptor;

import java.io.File;

import vchat.common.analytics.Analytics;
import vchat.common.lanunchstarter.Task;

public class FaceImageTask extends Task {
  private int imageCount = 0;

  @Override
  public void run() {
    FaceImage.init(mContext);
    FaceImage.setUriInterceptor(
        new FaceUriInterceptor() {
          @Override
          public String intercept(FaceImageView imageView, String uri) {
            if (TextUtils.isEmpty(Uri.parse(uri).getScheme())) {
              uri = Uri.fromFile(new File(uri)).toString();
            }
            Analytics.shared()
                .onReport(String.valueOf(imageCount++), uri);
            return uri;
          }
        });
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
