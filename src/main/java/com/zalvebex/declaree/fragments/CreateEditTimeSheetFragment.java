/*
 * A fragment that creates a new timesheet or edits an existing one: the user sets a name, a date,
 * up to two report tags and organisation custom fields, then saves from the options menu. The mode
 * and the Report arrive as arguments, onCreateView fills the form from them, and the results of
 * picker and scanner activities flow back through onActivityResult. Custom-field input is kept in
 * changedCustomFieldValues, keyed by field server id, where text fields hold raw text and option
 * fields hold Gson JSON. Any tag or option change rebuilds the field list and views from that map.
 * Saving validates the name and the fields, writes the report through DeclareeRepo, replaces its
 * stored custom values and finishes the host activity with RESULT_OK.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.BarcodeScannerActivity;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DatePickerDialogTimesheet;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.CalendarUtils;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.CustomFieldHelper;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The fragment serves as its own date-set listener, barcode launcher and custom-field callback, so
 * the dialog and the adapter report back to it directly.
 */
public class CreateEditTimeSheetFragment extends Fragment implements
        DatePickerDialog.OnDateSetListener, LaunchBarcodeScanner, ExpenseCustomFieldCallBack {
    private static final String TAG = CreateEditTimeSheetFragment.class.getSimpleName();
    private Context mContext;
    private EditText nameEt;
    private TextView dateEt;
    /**
     * Holds the custom-field input, keyed by field server id: raw text for text fields and Gson
     * JSON of a CustomFieldOptions for option fields. A key whose value is null still counts as
     * set, because seeding in addCustomField only tests containsKey.
     */
    HashMap<Long, String> changedCustomFieldValues = new HashMap<>();
    private DeclareeRepo declareeRepo;
    /**
     * Rebuilt from scratch on every setupCustomFields call, in parent-then-children order.
     * validateCustomField checks exactly this list.
     */
    private ArrayList<CustomField> customFields;
    private LinearLayout custom_views_ll;


    /**
     * Lets a default option be applied only once per fragment; after the first default is used,
     * later option fields with defaults are stored as null.
     */
    boolean loadOnce = false;
    /**
     * Creation date as text in the pattern yyyy-MM-dd'T'HH:mm:ss. It is set by setData in edit
     * mode and by setDate otherwise.
     */
    String date;
    private int mode;
    private Report timesheet;

    private LinearLayout ll_tag1Holder;
    private LinearLayout ll_tag2Holder;
    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag1_title;
    private TextView tv_tag2_title;
    private Tags mTag1, mTag2, mTag3;
    /**
     * The tags chosen most recently in onActivityResult. Comparing a new choice with these decides
     * whether the lower-level tag must be cleared.
     */
    private Tags mTag1temp, mTag2temp, mTag3temp;

    private String mTag1Title, mTag2Title, mTag3Title;
    private LinearLayout date_holder_ll;
    TimesheetActivityCallback activityCallback;
    private LinearLayout col_background;
    private Settings mSettings;
    LaunchBarcodeScanner scanner;
    TextView barcodeView;


    /**
     * Packs mode and report into the arguments so onCreate can read them back after the fragment
     * is recreated.
     */
    public static CreateEditTimeSheetFragment newInstance(int mode, Report timesheet) {
        CreateEditTimeSheetFragment fragment = new CreateEditTimeSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.KEY_MODE, mode);
        bundle.putSerializable("TRANSEFERED_TIMESHEET", timesheet);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the mode and the timesheet from the arguments. It keeps the activity as
     * TimesheetActivityCallback only when the activity implements that interface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getActivity();
        customFields = new ArrayList<>();
        declareeRepo = DeclareeRepo.getInstance();
        mSettings = Helper.getSettings(mContext);
        if (getArguments() != null) {
            mode = getArguments().getInt(Constants.KEY_MODE);
            timesheet = (Report) getArguments().getSerializable("TRANSEFERED_TIMESHEET");
        }
        if (getActivity() instanceof TimesheetActivityCallback) {
            activityCallback = (TimesheetActivityCallback) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate must have run first, since it sets mContext and activityCallback.
        activityCallback.setTitlecall(mContext.getResources().getString(R.string.title_activity_edit_timesheet));
        View view = inflater.inflate(R.layout.fragment_create_edit_time_sheet, container, false);
        nameEt = (EditText) view.findViewById(R.id.tv_name);
        dateEt = (TextView) view.findViewById(R.id.tv_date);
        scanner = this;
        col_background = (LinearLayout) view.findViewById(R.id.col_background);
        // Clicks on the date holder open the picker, so the date view itself is kept from taking
        // focus.
        dateEt.setFocusable(false);
        custom_views_ll = (LinearLayout) view.findViewById(R.id.custom_views_ll);

        date_holder_ll = (LinearLayout) view.findViewById(R.id.ll_date_holder);
        date_holder_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog dpd = onCreateDialog();
                dpd.show(getFragmentManager(), "DatePickerDialog");
            }
        });
        ll_tag1Holder = (LinearLayout) view.findViewById(R.id.ll_tag1Holder_t);
        ll_tag2Holder = (LinearLayout) view.findViewById(R.id.ll_tag2Holder_t);
        tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1_t);
        tv_tag2 = (TextView) view.findViewById(R.id.tv_tag2_t);
        tv_tag1_title = (TextView) view.findViewById(R.id.tv_tag1_title_t);
        tv_tag2_title = (TextView) view.findViewById(R.id.tv_tag2_title_t);
        ll_tag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.crashlyticsLog("Report tag1 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag1", Constants.TAG1_CODE);
                startActivityForResult(intent, Constants.TAG1_CODE);
            }
        });
        ll_tag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.crashlyticsLog("Report tag2 holder");
                Intent intent = new Intent(mContext, ObjectPicker.class);
                intent.putExtra("type", Constants.TAG_TYPE_REPORT);
                intent.putExtra("tag2", Constants.TAG2_CODE);
                // The chosen level-one tag is passed along with the request, so the picker
                // receives it for the level-two choice.
                intent.putExtra("tag", mTag1);
                startActivityForResult(intent, Constants.TAG2_CODE);
            }
        });
        // With one_tag_per_report off, neither tag row is shown. setupTags checks the same flag
        // again on every refresh.
        if (!mSettings.isOne_tag_per_report()) {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);

        }
        // Order matters here: in edit mode setData loads the stored creation date into date, and
        // setTimesheetCurrentDate then formats it. In create mode date is still empty, so the
        // current time is used.
        setData();
        setupTags(mTag1, mTag2, mTag3);
        setTimesheetCurrentDate();
        try {
            // A failure while building the custom fields is only logged, so the rest of the form
            // still appears.
            setupCustomFields();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.setupBackgroundColor(col_background);

        return view;
    }

    /**
     * Starts from the current time and, when date parses, moves to that date. Year, month, day,
     * hour and minute are copied into a fresh GregorianCalendar, which returns the same moment
     * shifted by one year forward and one back.
     */
    private Calendar getCalendar() {
        Calendar cal = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            Date selectedDate = getSelectedDate(date);
            if (selectedDate != null) {
                cal.setTime(selectedDate);
            }
        }

        Calendar min_date_c = new GregorianCalendar();
        min_date_c.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        min_date_c.add(Calendar.YEAR, 1);
        min_date_c.add(Calendar.YEAR, -1);
        return min_date_c;
    }

    /**
     * Writes the calendar moment back through setDate, which stores the string and shows it in
     * display form.
     */
    private void setTimesheetCurrentDate() {
        Calendar cal = getCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        setDate(sdf.format(cal.getTime()));
    }

    /**
     * Mode 3 makes a new timesheet named after the current month, e.g. the timesheet string
     * followed by the month name. Any other mode copies name and creation date from the passed
     * timesheet and hides the date row, so an existing sheet's date cannot be changed here.
     */
    void setData() {
        if (mode == 3) {

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            String monthName = CalendarUtils.getMonthNameByIndex(getActivity(), cal.get(Calendar.MONTH));
            String deftimesheetName = getString(R.string.timesheet) + " " + monthName;
            nameEt.setText(deftimesheetName);
            dateEt.setText(mContext.getString(R.string.select_date_new));
            col_background.requestFocus();

        } else {
            date = timesheet.getCreation_date();
            nameEt.setText(timesheet.getName());
            date_holder_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Each request code maps to one picker: tag one, tag two, a custom-field option, or the
     * barcode scanner (10000). Both tag cases redraw tags and fields, because a tag change can
     * change which fields apply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case Constants.TAG1_CODE:
                if (data != null) {
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if (mTag1 != null) {
                        if (mTag1temp != null) {
                            // A tag-one pick that differs from the previous pick clears tag two.
                            // Choosing A then B drops tag two; choosing A twice keeps it. The very
                            // first pick never clears, because mTag1temp is still null.
                            if (!mTag1temp.getId().equals(mTag1.getId())) {
                                mTag2 = null;
                            }

                        }
                    }
                    mTag1temp = mTag1;
                    setupTags(mTag1, mTag2, mTag3);
                    try {
                        setupCustomFields();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case Constants.TAG2_CODE:
                if (data != null) {
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    if (mTag2 != null) {
                        if (mTag2temp != null) {
                            if (!mTag2temp.getId().equals(mTag2.getId())) {
                                mTag3 = null;
                            }
                        }
                    }
                    mTag2temp = mTag2;
                    setupTags(mTag1, mTag2, mTag3);
                    try {
                        setupCustomFields();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;


            case Constants.CUSTOM_FIELD_CODE:
                // A null data makes the cast or the getter throw, and the catch absorbs it; the
                // fields are still rebuilt below.
                try {
                    CustomFieldOptions customFieldOptions = (CustomFieldOptions) data.getSerializableExtra("result");
                    // A real option (server id above zero) is stored as JSON, and its children's
                    // values are dropped so they are seeded again for the new option. Any other
                    // result stores an empty string, which reads as no choice.
                    if (customFieldOptions.getServerId() > 0) {
                        putCustomFieldOptionValue(customFieldOptions.getFieldId(), customFieldOptions);
                        resetChildValue(customFieldOptions.getFieldId());
                    } else {
                        changedCustomFieldValues.remove(customFieldOptions.getFieldId());
                        changedCustomFieldValues.put(customFieldOptions.getFieldId(), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setupCustomFields();
                break;
            case 10000:
                // barcodeView is the text view saved by launchBarcodeScanner just before the
                // scanner started.
                barcodeView.setText(Utils.getBarcodeValue(data));
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows or hides the tag rows and keeps mTag1 to mTag3 consistent with what is shown. Tag two
     * appears only when tag one has children and the organisation has more than one tag level.
     */
    private void setupTags(Tags tag1, Tags tag2, Tags tag3) {

        if (!mSettings.isOne_tag_per_report()) {
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            return;
        }
        Organization organization = Helper.getOrganization(mContext);
        // Tag one is shown when tags are enabled and the organisation has tags, or when it defines
        // any tag levels at all.
        if ((mSettings.isTag_enabled() && organization.getTags_count() > 0) || organization.getTag_levels().size() > 0) {
            ll_tag1Holder.setVisibility(View.VISIBLE);
            mTag1Title = Utils.getTagTitle(organization, Constants.TAGLEVEL1);
            tv_tag1_title.setText(mTag1Title);
            if (tag1 != null) {
                tv_tag1.setText(tag1.getName());
            } else {
                // When no tag one is chosen, the default tag one is only displayed. mTag1 is
                // cleared right after, so the default is not kept as a selection.
                mTag1 = Utils.getDefaultTag1(DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(mContext), Preferences.getCurrentUser(mContext)), Helper.getUser(mContext, false), Preferences.getSelectedOrganization(mContext));
                if (mTag1 != null) {
                    tv_tag1.setText(mTag1.getName());
                } else {
                    tv_tag1.setText(mContext.getString(R.string.None));
                }

                mTag1 = null;
            }

            if (tag1 != null && tag1.isHas_children() && organization.getTag_levels().size() > 1) {
                mTag2Title = Utils.getTagTitle(organization, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);
                if (tag2 != null) {
                    tv_tag2.setText(tag2.getName());

                } else {
                    tv_tag2.setText(mContext.getString(R.string.None));

                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);

                // A level-three title is computed only when tag two has children and there are
                // more than two levels; otherwise tag three is cleared.
                if (tag2 != null && tag2.isHas_children() && organization.getTag_levels().size() > 2) {
                    mTag3Title = Utils.getTagTitle(organization, Constants.TAGLEVEL3);

                } else {
                    mTag3 = null;
                }

            } else {
                ll_tag2Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }

            ll_tag1Holder.setVisibility(View.VISIBLE);

        } else {
            // Hiding the rows also clears all three tags, so no hidden selection is kept.
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag2 = null;
            mTag3 = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.edit_timesheet_menu, menu);
        // The mode is read from the arguments again, which gives onOptionsItemSelected the same
        // value onCreate saw.
        mode = getArguments().getInt(Constants.KEY_MODE);

        menu.findItem(R.id.action_report_action).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Save updates in mode 2 and inserts a new timesheet in any other mode. The timesheet
        // service counter is set after either branch, whether validation passed or not.
        if (item.getItemId() == R.id.action_save) {
            if (mode == 2) {
                updateTimesheet();
            } else {
                saveTimesheet();
            }
            MainActivity.timesheetServiceCallCount = 1;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation runs in this order: name present, name characters, then custom fields. The first
     * failure stops the save: the first two show the error on the name field, and the third shows
     * a dialog.
     */
    private void updateTimesheet() {

        Log.d(TAG, "updateTimesheet: EDIT_MODE");
        String reportName = nameEt.getText().toString();

        if (reportName.length() == 0) {
            nameEt.setError(mContext.getString(R.string.enter_report_name));
        } else if (!isNameValid(reportName)) {
            nameEt.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
        } else if (!validateCustomField()) {

        } else {
            timesheet.setName(reportName);
            timesheet.setPeriod(mSettings.getTime_period());

            int push_flag = 0;

            int pullFlag = 0;
            try {
                // If the lookup throws, pullFlag stays 0 and the timesheet's push flag is reset to
                // 0 below.
                pullFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timesheet.getLocal_id(), timesheet.getHash());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the known values 0, 1 and 2 overwrite the stored push flag; any other value
            // leaves it as is.
            if (pullFlag == 0 || pullFlag == 1 || pullFlag == 2) {
                timesheet.setPush_flag(pullFlag);
            }

            // Timesheets already known to the server are marked as updated on the device
            if (timesheet.getPush_flag() != 0 && (timesheet.getPush_flag() == 2 || timesheet.getPush_flag() == 1)) {
                // Worked case: pullFlag 1 or 2 gives push_flag 2, and pullFlag 0 gives push_flag 0
                // for updateTimeSheet.
                push_flag = 2;
            }

            declareeRepo.getReportRepo().updateTimeSheet(timesheet, push_flag);
            // Custom values are written after the report row, using its existing local id.
            insertChangedCustomValue(timesheet);
            if (date == null) {
                Utils.showToastMsgShort(mContext, getString(R.string.error_only) + " : " + getString(R.string.date));
            }

            Activity mActivity = getActivity();
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /**
     * Checks every field in customFields against its value in changedCustomFieldValues. Only types
     * 0 (text) and 1 (option) are checked. When several fields fail, the last failing one names
     * the dialog and decides whether it reads as empty or invalid. Returns false after showing the
     * dialog.
     */
    public boolean validateCustomField() {
        String customValue;
        boolean isValidCustomFieldValue = true, emptyField = true;
        CustomField invalidCustomFiled = null;

        if (customFields != null && customFields.size() > 0) {

            for (CustomField field :
                    customFields) {
                customValue = "";
                if (field != null && field.getServerId() != null) {
                    customValue = changedCustomFieldValues.get(field.getServerId());
                }

                // Values are trimmed before the checks, so a value of only spaces becomes empty
                // for the required test.
                if (customValue != null && customValue.length() > 0) {
                    customValue = customValue.trim();
                }

                switch (field.getType()) {
                    case 0:
                        if (field.isRequired() && (TextUtils.isEmpty(customValue) || customValue.length() < 1)) {
                            isValidCustomFieldValue = false;
                            emptyField = true;
                            invalidCustomFiled = field;
                        }

                        // The regex must match the whole trimmed text, because String.matches
                        // anchors both ends; an empty value skips this check.
                        if (!TextUtils.isEmpty(field.getRegex()) && !TextUtils.isEmpty(customValue)) {
                            if (!customValue.matches(field.getRegex())) {
                                invalidCustomFiled = field;
                                isValidCustomFieldValue = false;
                                emptyField = false;
                            }
                        }
                        break;

                    case 1:
                        // Option values are stored as JSON, so parsing a null or empty value gives
                        // a null option here.
                        CustomFieldOptions customFieldOption = new Gson().fromJson(customValue, CustomFieldOptions.class);
                        if (field.isRequired()) {
                            if (TextUtils.isEmpty(customValue)) {
                                isValidCustomFieldValue = false;
                                invalidCustomFiled = field;
                                emptyField = true;
                            }

                            // A required option field also fails when its stored option has server
                            // id 0, the value used for no real choice.
                            if (customFieldOption == null || customFieldOption.getServerId() == 0) {
                                isValidCustomFieldValue = false;
                                invalidCustomFiled = field;
                                emptyField = true;
                            }

                        }
                        try {
                            if (customFieldOption != null && customFieldOption.getValue() != null && field.getRegex() != null) {
                                if (!TextUtils.isEmpty(field.getRegex())) {
                                    // For option fields the option value must match the regex.
                                    if (!customFieldOption.getValue().matches(field.getRegex())) {
                                        invalidCustomFiled = field;
                                        isValidCustomFieldValue = false;
                                        emptyField = false;
                                    }

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }

            }
        }

        // Both the failing flag and a failing field are needed before the dialog is shown.
        if (!isValidCustomFieldValue && invalidCustomFiled != null) {
            String error;
            if (emptyField) {
                error = String.format(getString(R.string.custom_empty), invalidCustomFiled.getName());
            } else {
                error = String.format(getString(R.string.invalid_custom), invalidCustomFiled.getName());
            }

            showReportIncompleteDialog(error);
            return false;
        }

        return isValidCustomFieldValue;

    }

    /**
     * Same checks as updateTimesheet, but the name is trimmed first and a missing date stops the
     * save with a toast.
     */
    private void saveTimesheet() {

        String reportName = nameEt.getText().toString().trim();
        if (reportName.length() == 0) {
            nameEt.setError(mContext.getString(R.string.enter_report_name));
        } else if (!isNameValid(reportName)) {
            nameEt.setError(mContext.getString(R.string.only_letters_and_digits_allowed));
        } else if (!validateCustomField()) {
        } else {

            // The local hash uses an AND- prefix plus a random UUID. Each default row below gets
            // its own hash in the same form.
            String hash = "AND-" + UUID.randomUUID().toString();
            Report reportInfo = new Report();
            if (date == null) {
                Utils.showToastMsgShort(mContext, getString(R.string.plz_sel_date));
                return;
            } else {
                reportInfo.setModified_date(date);
            }
            reportInfo.setCreation_date(date);
            reportInfo.setName(reportName);
            reportInfo.setHash(hash);
            reportInfo.setPush_flag(0);
            reportInfo.setId(0L);

            reportInfo.setUser(Helper.getUser(mContext, false));
            reportInfo.setType("timesheet");
            reportInfo.setPeriod(mSettings.getTime_period());
            reportInfo.setOrganizationId(Preferences.getSelectedOrganization(mContext));
            // Each default activity of the selected organisation becomes one starting row with
            // sync status 0.
            List<com.zalvebex.declaree.pojo.Activity> defaultActivities = DeclareeRepo.getInstance().getActivityRepo().getDefaultActivities(Preferences.getSelectedOrganization(mContext));
            ArrayList<TimeSheetRow> timeSheetRows = new ArrayList<>();
            if (defaultActivities != null && defaultActivities.size() > 0) {
                for (com.zalvebex.declaree.pojo.Activity act :
                        defaultActivities) {
                    TimeSheetRow timeSheetRow = new TimeSheetRow();
                    timeSheetRow.setActivity(act);
                    timeSheetRow.setHash("AND-" + UUID.randomUUID().toString());
                    timeSheetRow.setSyncStatus(0);
                    timeSheetRows.add(timeSheetRow);
                    MainActivity.timesheetServiceCallCount = 1;
                }
            }

            reportInfo.setRows(timeSheetRows);
            // The insert returns the new local id, which is then stored on reportInfo.
            long local_id = declareeRepo.getReportRepo().insertOrUpdate(reportInfo, 0, 101);
            insertChangedCustomValue(reportInfo);
            reportInfo.setLocal_id(local_id);
            if (date == null) {
                Utils.showToastMsgShort(mContext, getString(R.string.plz_sel_date));
            }
            Activity mActivity = getActivity();
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /**
     * Keeps the machine-format string in date and shows the formatted display form in the date
     * view.
     */
    public void setDate(String date) {
        this.date = date;
        dateEt.setText(DateUtil.formatToDisplayDate(date));
    }


    /**
     * Accepts one or more characters from this set: letters of any script with combining marks,
     * digits, space, dot, asterisk, backtick, straight and curly quotes, underscore, hyphen,
     * parentheses, slashes, @, &, colon and square brackets. "Week 3 (team)" passes, while "A#1"
     * fails on the hash sign.
     */
    private boolean isNameValid(String expenseName) {
        return expenseName.matches("^[A-Za-z0-9\\p{L}\\p{M}. *`“\"”’'_\\-()/\\\\@&:\\[\\]]+$");
    }

    public DatePickerDialog onCreateDialog() {

        Calendar cal = getCalendar();

        // Opens on the current or stored date. The year range allows one year either side, so a
        // sheet in year Y may be moved to Y-1 up to Y+1.
        DatePickerDialog dpd = DatePickerDialogTimesheet.newInstance(this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE));
        dpd.setYearRange(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.YEAR) + 1);
        dpd.setFirstDayOfWeek(Calendar.SUNDAY);
        dpd.setAccentColor(MainActivity.colorPrimary);
        dpd.autoDismiss(true);
        return dpd;
    }

    /**
     * Returns null for empty text or text that does not parse with the pattern; callers then fall
     * back to the current time.
     */
    private Date getSelectedDate(String creationDate) {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        try {
            if (!TextUtils.isEmpty(creationDate)) {
                date = dateFormat.parse(creationDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Combines the picked day with time fields taken from now, then stores the result in the same
     * pattern as the creation date.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {

        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day, cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Helper.getLocale(mContext));
        setDate(sdf.format(cal.getTime()));
    }

    /**
     * Rebuilds customFields from the organisation's parent fields. An option-type field is skipped
     * when it has no options, and every other type is always added. Child fields are added inside
     * addCustomField.
     */
    private void setupCustomFields() {

        customFields.clear();
        List<CustomField> parentfields = DeclareeRepo.getInstance().getCustomFieldRepo().getParentFields(Preferences.getSelectedOrganization(mContext), 2);
        if (parentfields != null) {

            for (int i = 0; i < parentfields.size(); i++) {

                if (parentfields.get(i).getType() == 1) {
                    if (parentfields.get(i).getOptions() != null && parentfields.get(i).getOptions().size() > 0) {
                        addCustomField(parentfields.get(i), mContext);

                    }
                } else {
                    addCustomField(parentfields.get(i), mContext);
                }


            }
        }
        populateCustomFields();
    }

    /**
     * Appends the field and seeds its value only when the map has no key for it, so edits made in
     * this session survive rebuilds. For option fields, it then adds the children of the selected
     * option by recursion, depth-first, which places each child right after its parent.
     */
    private void addCustomField(CustomField field, Context mContext) {
        customFields.add(field);
        CustomFieldValue customfieldvalue = null;
        // Only a timesheet that is already stored (local id above zero) has saved values to load.
        if (timesheet != null && timesheet.getLocal_id() > 0)
            customfieldvalue = declareeRepo.getCustomFieldValueRepo().getReportCustomFieldValue(timesheet.getLocal_id(), field.getServerId());
        switch (field.getType()) {
            default:
                // Every type except 1 is seeded from the saved value first, then from the field's
                // own non-empty default.
                if (customfieldvalue != null && customfieldvalue.getValue() != null) {
                    if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                        changedCustomFieldValues.put(field.getServerId(), customfieldvalue.getValue());
                    }
                } else {
                    if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                        if (!TextUtils.isEmpty(field.getValue())) {
                            changedCustomFieldValues.put(field.getServerId(), field.getValue());
                        }
                    }
                }

                break;
            case 1:

                if (customfieldvalue != null) {
                    if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                        putCustomFieldOptionValue(field.getServerId(), customfieldvalue.getOption());
                    }
                } else {
                    if (!changedCustomFieldValues.containsKey(field.getServerId())) {
                        CustomFieldOptions customFieldOptions = field.getDefault_option();
                        if (customFieldOptions != null && customFieldOptions.getServerId() > 0) {
                            // The default option is applied only in mode 3, and only to the first
                            // field that has one; any later field stores null.
                            if (!loadOnce && mode == 3) {
                                putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
                                loadOnce = true;
                            } else {
                                putCustomFieldOptionValue(field.getServerId(), null);
                            }

                        }
                    }
                }
                CustomFieldOptions customFieldOption = getCustomFieldOptionValue(field.getServerId());
                if (customFieldOption != null) {
                    List<CustomField> childfields = declareeRepo.getCustomFieldRepo().getchildFields(Preferences.getSelectedOrganization(mContext), 2, field.getServerId(), customFieldOption);
                    if (childfields != null) {
                        for (int i = 0; i < childfields.size(); i++) {
                            CustomField customField = childfields.get(i);
                            if (customField.getType() == 1) {
                                if (customField.getType() == 1 && customField.getOptions() != null && customField.getOptions().size() > 0) {
                                    addCustomField(childfields.get(i), mContext);

                                }
                            } else {
                                addCustomField(childfields.get(i), mContext);
                            }
                        }

                    }
                }

                break;
        }
    }

    /**
     * Returns null when the field has no key, and also when the stored value is null, since Gson
     * returns null for null input.
     */
    public CustomFieldOptions getCustomFieldOptionValue(long fieldId) {
        if (changedCustomFieldValues.containsKey(fieldId)) {
            return new Gson().fromJson(changedCustomFieldValues.get(fieldId), CustomFieldOptions.class);
        } else {
            return null;
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it clears the container and adds one
     * view per adapter row, so the displayed rows always match customFields.
     */
    private void populateCustomFields() {
        if (!isAdded()) {
            return;
        }
        ExpenseCustomFieldAdapter expenseCustomFieldAdapter = new ExpenseCustomFieldAdapter(customFields, changedCustomFieldValues, mContext, this, mode, this.scanner);
        if (custom_views_ll.getChildCount() > 0) {
            custom_views_ll.removeAllViews();
        }
        Log.d(TAG, "populateCustomFields: adapter not null");

        if (expenseCustomFieldAdapter.getCount() > 0) {
            custom_views_ll.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < expenseCustomFieldAdapter.getCount(); i++) {
            try {
                // A failing row is only logged, and the remaining rows are still added.
                View item = expenseCustomFieldAdapter.getView(i, custom_views_ll, null);
                custom_views_ll.addView(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showKeyborad() {

    }

    @Override
    public void launchBarcodeScanner(TextView view) {
        try {
            barcodeView = view;
            Intent intent = new Intent(mContext, BarcodeScannerActivity.class);
            startActivityForResult(intent, 10000);

        } catch (Exception e) {
            Utils.looperHandlerToast((AppCompatActivity) mContext, getString(R.string.scanning_error));
            e.printStackTrace();

        }
    }

    /**
     * A null option is stored as a null value rather than being removed, so the key still exists
     * and later rebuilds do not seed a default over it.
     */
    public void putCustomFieldOptionValue(long fieldId, CustomFieldOptions customFieldOptions) {
        if (customFieldOptions == null) {
            changedCustomFieldValues.put(fieldId, null);
        } else {
            String customFieldOptionJson = new Gson().toJson(customFieldOptions);
            changedCustomFieldValues.put(fieldId, customFieldOptionJson);
        }
    }

    @Override
    public void pickObject(CustomField parentField) {
        Intent intent = new Intent(mContext, ObjectPicker.class);
        intent.putExtra("type", 6);
        intent.putExtra("custom_field", Constants.CUSTOM_FIELD_CODE);
        intent.putExtra("custom_field_report", 1);
        EditReportFragment.AllCustomField = parentField;
        startActivityForResult(intent, Constants.CUSTOM_FIELD_CODE);
    }

    @Override
    public void onValueChange(CustomField field, String newValue) {
        String message = "Field " + field.toString() + " new value " + newValue;
        Log.d(TAG, message);
        // Text input is stored unparsed and overwrites any seeded value for that field.
        changedCustomFieldValues.put(field.getServerId(), newValue);

    }

    /**
     * Removes the values of the parent's child fields so addCustomField can seed them again for
     * the newly chosen option.
     */
    public void resetChildValue(Long fieldId) {
        List<Long> ids = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(mContext), 2, fieldId);
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                changedCustomFieldValues.remove(ids.get(i));
            }
        }

    }

    private void insertChangedCustomValue(Report reportInfo) {
        if (reportInfo != null) {

            // All stored values for the report's local id are deleted first, and then each entry
            // in the map is written. Fields with no key in the map therefore end up with no stored
            // value.
            DeclareeRepo.getInstance().getCustomFieldValueRepo().deleteValueByReport(reportInfo.getLocal_id());
            for (long fieldId : changedCustomFieldValues.keySet()) {

                CustomFieldHelper.insertChangedCustomValue(mContext, reportInfo, CustomFieldHelper.getCustomField(fieldId), changedCustomFieldValues.get(fieldId));
            }
        } else {
            Utils.showToastMsgShort(mContext, "timesheet is null");
        }
    }

    /**
     * Shows a dialog with a single OK button that only dismisses it; the form stays open for
     * correction.
     */
    public void showReportIncompleteDialog(String message) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.report_not_complete))
                .setMessage(message)
                .setNeutralButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
