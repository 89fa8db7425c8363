/*
 * Sizes a face image view to fit inside a maximum box, keeping the aspect ratio reported by the
 * base view. The box defaults to 200dp square, and the maxWidth and maxHeight styled attributes
 * can override either side.
 */
package vchat.square.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.imageloader.FaceImageView;

import vchat.square.R;

public class AutoResizeImageView extends FaceImageView {
  private int maxHeight;
  private int maxWidth;

  public AutoResizeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    maxHeight = SizeUtils.dp2px(200f);
    maxWidth = SizeUtils.dp2px(200f);

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoResizeImageView);
      if (a.hasValue(R.styleable.AutoResizeImageView_maxWidth)) {
        maxWidth = a.getDimensionPixelSize(R.styleable.AutoResizeImageView_maxWidth, maxWidth);
      }

      if (a.hasValue(R.styleable.AutoResizeImageView_maxHeight)) {
        maxHeight = a.getDimensionPixelSize(R.styleable.AutoResizeImageView_maxHeight, maxHeight);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = maxWidth;
    int h = maxHeight;

    // A ratio above 1 keeps the full width and shrinks the height, so a 600px box with ratio 1.5
    // measures 600x400. A ratio in (0,1] keeps the height instead, and a zero or negative ratio
    // fills the whole box. The parent's measure specs are not consulted.
    float ratio = getAspectRatio();
    if (ratio > 1.0f) {
      h = (int) ((float) w / ratio);
    } else if (ratio > 0f) {
      w = (int) ((float) h * ratio);
    }

    setMeasuredDimension(w, h);
  }

}
