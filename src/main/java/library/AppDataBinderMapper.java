/*
 * Implements a data-binding mapper that registers no layouts of its own. Tag lookups resolve to 0,
 * and binder requests return null after an optional root-tag check. Binding-resource ids map only
 * id 0 to "_all". collectDependencies lists the base adapters' mapper as the single dependency.
 */
package library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * This map is created empty, so get returns 0 for every layout id and neither tag check can
   * throw.
   */
  public static final SparseIntArray tagRequired = new SparseIntArray(0);

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequired.get(layoutId)>0) {
        if(view.getTag()==null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags miss the empty map and also yield 0, the same as a null tag.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null.
    return ResourceNameMap.NAMES.get(localId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This returns early before views[0] is read, which avoids an index error on an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if(tagRequired.get(layoutId)>0) {
        if(views[0].getTag()==null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  public List<DataBinderMapper> collectDependencies() {
    // The list capacity matches the one mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  public static class ResourceNameMap {
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}
