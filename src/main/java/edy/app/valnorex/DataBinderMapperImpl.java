/*
 * Maps this module's ten data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns each layout resource id into a private index from 1 to 10. getDataBinder
 * switches on that index and builds the binding only when the root view's tag is
 * "layout/<name>_0". getLayoutId goes the other way, from such a tag back to the resource id
 * through LAYOUT_NAMES. BR variable ids resolve to names through BR_NAMES, and collectDependencies
 * adds the base adapters mapper for layouts this one does not own.
 */
package edy.app.valnorex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivityViewerBinding;
import app.databinding.ContentActivityBinding;
import app.databinding.ContentViewerBinding;
import app.databinding.DbfFileBinding;
import app.databinding.DbfSummaryBinding;
import app.databinding.DbfVersionBinding;
import app.databinding.FragmentAboutBinding;
import app.databinding.RecordItemBinding;
import app.databinding.WebViewBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices 1 to 10. Each one must equal its name's position in LAYOUT_NAMES plus one,
   * because getLayoutId relies on that to find the entry.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYVIEWER = 2;

  private static final int LAYOUT_CONTENTACTIVITY = 3;

  private static final int LAYOUT_CONTENTVIEWER = 4;

  private static final int LAYOUT_FRAGMENTABOUT = 5;

  private static final int LAYOUT_FRAGMENTDBF = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTLEGAL = 8;

  private static final int LAYOUT_FRAGMENTPERMISSION = 9;

  private static final int LAYOUT_ITEMRECORD = 10;

  /**
   * Maps resource id to private index, sized for the ten entries below. An id that was never put
   * reads back as 0, which getDataBinder treats as a layout from another module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Static initializers execute in textual order, so the array above already exists when this
    // block fills it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewer, LAYOUT_ACTIVITYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_activity, LAYOUT_CONTENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_viewer, LAYOUT_CONTENTVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dbf, LAYOUT_FRAGMENTDBF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
  }

  /**
   * Variable names by BR id, as the bindings use them in setVariable.
   */
  private static final String[] BR_NAMES = {"_all", "selection", "record", "viewModel"};

  @Override
  public String convertBrIdToString(int localId) {
    // Index 0 is "_all" and only ids 0 to 3 have names. For example, 2 yields "record" and 4
    // yields null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  /**
   * Resolves a root tag such as "layout/activity_main_0" to its layout id, or 0 if it is not one
   * of this module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or any tag without both the "layout/" prefix and the "_0" suffix, is rejected
    // before substring runs.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so "layout/fragment_dbf_0" becomes
    // "fragment_dbf".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (name.equals(LAYOUT_NAMES[i])) {
        // Position i means private index i + 1. For "fragment_dbf", i is 5, indexOfValue(6) finds
        // that entry, and keyAt returns R.layout.fragment_dbf. Each index is stored once as a
        // value, so the match is unique.
        return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(INTERNAL_LAYOUT_ID_LOOKUP.indexOfValue(i + 1));
      }
    }
    // A well-formed tag whose name is not in the list gets the same 0 as a malformed tag.
    return 0;
  }

  /**
   * Layout names in the order of the private indices above.
   */
  private static final String[] LAYOUT_NAMES = {"activity_main", "activity_viewer", "content_activity",
      "content_viewer", "fragment_about", "fragment_dbf", "fragment_home", "fragment_legal",
      "fragment_permission", "item_record"};

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A foreign layout id reads as 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws before any binding class is chosen.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag. A known layout with any other tag
      // throws IllegalArgumentException rather than returning null. The binding class built is not
      // always named after the layout: for example, fragment_home builds DbfVersionBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWER: {
          if ("layout/activity_viewer_0".equals(tag)) {
            return new ActivityViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTACTIVITY: {
          if ("layout/content_activity_0".equals(tag)) {
            return new ContentActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWER: {
          if ("layout/content_viewer_0".equals(tag)) {
            return new ContentViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDBF: {
          if ("layout/fragment_dbf_0".equals(tag)) {
            return new DbfFileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dbf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new DbfVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new DbfSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORD: {
          if ("layout/item_record_0".equals(tag)) {
            return new RecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
        }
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. Every path that does
      // not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
