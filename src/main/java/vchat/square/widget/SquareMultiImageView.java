/*
 * Lays out picture thumbnails as a grid of square image views. setData reuses, adds or removes
 * children to match the picture list, and wires each one to open the gallery. onMeasure picks a
 * column count and sizes every child. onLayout then places the children using the columns and
 * rowCount that measuring left behind, so layout depends on an earlier measure pass.
 */
package vchat.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.MediaGalleryInfo;
import vchat.common.widget.mediagallery.MediaGalleryActivity;
import vchat.square.R;
import vchat.square.model.DynamicContent;

public class SquareMultiImageView extends ViewGroup {

  private int cornerRadius = SizeUtils.dp2px(6);
  private int spacing = SizeUtils.dp2px(3);

  /**
   * Computed on the first measure and then kept, together with itemMeasureSpec. Later passes reuse
   * both even if the available width changes.
   */
  private int itemWidth = -1;
  private int itemMeasureSpec = -1;

  private int maxColumns = 3;
  private int columns = 3;
  private int rowCount;

  public SquareMultiImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SquareMultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

  }

  private FaceImageView createImageView() {
    FaceImageView iv = new FaceImageView(getContext());
    iv.setRoundRect(cornerRadius);
    iv.setPlaceholderRes(R.drawable.publish_dynamic_add_item_bg);
    return iv;
  }

  private void measureItem(View child, int parentWidth, int columnCount) {
    if (itemWidth <= 0) {
      // Dividing by maxColumns instead of the current column count keeps tiles about the same size
      // for any count. With 300px available and 3px spacing, three columns give (300-6)/3=98 and
      // two give (300-3)/3=99.
      itemWidth = (parentWidth - (columnCount - 1) * spacing) / maxColumns;
    }
    if (itemMeasureSpec <= 0) {
      itemMeasureSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
    }

    child.measure(itemMeasureSpec, itemMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    if (childCount == 0) {
      return;
    }
    int childWidth = getChildAt(0).getMeasuredWidth();
    int childHeight = getChildAt(0).getMeasuredHeight();
    // py holds the left padding and px the top padding. Every tile takes the first child's
    // measured size.
    int py = getPaddingLeft();
    int px = getPaddingTop();
    for (int row = 0; row < rowCount; ++row) {
      for (int col = 0; col < columns; ++col) {
        int index = row * columns + col;
        if (index >= childCount) {
          return;
        }
        View child = getChildAt(index);
        int cl = py + (col * childWidth) + (col * spacing);
        int ct = px + (row * childHeight) + (row * spacing);
        child.layout(cl, ct, cl + childWidth, ct + childHeight);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int availableWidthSize = MeasureSpec.getSize(widthMeasureSpec);
    int childCount = getChildCount();
    if (childCount == 0) {
      setMeasuredDimension(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
      return;
    }
    int horizontalPaddingSize = getPaddingLeft() + getPaddingRight();
    availableWidthSize = availableWidthSize - horizontalPaddingSize;

    // an even count below two full rows is split evenly into two rows
    columns = childCount;
    // With fewer than three pictures, each picture gets its own column. With maxColumns at 3, only
    // four pictures take the even branch and become 2x2, while three, five, and six or more use
    // three columns.
    if (columns >= maxColumns) {
      if (childCount < (2 * maxColumns) && childCount % 2 == 0) {
        columns = childCount / 2;
      } else {
        columns = maxColumns;
      }
    }

    for (int i = 0; i < childCount; i++) {
      measureItem(getChildAt(i), availableWidthSize, columns);
    }

    // Ceiling division: 5 pictures in 3 columns give 2 rows.
    rowCount = (childCount + columns - 1) / columns;
    int width = (itemWidth * columns) + ((columns - 1) * spacing) + getPaddingLeft() + getPaddingRight();
    // The height is also built from itemWidth because the tiles are square.
    int height = (itemWidth * rowCount) + ((rowCount - 1) * spacing) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(width, height);
  }

  public void setData(List<DynamicContent.Pic> picList) {
    // A null or empty list returns early and leaves the existing children in place.
    if (picList == null || picList.size() == 0) {
      return;
    }
    Context context = getContext();
    final int size = picList.size();
    ArrayList<MediaGalleryInfo> mediaGalleryInfos = new ArrayList<>();
    for (int i = 0; i < size; ++i) {
      // Casts each existing child to FaceImageView, and creates a new view for each slot beyond
      // the current children.
      FaceImageView iv = (FaceImageView) getChildAt(i);
      if (iv == null) {
        iv = createImageView();
        addView(iv);
      }

      DynamicContent.Pic pic = picList.get(i);
      iv.setImageUrl(pic.getViewUrl());
      mediaGalleryInfos.add(new MediaGalleryInfo("", pic.getOriginUrl(), 1));
      int position = i;
      // All listeners share one list, which is fully populated before any tap can happen. Each
      // listener captures its own index as the gallery's start position.
      iv.setOnClickListener(v -> MediaGalleryActivity.launch(context, mediaGalleryInfos, position));
    }

    if (getChildCount() > size) {
      // Drops leftover views from a longer previous list.
      removeViews(size, getChildCount() - size);
    }
  }

}
