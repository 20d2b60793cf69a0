/*
 * Shows one timesheet (a Report) on screen, either in create mode or as a read-only detail view
 * with a bottom bar for status and total time, and runs the timesheet actions from the toolbar
 * menu. The Report arrives as an intent extra and is held in timesheetObj, which the menu, rename,
 * delete, submit and retract paths all read, and rename and retract also change it. Submitting
 * passes local checks, then a server evaluation, then hands off to SubmitActivity. Deleting and
 * retracting call the server and then update the local tables through DeclareeRepo. Fragments
 * reach this screen through the TimesheetActivityCallback methods or by posting an
 * AddFragmentEvent on EventBus, and the subscription only lasts between onStart and onStop.
 */
package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.DeleteDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.SimpleMessageDialog;
import com.zalvebex.declaree.events.AddFragmentEvent;
import com.zalvebex.declaree.fragments.CreateEditTimeSheetFragment;
import com.zalvebex.declaree.fragments.TimesheetDeatailFragment;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.TimesheetActivityCallback;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.ResponseEvaluate;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for the hosted fragments and as the listener for DeleteDialog, whose
 * confirm button leads to onYesClick and then deleteTimesheet.
 */
public class TimeSheetDetailActivity extends DeclareeDialogHandlerActivity implements TimesheetActivityCallback, DeleteDialog.DeleteInterface {

    /**
     * These four bottom-bar views are looked up once in generateId, and updateBottomLayout writes
     * to them or hides them.
     */
    private TextView mTvStatusTitle;
    private TextView mTvStatus;
    private TextView mTvTotalTime;
    private TextView mTvTotalTimeTitle;
    /**
     * Comes from the intent extra, and both onCreate and onCreateOptionsMenu assign it. Rename
     * changes its name and push flag, and retract sets its state to open.
     */
    private Report timesheetObj;
    /**
     * Read from KEY_MODE with a default of 0. CREATE_MODE loads the create/edit fragment and 0
     * loads the detail fragment; any other value leaves the container empty in onCreate.
     */
    private int mode;
    private Context mContext;
    DeclareeRepo declareeRepo;
    private DeclareeApi declareeApi;
    public static long timesheetTotalTime = 0L;
    private static final String TAG = TimeSheetDetailActivity.class.getSimpleName();
    /**
     * Sent to SubmitActivity as EXTRA_ACTION. It is set back to "submit" each time the submit item
     * is chosen.
     */
    private String action = "submit";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet_detail);
        mContext = this;
        Utils.crashlyticsLog(getClass().getSimpleName());
        mode = getIntent().getIntExtra(Constants.KEY_MODE, 0);
        // Runs before timesheetObj is read below, so in the detail case the title depends on what
        // timesheetObj already holds. The callback setTitlecall can change the title later.
        initializeActionBar(mode);
        declareeRepo = DeclareeRepo.getInstance();
        declareeApi = CustomerHttpClientCall.getApi(this);
        try {
            // If the extra is missing this gives null and no detail fragment is created. If the
            // cast throws, an empty Report is used in its place.
            timesheetObj = (Report) getIntent().getSerializableExtra(Constants.KEY_TRANSEFERED_TIMESHEET);
        } catch (Exception e) {
            timesheetObj = new Report();
            e.printStackTrace();
        }
        // The bottom-bar views must be found before updateBottomLayout runs further down, or
        // setText would fail on null views.
        generateId();
        Utils.setupBackgroundColor(findViewById(R.id.main_container));
        if (mode == Constants.CREATE_MODE) {
            CreateEditTimeSheetFragment createEditTimeSheetFragment = CreateEditTimeSheetFragment.newInstance(mode, timesheetObj);
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved, at the cost of possibly losing it on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, createEditTimeSheetFragment, createEditTimeSheetFragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } else if (mode == 0) {
            if (timesheetObj != null) {
                TimesheetDeatailFragment timesheetDetailFragment = TimesheetDeatailFragment.newInstance(timesheetObj);
                getSupportFragmentManager().beginTransaction().replace(R.id.main_container, timesheetDetailFragment, timesheetDetailFragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
                try {
                    // Asks the repo to refresh the stored total for this local id. The bottom bar
                    // below still uses the total carried in the intent's Report object.
                    declareeRepo.getReportRepo().updateTotal(timesheetObj.getLocal_id());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Skips the bottom bar when the Report has no total, so the four views keep
                    // their layout text.
                    if (Utils.isObjNotNull(timesheetObj.getTotal())){
                        updateBottomLayout(timesheetObj.getTotal());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Utils.changeStatusBarColor(getWindow());

    }

    /**
     * Writes the given total and a status label, and only does so when timesheetObj's own total is
     * non-null. States that match none of the six constants leave the status text unchanged. Any
     * exception, such as a null timesheetObj, hides all four bottom-bar views instead.
     */
    public void updateBottomLayout(long totaltime) {
        try {
            if (Utils.isObjNotNull(timesheetObj.getTotal())) {
                // The total is passed as seconds to DateUtil's formatter; a value of 0 is still
                // shown because only null is skipped.
                mTvTotalTime.setText(String.format("Total time: %s", DateUtil.convertSecondToDisplayTime(totaltime)));
                if (timesheetObj.getState() == Constants.ReportStatusOpen) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.open)));
                }else if (timesheetObj.getState() == Constants.ReportStatusSubmitted) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.submitted)));
                }
                else if (timesheetObj.getState() == Constants.ReportStatusRejected) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.rejected)));
                }
                else if (timesheetObj.getState() == Constants.ReportStatusProcessed) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.report_processing)));
                }else if (timesheetObj.getState() == Constants.ReportStatusClosed) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.closed)));
                }
                else if (timesheetObj.getState() == Constants.ReportStatusFinalApproved) {
                    mTvStatus.setText(String.format("Status: %s", getString(R.string.approved)));
                }
            }
        } catch (Exception e) {
            // Hiding the whole bar avoids showing a half-filled or stale status and total after a
            // failure.
            e.printStackTrace();
            mTvStatus.setVisibility(View.GONE);
            mTvStatusTitle.setVisibility(View.GONE);
            mTvTotalTimeTitle.setVisibility(View.GONE);
            mTvTotalTime.setVisibility(View.GONE);
        }
    }

    private void generateId() {
        mTvStatusTitle = findViewById(R.id.TvStatusTitle);
        mTvStatus = findViewById(R.id.TvStatus);
        mTvTotalTimeTitle = findViewById(R.id.TvTotalTimeTitle);
        mTvTotalTime = findViewById(R.id.TvTotalTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_report_detail, menu);

        MenuItem deletem = menu.findItem(R.id.action_delete);
        MenuItem submitm = menu.findItem(R.id.rep_submit_option);
        MenuItem retractm = menu.findItem(R.id.action_retract);
        MenuItem historym = menu.findItem(R.id.action_history);
        MenuItem renamem = menu.findItem(R.id.action_rename);
        MenuItem policym = menu.findItem(R.id.action_policy);
        MenuItem timesheetId = menu.findItem(R.id.action_report_id);

        // Reads the extra again, so a Report changed in place by rename or retract is replaced by
        // a fresh copy from the intent each time the menu is rebuilt.
        timesheetObj =  (Report) getIntent().getSerializableExtra(Constants.KEY_TRANSEFERED_TIMESHEET);

        // approver
        MenuItem itemApprove = menu.findItem(R.id.approve);
        MenuItem itemFinalApprove = menu.findItem(R.id.final_approve);
        MenuItem itemForwardApprove = menu.findItem(R.id.approve_forward);
        MenuItem itemReject = menu.findItem(R.id.reject);
        // The id item shows only for a timesheet known to the server (id > 0). For example, id
        // 4521 gives the title "Timesheet Id: 4521", and tapping it copies 4521.
        if (timesheetObj != null && timesheetObj.getId() > 0) {
            timesheetId.setVisible(true);
            timesheetId.setTitle("Timesheet Id: " + timesheetObj.getId());
            timesheetId.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Utils.copyToClipboard(timesheetObj.getId(), mContext);
                    Utils.showToastMsgShort(mContext, getString(R.string.copied));
                    // Returning false lets the click go on to onOptionsItemSelected, which has no
                    // case for this item.
                    return false;
                }
            });

        } else {
            timesheetId.setVisible(false);
        }

        if (Utils.isObjNotNull(timesheetObj) ) {
            if (timesheetObj.getViolations() != null && timesheetObj.getViolations().size() > 0) {
                policym.setVisible(true);
            } else {
                policym.setVisible(false);
            }
            // Processing and closed timesheets lose all four edit actions.
            if (timesheetObj.getState() == Constants.ReportStatusProcessed || timesheetObj.getState() == Constants.ReportStatusClosed) { // Processing or closed
                renamem.setVisible(false);
                submitm.setVisible(false);
                retractm.setVisible(false);
                deletem.setVisible(false);
            }  else if (timesheetObj.getState() == Constants.ReportStatusSubmitted) {
                renamem.setVisible(false);
                submitm.setVisible(false);
                retractm.setVisible(true);
                deletem.setVisible(false);
            }else if (timesheetObj.getState() == Constants.ReportStatusFinalApproved) {
                renamem.setVisible(false);
                submitm.setVisible(false);
                retractm.setVisible(false);
                deletem.setVisible(false);
            } else {
                renamem.setVisible(true);
                retractm.setVisible(false);
            }
            historym.setVisible(false);
        }else {
            renamem.setVisible(false);
            retractm.setVisible(false);
            submitm.setVisible(false);
            deletem.setVisible(false);
            historym.setVisible(false);
            policym.setVisible(false);
        }
        // Create mode overrides the state rules above and hides every action except the id item.
        if (mode == Constants.CREATE_MODE) {
            renamem.setVisible(false);
            submitm.setVisible(false);
            retractm.setVisible(false);
            deletem.setVisible(false);
            policym.setVisible(false);
        }

        // The approver actions and the report-action item are always hidden on this screen,
        // whatever the state.
        itemApprove.setVisible(false);
        itemFinalApprove.setVisible(false);
        itemForwardApprove.setVisible(false);
        itemReject.setVisible(false);

        MenuItem reportAction = menu.findItem(R.id.action_report_action);
        reportAction.setVisible(false);

        deletem.setTitle(getString(R.string.delete));


        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Chooses the title by mode: fixed strings for edit and create, otherwise the timesheet name
     * when one is loaded.
     */
    private void initializeActionBar(int mode) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(MainActivity.colorPrimary);
        setSupportActionBar(toolbar);

        if (mode == Constants.EDIT_MODE) {
            setTitle(getString(R.string.Edit) + " " + getString(R.string.timesheet));
        } else if (mode == Constants.CREATE_MODE) {
            setTitle(getString(R.string.title_activity_edit_timesheet));
        } else {
            if (timesheetObj != null)
                this.setTitle(timesheetObj.getName());
        }
        // The up arrow sends android.R.id.home, which onOptionsItemSelected passes to
        // onBackPressed.
        try {
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    /**
     * Callback that lets a fragment push a new total into the bottom bar. updateBottomLayout still
     * needs timesheetObj's total to be non-null.
     */
    @Override
    public void updateTime(long timesheetTotalTime) {
        updateBottomLayout(timesheetTotalTime);
    }

    @Override
    public void addFragment(Fragment fragment) {
        // Replaces the main container and records a back-stack entry named after the fragment
        // class, so Back returns to the previous fragment.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fmTransaction = fm.beginTransaction();
        fmTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fmTransaction.replace(R.id.main_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_delete:
                // Confirming the dialog calls onYesClick on this activity, which then deletes the
                // timesheet.
                DeleteDialog deleteDialog = DeleteDialog.newInstance(true);
                deleteDialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.action_policy:
                companyPolicySelected();
                break;
            case R.id.action_history:
                historyClicked();
                break;
            case R.id.action_rename:
                editTimesheetClicked();
                break;
            case R.id.action_retract:
                // Retract needs the network; offline it only shows a toast and sends no request.
                if (NetworkUtils.isOnline(this))
                    retractTimesheetCall();
                else
                    Utils.showToastMsgShort(this, R.string.no_internet);
                break;

            case R.id.rep_submit_option:
                // The submit checks run in order and stop at the first that fails: no rows, then
                // not uploaded, then policy violations, then a zero total.
                action = "submit";
                // A billCount of 0 means there are no rows, and the empty-timesheet message is
                // shown.
                if (timesheetObj.getBillCount() == 0) {
                    showSimpleMessageDialog();
                    break;
                }
                // Only a local report status of 1 counts as uploaded; any other value shows the
                // upload-first dialog.
                if (DeclareeRepo.getInstance().getReportRepo().getReportStatus(timesheetObj.getLocal_id())
                        != 1) {
                    notUploadDialog(getString(R.string.report_not_uploaded), getString(R.string.before_you_can_submit_report_it_needs_to_be_uploaded));

                } else if (timesheetObj.getViolations() != null && timesheetObj.getViolations().size() > 0) {
                    // With violations the user is asked to confirm. Confirming goes straight to
                    // SubmitActivity and skips evaluateReport.
                    showViolationErrorDialog();
                } else if (timesheetObj.getTotal() > 0) {
                    // Example: billCount 3, status 1, no violations and total 3600 reaches
                    // evaluation; total 0 falls through to the no-entry toast.
                    evaluateReport();
                } else {
                    Utils.showToastMsgShort(this, getString(R.string.no_entry));
                }

                break;

        }

        // Every case breaks out to this call, so the superclass sees every item as well.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens SubmitActivity in policy mode for this timesheet's local id, marked as a timesheet
     * through the "TIMESHEET" extra, with request code 123.
     */
    private void companyPolicySelected() {
        Intent intent = new Intent(this, SubmitActivity.class);
        long reportId = timesheetObj.getLocal_id();
        intent.putExtra(SubmitActivity.EXTRA_REPORT_ID, reportId);
        intent.putExtra("COMPANY_POLICY", true);
        intent.putExtra("TIMESHEET", "TIMESHEET");
        startActivityForResult(intent, 123);
    }

    /**
     * Shows a dialog with the current name preselected. On OK, a valid name is stored locally and
     * set as the title; an empty or invalid name only shows a toast.
     */
    private void editTimesheetClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.timesheet_title));
        builder.setMessage(getString(R.string.title_msg));
        builder.setCancelable(true);
        final EditText input = new EditText(this);
        input.setBackground(getResources().getDrawable(R.drawable.transparent));
        input.setText(timesheetObj.getName());
        input.setPadding(50, 0, 0, 0);
        input.setSelectAllOnFocus(true);
        input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        builder.setView(input);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimming makes an all-space entry become "" and fail the check below.
                String name = input.getText().toString().trim();

                if (!name.equals("") && isNameValid(name)) {
                    timesheetObj.setName(name);
                    int pushFlag = 0;
                    try {
                        // The repo flag is looked up by local id and hash. If the lookup throws,
                        // pushFlag stays 0.
                        pushFlag = declareeRepo.getReportRepo().getTimesheetPullFlag(timesheetObj.getLocal_id(), timesheetObj.getHash());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only 0, 1 or 2 replace the object's flag; any other value from the repo
                    // leaves the existing push_flag as it was.
                    if (pushFlag == 0 || pushFlag == 1 || pushFlag == 2)
                        timesheetObj.setPush_flag(pushFlag);

                    // Push flag 1 or 2 renames with 2, and anything else renames with 0. For
                    // example, flag 1 gives renameTimesheet(obj, 2) and flag 0 gives
                    // renameTimesheet(obj, 0).
                    if (!(timesheetObj.getPush_flag() == 1 || timesheetObj.getPush_flag() == 2)) {
                        declareeRepo.getReportRepo().renameTimesheet(timesheetObj, 0);

                    } else {

                        declareeRepo.getReportRepo().renameTimesheet(timesheetObj, 2);
                    }
                    try {
                        setTitle(name);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();

                } else {
                    // The same toast covers both an empty name and one that fails the pattern.
                    Utils.showToastMsgShort(TimeSheetDetailActivity.this, "" + getString(R.string.only_letters_and_digits_allowed));
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Accepts a non-empty name made only of the characters in the pattern below.
     */
    private boolean isNameValid(String name) {
        // Allowed are ASCII letters and digits, any Unicode letter or mark, period, space,
        // asterisk, backtick, straight and curly double quotes, the right single quote,
        // apostrophe, underscore, hyphen, parentheses, slash, backslash, @, &, colon and square
        // brackets. For example, "Week 12 (draft)" passes but "Rent #4" fails on '#'.
        String pattern = "^[A-Za-z0-9\\p{L}\\p{M}. *`\u201c\"\u201d\u2019'_\\-()/\\\\@&:\\[\\]]+$";
        if (name.matches(pattern))
            return true;
        else
            return false;
    }

    @Override
    public void setTitlecall(String name) {
        this.setTitle(name);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The isRegistered check avoids registering twice. onStop undoes this, so events
            // posted while the activity is stopped are not delivered here.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread because addFragment runs a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFragmentEvent(AddFragmentEvent event) {
        if (event.fragment != null)
            addFragment(event.fragment);
    }

    @Override
    public void onYesClick() {
        deleteTimesheet();
    }

    /**
     * Deletes a timesheet (if synced with server) and the related rows data too. If not synced, simply deletes it from db.
     */
    private void deleteTimesheet() {
        // Only a timesheet with a non-zero push flag and a server id goes to the server.
        // Everything else is removed locally without a network call.
        if (timesheetObj.getPush_flag() != 0 && timesheetObj.getId() > 0) {
            if (NetworkUtils.isOnline(this)) {
                // The progress dialog is closed in every response branch and in onFailure.
                DialogUtils.launchProgress(TimeSheetDetailActivity.this, getString(R.string.Loading));
                declareeApi.deleteSpecificReport(Preferences.getUserAuthorization(getApplicationContext()), Preferences.getSelectedOrganization(getApplicationContext()), timesheetObj.getId())
                        .enqueue(new Callback<DeleteResponse>() {
                            @Override
                            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {
                                // 204 means the server deleted it. Rows are removed by local id
                                // and by server id, expenses are unlinked from the local report,
                                // and the screen closes without a toast.
                                if (response.code() == 204) {
                                    declareeRepo.getReportRepo()
                                            .deleteTimeSheet(timesheetObj.getHash(), timesheetObj.getLocal_id());
                                    declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());
                                    if (timesheetObj.getId() != null && timesheetObj.getId() > 0) {
                                        declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeServerId(timesheetObj.getId());
                                    }

                                    // Clears the local report id on expenses that pointed at this
                                    // timesheet. Among the delete paths, only the 204 branch does
                                    // this.
                                    declareeRepo.getExpenseRepo().clearLocalReportId(timesheetObj.getLocal_id());
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                } else if (response.code() == 404) {
                                    // 404 is treated as already gone on the server: the local copy
                                    // and its rows are removed in the same way, without unlinking
                                    // expenses, and a deleted toast is shown.
                                    declareeRepo.getReportRepo()
                                            .deleteTimeSheet(timesheetObj.getHash(), timesheetObj.getLocal_id());
                                    declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());
                                    if (timesheetObj.getId() != null && timesheetObj.getId() > 0) {
                                        declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeServerId(timesheetObj.getId());
                                    }

                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Utils.showToastMsgShort(getApplicationContext(), getString(R.string.timesheet_deleted));
                                    finish();
                                } else {
                                    // Any other status leaves all local data in place and keeps
                                    // the screen open with a sync-error toast.
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Utils.showToastMsgShort(getApplicationContext(), getString(R.string.Error_during_sync));
                                }
                            }


                            @Override
                            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                // A network or parse failure also keeps local data and only
                                // reports the error.
                                try {
                                    DialogUtils.exitProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
                            }
                        });
            } else {
                // Offline deletion of a server timesheet is refused with a snackbar. The lookup
                // runs inside try because the view might not be in the layout.
                try {
                    Snackbar.make(findViewById(R.id.cl_timesheetDetail), getString(R.string.delete_timesheet_error), Snackbar.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // not on server, just delete here
            declareeRepo.getReportRepo()
                    .deleteTimeSheet(timesheetObj.getHash(), timesheetObj.getLocal_id());

            // Only rows by local id are removed here, since a timesheet without a server id has no
            // server rows to match.
            declareeRepo.getRowTableRepo().deleteRowAndEntryDataByTimeLocalId(timesheetObj.getLocal_id());

            Utils.showToastMsgShort(getApplicationContext(), getString(R.string.timesheet_deleted));
            finish();
        }

    }

    private void historyClicked() {
        Intent intent = new Intent(getApplicationContext(), HistoryActivity.class);
        intent.putExtra("report_id", timesheetObj.getId());
        intent.putExtra("TIMESHEET", "TIMESHEET");
        startActivity(intent);
    }

    private void showSimpleMessageDialog() {
        // Shown when submit finds no rows (billCount 0).
        SimpleMessageDialog simpleMessageDialog = SimpleMessageDialog.newInstance(getString(R.string.time_empty), getString(R.string.no_row));
        simpleMessageDialog.show(getSupportFragmentManager(), "noExpense");
    }

    private void notUploadDialog(String msg, String details) {

        // Added through a transaction with commitAllowingStateLoss, so it can be shown even after
        // the activity state has been saved.
        MessageDialog dialog = new MessageDialog.Builder()
                .setTitle(msg).setMessage(details)
                .setPositiveButton(getString(R.string.ok))
                .build();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(dialog, "Not Upload");
        ft.commitAllowingStateLoss();

    }



    /**
     * Show violation error dialog
     */
    private void showViolationErrorDialog() {
        // Asks whether to submit despite company policy violations. Yes calls onSubmitClick and No
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.Company_Policy));
        builder.setMessage(getString(R.string.Violations_warning_message));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                onSubmitClick();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create();
        builder.show();

    }

    private void onSubmitClick() {
        // Opens SubmitActivity for this local id with the current action and the timesheet marker,
        // then finishes this screen straight away.
        Intent intent = new Intent(this, SubmitActivity.class);
        long reportId = timesheetObj.getLocal_id();
        intent.putExtra(SubmitActivity.EXTRA_REPORT_ID, reportId);
        intent.putExtra(SubmitActivity.EXTRA_ACTION, action);
        intent.putExtra("TIMESHEET", "TIMESHEET");
        startActivityForResult(intent, 123);
        finish();
    }

    /**
     * Asks the server to evaluate the timesheet by its server id before submitting. The returned
     * violations replace the stored ones for that report, and an approver, if present, is stored
     * and copied into Utils' static approver fields before SubmitActivity is opened.
     */
    private void evaluateReport() {
        try {
            DialogUtils.launchProgress(this, getString(R.string.Loading));

        } catch (Exception e) {
            e.printStackTrace();
        }
        declareeApi.evaluateReport(Preferences.getUserAuthorization(this), Preferences.getSelectedOrganization(this), timesheetObj.getId()).enqueue(new Callback<ResponseEvaluate>() {
            @Override
            public void onResponse(Call<ResponseEvaluate> call, Response<ResponseEvaluate> response) {
                // Only a 200 with a body and a report goes on. Every other outcome just closes the
                // progress dialog with no message.
                if (response.code() == 200) {
                    Report report_data = response.body() != null ? response.body().getReports() : null;
                    if (response.body() != null && response.body().getReports() != null) {

                        // Deletes the old violation mappings first, so the stored set matches this
                        // evaluation exactly, even when it is empty.
                        DeclareeRepo.getInstance().getViolationMappingRepo().deleteReportViolationMappingData(report_data.getId());
                        if (report_data.getViolations() != null && report_data.getViolations().size() > 0) {
                            for (int i = 0; i < report_data.getViolations().size(); i++) {
                                // Stores each returned violation against the report id that the
                                // server sent back.
                                DeclareeRepo.getInstance().getViolationRepo().insertOrReplaceReportViolation(report_data.getViolations().get(i), report_data.getId());
                            }
                        }
                        try {
                            DialogUtils.exitProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Submitting goes ahead unless there is no approver and the company's
                        // manager setting is fixed.
                        boolean isSubmit = true;
                        if (response.body().getReports().getApprover() != null) {
                            // The approver is saved as a user, and its email, id, username and
                            // full name are kept in Utils' static fields.
                            DeclareeRepo.getInstance().getUserRepo().insertOrReplaceUser(response.body().getReports().getApprover());
                            Utils.newApproverEmail = Utils.findUserName(response.body().getReports().getApprover());
                            Utils.newApproverID = response.body().getReports().getApprover().getId();
                            Utils.newApproverUserName = response.body().getReports().getApprover().getUsername();
                            Utils.newApproverFullName = response.body().getReports().getApprover().getFullName();

                        } else {
                            // With no approver and a fixed manager, an error dialog is shown; if
                            // showing it throws, a toast carries the same message. Without a fixed
                            // manager it submits anyway.
                            if (Helper.getSettings(mContext).isManager_fixed()) {
                                try {
                                    ErrorDialogs.showMaterialDialogError(TimeSheetDetailActivity.this, "No Manager", getString(R.string.no_user_to_submit_message));
                                } catch (Exception e) {
                                    Toast.makeText(TimeSheetDetailActivity.this, getString(R.string.no_user_to_submit_message), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                isSubmit = false;
                            }
                        }
                        if (isSubmit) {
                            onSubmitClick();
                        }


                    } else {
                        try {
                            DialogUtils.exitProgress();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    try {
                        DialogUtils.exitProgress();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEvaluate> call, Throwable t) {
                // Logs the failure, records it with Crashlytics, closes the progress dialog and
                // shows the proxy error to the user.
                Log.e(TAG, "onFailure: ", t);
                FirebaseCrashlytics.getInstance().recordException(t);
                try {
                    DialogUtils.exitProgress();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.showProxyError(TimeSheetDetailActivity.this, t.getCause(), t.getMessage(), null);
            }
        });
    }


    /**
     * Asks the server to retract the submitted timesheet.
     */
    private void retractTimesheetCall() {
        // Sends the retract request with only the authorization and the server id; no progress
        // dialog is shown while it runs.
        declareeApi.callRetractTimesheet(Preferences.getUserAuthorization(this),
                timesheetObj.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) {
                    // status -> open
                    timesheetObj.setState(Constants.ReportStatusOpen);
                    // After 204 the object's state is already set to open and is saved locally
                    // with the arguments 1 and 101. The menu is then invalidated and the screen
                    // finishes.
                    declareeRepo.getReportRepo().insertOrUpdate(timesheetObj,
                            1, 101);
                    Utils.showToastMsgShort(TimeSheetDetailActivity.this, R.string.report_retracted);
                    // 403 means the server refused the retract, and any other code is shown as a
                    // network failure. In both cases local data is unchanged.
                    invalidateOptionsMenu();
                    finish();
                } else if (response.code() == 403) {
                    // retract not allowed
                    Utils.showToastMsgShort(getApplicationContext(), R.string.not_retract);
                } else {
                    // error occurred
                    Utils.showToastMsgShort(getApplicationContext(), R.string.net_failed);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        });
    }

    @Override
    protected void onResume() {
        // The lock-screen check and the keyboard hiding run before super.onResume each time the
        // screen returns to the foreground.
        Utils.openLockScreen(this);
        KeyboardUtils.hideActivityKeyboard(this);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pairs with the registration in onStart.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sync results are ignored on this screen; both overrides have empty bodies.
     */
    @Override
    void onSyncCompleted(SyncStatus syncStatus) {
    }

    @Override
    void onSyncSettingCompleted(SyncSettings syncSettings) {
    }

    @Override
    public void onBackPressed() {
        // Resets the shared Utils.LOCK value to 0 before the normal back handling, which the up
        // button also reaches.
        Utils.LOCK = 0;
        super.onBackPressed();
    }
}
