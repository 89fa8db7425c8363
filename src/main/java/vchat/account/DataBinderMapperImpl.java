/*
 * Supplies this module's data-binding mapper, which maps no layouts of its own. It reports no
 * layouts as needing a tag, returns null from both binder lookups, maps every tag to layout id 0
 * and knows only BR id 0. Bindings for real layouts have to come from the mappers returned by
 * collectDependencies.
 */
package vchat.account;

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
   * Nothing is ever put here, so get returns its default 0 for every layout id and the tag checks
   * below never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  private static class InnerBrLookup {
    /**
     * Only BR id 0, named _all, is known, so convertBrIdToString gives null for any other id.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brinotia.deercommon.DataBinderMapperImpl());
    result.add(new com.kevin.core.DataBinderMapperImpl());
    result.add(new io.agora.framework.DataBinderMapperImpl());
    result.add(new io.rong.imlib.DataBinderMapperImpl());
    result.add(new vchat.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // The map is empty, so every non-null tag also gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }
}
