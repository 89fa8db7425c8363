/*
 * Maps this module's data-binding layouts to generated binding classes and lists the dependency
 * mappers that the data-binding runtime consults alongside it. Its own tables hold nothing but the
 * default binding id. So for every layout getDataBinder returns null and getLayoutId returns 0,
 * leaving resolution to the mappers returned by collectDependencies.
 */
package vchat.contacts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a required tag id. It is created empty, so get returns the default 0 for
   * every layout and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredLayouts;

  static  {
    tagRequiredLayouts = new SparseIntArray(0);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 matches the eight dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.cameraview.DataBinderMapperImpl());
    result.add(new com.brinotia.deercommon.DataBinderMapperImpl());
    result.add(new com.kevin.core.DataBinderMapperImpl());
    result.add(new io.agora.framework.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new vchat.common.DataBinderMapperImpl());
    result.add(new vchat.square.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tagId = tagRequiredLayouts.get(layoutId);
    if (tagId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty view array yields null before any element is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int tagId = tagRequiredLayouts.get(layoutId);
    if (tagId > 0) {
      final Object tag = view[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag falls back to 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIds.get(localId);
    return tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
      // Id 0 maps to "_all"; any other id yields null from the SparseArray.
      brIds.put(0, "_all");
    }
  }
}
