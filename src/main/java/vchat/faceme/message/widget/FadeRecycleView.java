/*
 * A RecyclerView that never draws a bottom fading edge. The top, left and right edges keep the
 * strengths computed by RecyclerView.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FadeRecycleView extends RecyclerView {

  protected float getBottomFadingEdgeStrength() {
    // A strength of 0 draws no bottom fade, even when content extends below the visible area.
    return 0.0F;
  }

  protected float getLeftFadingEdgeStrength() {
    return super.getLeftFadingEdgeStrength();
  }

  protected float getRightFadingEdgeStrength() {
    return super.getRightFadingEdgeStrength();
  }

  protected float getTopFadingEdgeStrength() {
    return super.getTopFadingEdgeStrength();
  }

  public FadeRecycleView(@NonNull Context context) {
    super(context);
  }

  public FadeRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FadeRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
