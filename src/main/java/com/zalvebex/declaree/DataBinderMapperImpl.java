/*
 * Maps this app's data-binding layouts to their binding classes for the androidx data-binding
 * runtime. A static table turns each layout resource id into a small local number from 1 to 28,
 * and getDataBinder switches on that number, checks the root view's tag and builds the matching
 * binding. getLayoutId runs the other way, from a tag string back to a resource id, through a
 * lazily loaded map. convertBrIdToString names binding-variable ids. collectDependencies adds the
 * base-adapters mapper, so ids this class doesn't know can be resolved by that mapper.
 */
package com.zalvebex.declaree;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.databinding.ActAdvanceViewBindingImpl;
import com.zalvebex.declaree.databinding.ActAllowanceViewBindingImpl;
import com.zalvebex.declaree.databinding.ActSplitExpenseBindingImpl;
import com.zalvebex.declaree.databinding.ActTripBindingImpl;
import com.zalvebex.declaree.databinding.ActivityAddJourneyBindingImpl;
import com.zalvebex.declaree.databinding.ActivityAllowanceDefaultBindingImpl;
import com.zalvebex.declaree.databinding.ActivityReportDetailsBindingImpl;
import com.zalvebex.declaree.databinding.ActivityScanCameraBindingImpl;
import com.zalvebex.declaree.databinding.ActivitySubmitBindingImpl;
import com.zalvebex.declaree.databinding.ActivitySupportBindingImpl;
import com.zalvebex.declaree.databinding.AllowanceComponentBindingImpl;
import com.zalvebex.declaree.databinding.ContentExpenselistNewBindingImpl;
import com.zalvebex.declaree.databinding.ContentReportDetailBindingImpl;
import com.zalvebex.declaree.databinding.ContentSubmitBindingImpl;
import com.zalvebex.declaree.databinding.CustomSyncErrorDlgBindingImpl;
import com.zalvebex.declaree.databinding.CustomToolbarBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyAdvancesBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyAllowanceBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyJourneyBindingImpl;
import com.zalvebex.declaree.databinding.FragDailyexpensesBindingImpl;
import com.zalvebex.declaree.databinding.FragmentCreateEditRowBindingImpl;
import com.zalvebex.declaree.databinding.FragmentExpenseListNewBindingImpl;
import com.zalvebex.declaree.databinding.FragmentReportListBindingImpl;
import com.zalvebex.declaree.databinding.ItemSplitBindingImpl;
import com.zalvebex.declaree.databinding.NoContentExpenseViewBindingImpl;
import com.zalvebex.declaree.databinding.NoContentReportViewBindingImpl;
import com.zalvebex.declaree.databinding.OcrDialogBindingImpl;
import com.zalvebex.declaree.databinding.ViewResourcesHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup table is static and filled once during class
 * initialization, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; 0 therefore means "not one of this app's binding layouts". A new layout needs a new
   * unused positive number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder
   * and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTADVANCEVIEW = 1;

  private static final int LAYOUT_ACTALLOWANCEVIEW = 2;

  private static final int LAYOUT_ACTSPLITEXPENSE = 3;

  private static final int LAYOUT_ACTTRIP = 4;

  private static final int LAYOUT_ACTIVITYADDJOURNEY = 5;

  private static final int LAYOUT_ACTIVITYALLOWANCEDEFAULT = 6;

  private static final int LAYOUT_ACTIVITYREPORTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYSCANCAMERA = 8;

  private static final int LAYOUT_ACTIVITYSUBMIT = 9;

  private static final int LAYOUT_ACTIVITYSUPPORT = 10;

  private static final int LAYOUT_ALLOWANCECOMPONENT = 11;

  private static final int LAYOUT_CONTENTEXPENSELISTNEW = 12;

  private static final int LAYOUT_CONTENTREPORTDETAIL = 13;

  private static final int LAYOUT_CONTENTSUBMIT = 14;

  private static final int LAYOUT_CUSTOMSYNCERRORDLG = 15;

  private static final int LAYOUT_CUSTOMTOOLBAR = 16;

  private static final int LAYOUT_FRAGDAILYADVANCES = 17;

  private static final int LAYOUT_FRAGDAILYALLOWANCE = 18;

  private static final int LAYOUT_FRAGDAILYJOURNEY = 19;

  private static final int LAYOUT_FRAGDAILYEXPENSES = 20;

  private static final int LAYOUT_FRAGMENTCREATEEDITROW = 21;

  private static final int LAYOUT_FRAGMENTEXPENSELISTNEW = 22;

  private static final int LAYOUT_FRAGMENTREPORTLIST = 23;

  private static final int LAYOUT_ITEMSPLIT = 24;

  private static final int LAYOUT_NOCONTENTEXPENSEVIEW = 25;

  private static final int LAYOUT_NOCONTENTREPORTVIEW = 26;

  private static final int LAYOUT_OCRDIALOG = 27;

  private static final int LAYOUT_VIEWRESOURCESHOLDER = 28;

  /**
   * Maps resource id to local number; the initial capacity of 28 matches the entry count below, so
   * filling it never grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The static block runs before any method of the class can be called, so getDataBinder always
    // sees the complete table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_advance_view, LAYOUT_ACTADVANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_allowance_view, LAYOUT_ACTALLOWANCEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_split_expense, LAYOUT_ACTSPLITEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_trip, LAYOUT_ACTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_journey, LAYOUT_ACTIVITYADDJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allowance_default, LAYOUT_ACTIVITYALLOWANCEDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_details, LAYOUT_ACTIVITYREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_camera, LAYOUT_ACTIVITYSCANCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit, LAYOUT_ACTIVITYSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.allowance_component, LAYOUT_ALLOWANCECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_expenselist_new, LAYOUT_CONTENTEXPENSELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_report_detail, LAYOUT_CONTENTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_submit, LAYOUT_CONTENTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_sync_error_dlg, LAYOUT_CUSTOMSYNCERRORDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_daily_advances, LAYOUT_FRAGDAILYADVANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_daily_allowance, LAYOUT_FRAGDAILYALLOWANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_daily_journey, LAYOUT_FRAGDAILYJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_dailyexpenses, LAYOUT_FRAGDAILYEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_edit_row, LAYOUT_FRAGMENTCREATEEDITROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_list_new, LAYOUT_FRAGMENTEXPENSELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_list, LAYOUT_FRAGMENTREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_split, LAYOUT_ITEMSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_expense_view, LAYOUT_NOCONTENTEXPENSEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_content_report_view, LAYOUT_NOCONTENTREPORTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ocr_dialog, LAYOUT_OCRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_resources_holder, LAYOUT_VIEWRESOURCESHOLDER);
  }

  /**
   * Builds the binding for a single-root layout, or returns null when layoutId is not in this
   * mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 from the SparseIntArray. For example, R.layout.act_trip
    // yields 4 (LAYOUT_ACTTRIP), and an id from another module yields 0 and falls through to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so views from
      // other layouts never reach the null-tag check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known binding layout whose root has no tag cannot be matched to a binding class, so
        // this fails hard instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, which must equal the key for the same
      // layout in InnerLayoutIdLookup. Trace: local number 4 with tag "layout/act_trip_0" builds
      // an ActTripBindingImpl, and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADVANCEVIEW: {
          // The constant is on the left of equals, so a non-String tag simply fails to match and
          // never causes a ClassCastException.
          if ("layout/act_advance_view_0".equals(tag)) {
            return new ActAdvanceViewBindingImpl(component, view);
          }
          // A tag that is present but wrong is an error; it is never treated as "not handled", and
          // the message includes the received tag.
          throw new IllegalArgumentException("The tag for act_advance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTALLOWANCEVIEW: {
          if ("layout/act_allowance_view_0".equals(tag)) {
            return new ActAllowanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_allowance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLITEXPENSE: {
          if ("layout/act_split_expense_0".equals(tag)) {
            return new ActSplitExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_split_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTTRIP: {
          if ("layout/act_trip_0".equals(tag)) {
            return new ActTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDJOURNEY: {
          if ("layout/activity_add_journey_0".equals(tag)) {
            return new ActivityAddJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLOWANCEDEFAULT: {
          if ("layout/activity_allowance_default_0".equals(tag)) {
            return new ActivityAllowanceDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allowance_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDETAILS: {
          if ("layout/activity_report_details_0".equals(tag)) {
            return new ActivityReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCAMERA: {
          if ("layout/activity_scan_camera_0".equals(tag)) {
            return new ActivityScanCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMIT: {
          if ("layout/activity_submit_0".equals(tag)) {
            return new ActivitySubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLOWANCECOMPONENT: {
          if ("layout/allowance_component_0".equals(tag)) {
            return new AllowanceComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for allowance_component is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEXPENSELISTNEW: {
          if ("layout/content_expenselist_new_0".equals(tag)) {
            return new ContentExpenselistNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_expenselist_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTREPORTDETAIL: {
          if ("layout/content_report_detail_0".equals(tag)) {
            return new ContentReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSUBMIT: {
          if ("layout/content_submit_0".equals(tag)) {
            return new ContentSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSYNCERRORDLG: {
          if ("layout/custom_sync_error_dlg_0".equals(tag)) {
            return new CustomSyncErrorDlgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_sync_error_dlg is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYADVANCES: {
          if ("layout/frag_daily_advances_0".equals(tag)) {
            return new FragDailyAdvancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_daily_advances is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYALLOWANCE: {
          if ("layout/frag_daily_allowance_0".equals(tag)) {
            return new FragDailyAllowanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_daily_allowance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYJOURNEY: {
          if ("layout/frag_daily_journey_0".equals(tag)) {
            return new FragDailyJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_daily_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDAILYEXPENSES: {
          if ("layout/frag_dailyexpenses_0".equals(tag)) {
            return new FragDailyexpensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_dailyexpenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEEDITROW: {
          if ("layout/fragment_create_edit_row_0".equals(tag)) {
            return new FragmentCreateEditRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_edit_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPENSELISTNEW: {
          if ("layout/fragment_expense_list_new_0".equals(tag)) {
            return new FragmentExpenseListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expense_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTLIST: {
          if ("layout/fragment_report_list_0".equals(tag)) {
            return new FragmentReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLIT: {
          if ("layout/item_split_0".equals(tag)) {
            return new ItemSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_split is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONTENTEXPENSEVIEW: {
          if ("layout/no_content_expense_view_0".equals(tag)) {
            return new NoContentExpenseViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_content_expense_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONTENTREPORTVIEW: {
          if ("layout/no_content_report_view_0".equals(tag)) {
            return new NoContentReportViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_content_report_view is invalid. Received: " + tag);
        }
        case  LAYOUT_OCRDIALOG: {
          if ("layout/ocr_dialog_0".equals(tag)) {
            return new OcrDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ocr_dialog is invalid. Received: " + tag);
        }
        // Highest local number, 28; the INTERNAL_LAYOUT_ID_LOOKUP capacity and the
        // InnerLayoutIdLookup capacity both assume exactly 28 layouts.
        case  LAYOUT_VIEWRESOURCESHOLDER: {
          if ("layout/view_resources_holder_0".equals(tag)) {
            return new ViewResourcesHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_resources_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, since every number from 1 to 28 either returns or
    // throws inside its case.
    return null;
  }

  /**
   * Multi-root variant; it returns null at once for a null or empty array, before any table
   * lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-number table as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, so the array must not start with null for a known
      // layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag throws here, even though no binding
        // could be returned afterwards.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every path through this method ends in the null return below
      // or in the exception above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id. A null tag or a tag this mapper doesn't
   * know gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys first triggers initialization of the nested class, so the
    // 28-entry map is built on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before unboxing, which prevents a NullPointerException for
    // unknown tags; for example, "layout/item_split_0" returns R.layout.item_split, and
    // "layout/other_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding-variable id; only id 0 is known, and it yields "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that should be consulted alongside this one; here a single
   * base-adapters mapper is created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Wraps the id-to-name table in its own class, so the table is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding-variable ids and values are their names; its only entry is 0 mapped to
     * "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: the tag string is the key and the layout resource id is
   * the value. It is kept in a nested class so that it loads only when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 28 equals the number of layouts, one entry for each case in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key must match, character for character, the tag checked in the getDataBinder case
      // for the same layout. If they drift apart, getLayoutId and getDataBinder disagree about
      // which tag belongs to which layout.
      sKeys.put("layout/act_advance_view_0", R.layout.act_advance_view);
      sKeys.put("layout/act_allowance_view_0", R.layout.act_allowance_view);
      sKeys.put("layout/act_split_expense_0", R.layout.act_split_expense);
      sKeys.put("layout/act_trip_0", R.layout.act_trip);
      sKeys.put("layout/activity_add_journey_0", R.layout.activity_add_journey);
      sKeys.put("layout/activity_allowance_default_0", R.layout.activity_allowance_default);
      sKeys.put("layout/activity_report_details_0", R.layout.activity_report_details);
      sKeys.put("layout/activity_scan_camera_0", R.layout.activity_scan_camera);
      sKeys.put("layout/activity_submit_0", R.layout.activity_submit);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/allowance_component_0", R.layout.allowance_component);
      sKeys.put("layout/content_expenselist_new_0", R.layout.content_expenselist_new);
      sKeys.put("layout/content_report_detail_0", R.layout.content_report_detail);
      sKeys.put("layout/content_submit_0", R.layout.content_submit);
      sKeys.put("layout/custom_sync_error_dlg_0", R.layout.custom_sync_error_dlg);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/frag_daily_advances_0", R.layout.frag_daily_advances);
      sKeys.put("layout/frag_daily_allowance_0", R.layout.frag_daily_allowance);
      sKeys.put("layout/frag_daily_journey_0", R.layout.frag_daily_journey);
      sKeys.put("layout/frag_dailyexpenses_0", R.layout.frag_dailyexpenses);
      sKeys.put("layout/fragment_create_edit_row_0", R.layout.fragment_create_edit_row);
      sKeys.put("layout/fragment_expense_list_new_0", R.layout.fragment_expense_list_new);
      sKeys.put("layout/fragment_report_list_0", R.layout.fragment_report_list);
      sKeys.put("layout/item_split_0", R.layout.item_split);
      sKeys.put("layout/no_content_expense_view_0", R.layout.no_content_expense_view);
      sKeys.put("layout/no_content_report_view_0", R.layout.no_content_report_view);
      sKeys.put("layout/ocr_dialog_0", R.layout.ocr_dialog);
      sKeys.put("layout/view_resources_holder_0", R.layout.view_resources_holder);
    }
  }
}
