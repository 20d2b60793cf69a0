/*
 * Fragment that creates or edits one timesheet row, meaning its activity and up to two levels of
 * tags, inside a report. onCreate reads the mode, report and row from the arguments, and
 * setUpComponents then shows the current picks. Click handlers open ObjectPicker, and
 * onActivityResult stores the returned choices in mTag1, mTag2 and rowActivity. The save menu item
 * calls InsertNewRow in mode 3 and UpdateNewRow otherwise, and both reject a row that duplicates
 * another row of the same report in DeclareeRepo. Delete removes the row locally, calling the
 * server first when the row has a server id, then posts UpdateDataEvent and navigates back.
 */
package com.zalvebex.declaree.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.databinding.FragmentCreateEditRowBinding;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.events.UpdateDataEvent;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateEditRow extends Fragment {
    /**
     * Bundle key for the row; the report uses the literal "ARG_REPORT", which newInstance and
     * onCreate must keep identical.
     */
    public static final String ARG_ROW = "row_transfer";
    /**
     * Never null after onCreate, because an empty row is created when none was passed;
     * InsertNewRow replaces it with a fresh row.
     */
    private TimeSheetRow row;
    private Context mContext;
    private Organization mOrganization;
    private User user;
    /**
     * The current picks start from the row's values and change only through onActivityResult and
     * setupTags; the row itself gets them only when saved.
     */
    private Activity rowActivity;
    private Tags mTag1, mTag2;
    /**
     * Mode 3 means a new row: save inserts and the delete item is hidden. Any other value makes
     * save update the existing row.
     */
    private int mode;
    private DeclareeRepo declareeRepo;
    private List<TimeSheetRow> rows;
    /**
     * Save and delete read its local id, so newInstance must be given a report.
     */
    private Report timeSheet;
    private FragmentCreateEditRowBinding binding;

    public CreateEditRow() {

    }

    /**
     * Everything travels as a Bundle through putSerializable, so the fragment can be recreated
     * from its arguments alone.
     */
    public static CreateEditRow newInstance(int mode, Report timeSheet, TimeSheetRow row) {
        CreateEditRow fragment = new CreateEditRow();
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_MODE, mode);
        args.putSerializable(ARG_ROW, row);
        args.putSerializable("ARG_REPORT", timeSheet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = getContext();
        declareeRepo = DeclareeRepo.getInstance();
        user = Helper.getUser(mContext, false);
        mOrganization = Helper.getOrganization(mContext);
        if (getArguments() != null) {
            timeSheet = (Report) getArguments().getSerializable("ARG_REPORT");
            mode = getArguments().getInt(Constants.KEY_MODE);
            row = (TimeSheetRow) getArguments().getSerializable(ARG_ROW);
            // Tags and activity are copied into fields, so picking new values leaves the row
            // unchanged until save writes them back.
            if (row != null) {
                mTag1 = row.getTag1();
                mTag2 = row.getTag2();
                rowActivity = row.getActivity();
            }
        }
        if (row == null) {
            row = new TimeSheetRow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_edit_row, container, false);
        View view = binding.getRoot();
        setUpComponents();
        return view;
    }


    /**
     * Each picker is started with its own request code, which onActivityResult uses to tell which
     * field the result belongs to.
     */
    public void onActivityClick() {
        Intent i = new Intent(mContext, ObjectPicker.class);
        i.putExtra("activity", Constants.ACTIVITY_CODE);
        startActivityForResult(i, Constants.ACTIVITY_CODE);
    }

    public void onTag1Click() {
        Intent i = new Intent(mContext, ObjectPicker.class);
        i.putExtra("type", 0);
        i.putExtra("tag1", Constants.TAG1_CODE);
        startActivityForResult(i, Constants.TAG1_CODE);
    }

    /**
     * Sends the current level-1 tag along as "tag"; it is null when none has been chosen.
     */
    public void onTag2Click() {
        Intent i = new Intent(mContext, ObjectPicker.class);
        i.putExtra("type", 0);
        i.putExtra("tag2", Constants.TAG2_CODE);
        i.putExtra("tag", mTag1);
        startActivityForResult(i, Constants.TAG2_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.TAG2_CODE:
                if (data != null) {
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    setupTags(mTag1, mTag2);
                    break;
                }
            // A new level-1 pick clears mTag2, so the level-2 tag has to be chosen again under the
            // new parent.
            case Constants.TAG1_CODE:
                if (data != null) {
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    mTag2 = null;
                    setupTags(mTag1, mTag2);
                    break;
                }
            case Constants.ACTIVITY_CODE:
                if (data != null) {
                    rowActivity = (Activity) data.getSerializableExtra("result");
                    setupActivty(rowActivity);
                    break;
                }
        }

    }

    /**
     * Both branches hide the tag rows when the per-report check level is 0 or below and tags are
     * disabled. Otherwise setupTags decides what to show, and it can still hide them. Example:
     * with check level 1 and tags disabled, setupTags runs and hides both rows.
     */
    void setUpComponents() {
        binding.llTag1Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTag1Click();
            }
        });

        binding.llTag2Holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTag2Click();
            }
        });
        binding.llActivityHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityClick();
            }
        });
        if (mode == 2) {
            if (Helper.getSettings(mContext).getTag_level_check_per_report() <= 0
                    && !Helper.getSettings(mContext).isTag_enabled()) {
                binding.llTag1Holder.setVisibility(View.GONE);
                binding.llTag2Holder.setVisibility(View.GONE);
            } else {
                setupTags(mTag1, mTag2);
            }
            setupActivty(rowActivity);
        } else {
            if (Helper.getSettings(mContext).getTag_level_check_per_report() <= 0
                    && !Helper.getSettings(mContext).isTag_enabled()) {
                binding.llTag1Holder.setVisibility(View.GONE);
                binding.llTag2Holder.setVisibility(View.GONE);
            } else {
                setupTags(mTag1, mTag2);
            }
            setupActivty(rowActivity);
        }
        Utils.setupBackgroundColor(binding.rlBackground);
    }

    /**
     * The None string shown here also serves as the "no activity" marker that save compares
     * tvActivity against.
     */
    private void setupActivty(Activity rowActivity) {
        if (rowActivity != null) {
            binding.tvActivity.setText(rowActivity.getName());
        } else {
            binding.tvActivity.setText(getString(R.string.None));
        }

    }

    /**
     * The parameters shadow the fields, so the assignments through this. are what clear the stored
     * picks when a tag row is hidden.
     */
    private void setupTags(Tags mTag1, Tags mTag2) {
        // This branch hides both rows but keeps mTag1 and mTag2 as they are.
        if (Helper.getSettings(getContext()).isOne_tag_per_report()) {
            binding.llTag1Holder.setVisibility(View.GONE);
            binding.llTag2Holder.setVisibility(View.GONE);
        } else if (Helper.getSettings(getContext()).isTag_enabled() && mOrganization.getTags_count() > 0) {
            binding.tvTag1Title.setText(Utils.getTagTitle(mOrganization, Constants.TAGLEVEL1));
            if (mTag1 != null) {
                binding.tvTag1.setText(mTag1.getName());
            } else {
                binding.tvTag1.setText(getString(R.string.None));
                this.mTag1 = null;
            }
            // Example: if mTag1 has children and the organization has 2 tag levels, the level-2
            // row appears. With only 1 level it is hidden and mTag2 is cleared.
            if (mTag1 != null && mTag1.isHas_children() && mOrganization.getTag_levels().size() > 1) {
                binding.tvTag2Title.setText(Utils.getTagTitle(mOrganization, Constants.TAGLEVEL2));
                if (mTag2 != null) {
                    binding.tvTag2.setText(mTag2.getName());
                } else {
                    binding.tvTag2.setText(getString(R.string.None));
                    this.mTag2 = null;
                }
                binding.llTag2Holder.setVisibility(View.VISIBLE);
            } else {
                binding.llTag2Holder.setVisibility(View.GONE);
                this.mTag2 = null;
            }
            binding.llTag1Holder.setVisibility(View.VISIBLE);
        } else {
            binding.llTag1Holder.setVisibility(View.GONE);
            binding.llTag2Holder.setVisibility(View.GONE);
            this.mTag1 = null;
            this.mTag2 = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_save_delete, menu);
        if (mode == 3)
            menu.findItem(R.id.action_delete_new).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save_new:
                if (mode == 3) {
                    if (binding.tvActivity.getText().equals(getString(R.string.None))) {
                        Utils.showToastMsgShort(mContext, getString(R.string.select_activity));
                    } else if ((Helper.getSettings(mContext).getTag_level_check_per_report() > 0
                            && Helper.getSettings(mContext).isTag_enabled()) && !Helper.getSettings(mContext).isOne_tag_per_report()) {
                        if (Helper.getSettings(mContext).getTag_level_check_per_report() > 0 && (binding.tvTag1.getText()
                                .equals(getString(R.string.None)) || binding.tvTag1.getText() == "")) {
                            Utils.showToastMsgShort(mContext, getString(R.string.selecttagmissing) + ' ' + 1);
                        } else if (Helper.getSettings(mContext).getTag_level_check_per_report() == 1 && (binding.tvTag2.getText()
                                .equals(getString(R.string.None)) || binding.tvTag2.getText() == "")) {
                            Utils.showToastMsgShort(mContext, getString(R.string.selecttagmissing) + ' ' + 2);
                        } else {
                            InsertNewRow();
                        }
                    } else {
                        InsertNewRow();
                    }
                } else {
                    UpdateNewRow(row);
                }
                break;
            case R.id.action_delete_new:
                // An id above 0 means the server knows the row, so it is deleted remotely first
                // and only when online. Otherwise the row is deleted only locally.
                if (row.getId() > 0) {
                    if (NetworkUtils.isOnline(mContext)) {
                        DialogUtils.launchProgress(mContext, getString(R.string.deleting));
                        CustomerHttpClientCall.getApi(mContext)
                                .deleteTimeSheetRow(Preferences.getUserAuthorization(mContext),
                                        row.getId())
                                .enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        // The codes 200, 201 and 204 count as success. The other
                                        // branch shows the code and keeps the row, which the
                                        // server still holds.
                                        if (response.code() == 204 || response.code() == 200 || response.code() == 201) {
                                            // Local cleanup runs only after the server confirms
                                            // the delete: the row goes by local id, the report
                                            // total is recomputed, and the report status becomes 0
                                            // when the pull flag is 0 and 2 otherwise.
                                            declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                                            declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                                            if (declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash()) == 0)
                                                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 0);
                                            else
                                                declareeRepo.getReportRepo().updateReportStatus(timeSheet.getLocal_id(), 2);
                                            // Errors from closing the progress dialog are printed
                                            // and ignored so that the toast, navigation and event
                                            // still happen.
                                            try {
                                                DialogUtils.exitProgress();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Utils.showToastMsgShort(mContext, getString(R.string.row_deleted));
                                            getActivity().onBackPressed();
                                            EventBus.getDefault().post(new UpdateDataEvent());

                                        } else {
                                            Utils.showToastMsgShort(mContext, "Error " + response.code());
                                            try {
                                                DialogUtils.exitProgress();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Even though the row was kept, the screen closes and
                                            // listeners are told to refresh.
                                            getActivity().onBackPressed();
                                            EventBus.getDefault().post(new UpdateDataEvent());

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        try {
                                            DialogUtils.exitProgress();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Utils.showProxyError(mContext, t.getCause(), t.getMessage(), null);
                                    }
                                });
                    } else {
                        // Offline with a server id, only a toast appears and nothing is deleted.
                        Utils.showToastMsgShort(mContext, R.string.net_failed);

                    }
                } else {
                    // The row never reached the server, so it is removed at once. The report is
                    // updated through updateTimeSheet with the same 0-or-2 rule used by the server
                    // path.
                    declareeRepo.getRowTableRepo().deleteTimesheet(row.getLocalId());
                    declareeRepo.getReportRepo().updateTotal(timeSheet.getLocal_id());
                    if (declareeRepo.getReportRepo().getTimesheetPullFlag(timeSheet.getLocal_id(), timeSheet.getHash()) == 0)
                        declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 0);
                    else
                        declareeRepo.getReportRepo().updateTimeSheet(timeSheet, 2);

                    getActivity().onBackPressed();
                    EventBus.getDefault().post(new UpdateDataEvent());
                }
                break;

        }
        // Whatever was handled above, the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares against the report's other rows, skipping this one by local id. A row with the same
     * activity id counts as a duplicate when the check level is 0 or below; otherwise the tags
     * decide. rowActivity and each stored row's activity must be non-null to reach the id
     * comparison.
     */
    private void UpdateNewRow(TimeSheetRow row) {
        boolean isDuplicate = false;
        rows = declareeRepo.getRowTableRepo().getRows(timeSheet.getLocal_id());
        if (rows != null && rows.size() > 0) {
            for (TimeSheetRow r : rows) {
                if (!row.getLocalId().equals(r.getLocalId())) {
                    if (r.getActivity().getId().equals(rowActivity.getId())) {
                        if (Helper.getSettings(mContext).getTag_level_check_per_report() <= 0) {
                            isDuplicate = true;
                            break;
                        }

                        // matching tags, or no tag1 on either row, means a duplicate
                        if ((mTag1 != null && mTag1.getId() != null) ? (r.getTag1() != null && r.getTag1().getId().equals(mTag1.getId()) && (mTag2 == null || (r.getTag2() != null && r.getTag2().getId().equals(mTag2.getId()))))
                            : (mTag1 == null && r.getTag1() == null)) {
                            isDuplicate = true;
                            break;
                        }
                    }
                }
            }
        }
        // Only a non-duplicate writes the current picks into the row, overwriting its old tags and
        // activity.
        if (!isDuplicate) {
            if (mTag1 != null)
                row.setTag1(mTag1);
            else
                row.setTag1(null);

            if (mTag2 != null)
                row.setTag2(mTag2);
            else
                row.setTag2(null);

            if (rowActivity != null)
                row.setActivity(rowActivity);
            else
                row.setActivity(null);

            // A sync status of 0 is saved with status 0. Otherwise the report's server and local
            // ids are attached and the row is saved with status 2.
            if (row.getSyncStatus() == 0)
                declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(row, Preferences.getSelectedOrganization(mContext), 0);
            else {
                row.setReportServerId(timeSheet.getId());
                row.setReportLocalId(timeSheet.getLocal_id());
                declareeRepo.getRowTableRepo().insertOrUpdateTimeSheetRow(row, Preferences.getSelectedOrganization(mContext), 2);
            }
            EventBus.getDefault().post(new UpdateDataEvent());
            getActivity().onBackPressed();

        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.already_row));
        }
    }

    /**
     * Needs an activity with an id; otherwise the select-activity toast is shown. The new row has
     * no local id yet, so every stored row of the report is compared.
     */
    private void InsertNewRow() {
        if (rowActivity != null && rowActivity.getId() != null) {
            boolean isDuplicate = false;
            rows = declareeRepo.getRowTableRepo().getRows(timeSheet.getLocal_id());
            if (rows != null && rows.size() > 0) {
                for (TimeSheetRow r : rows) {
                    if (r.getActivity().getId().equals(rowActivity.getId())) {
                        // This also treats a same-activity row as a duplicate when tags are
                        // disabled, which UpdateNewRow does not check.
                        if (Helper.getSettings(mContext).getTag_level_check_per_report() <= 0
                                || !Helper.getSettings(mContext).isTag_enabled()) {
                            isDuplicate = true;
                            break;
                        }

                        // the same tags on the same activity mean a duplicate
                        if (mTag1 != null && r.getTag1() != null && mTag1.getId() != null
                                && r.getTag1().getId().equals(mTag1.getId())
                                && (mTag2 == null || (r.getTag2() != null && r.getTag2().getId().equals(mTag2.getId())))) {
                            isDuplicate = true;
                            break;
                        }
                    }
                }
            }
            if (!isDuplicate) {
                long id = -1;
                // A fresh row replaces the field; tags are stored only when the check level is
                // above 0 and tags are enabled, and are cleared otherwise.
                row = new TimeSheetRow();
                if (Helper.getSettings(mContext).getTag_level_check_per_report() > 0
                        && Helper.getSettings(mContext).isTag_enabled()) {
                    row.setTag1(mTag1);
                    row.setTag2(mTag2);
                } else {
                    row.setTag1(null);
                    row.setTag2(null);
                }
                row.setActivity(rowActivity);
                // The hash is "AND-" followed by a random UUID, for example AND-3f2a…, so each new
                // row gets a distinct hash.
                String localId = "AND" + "-" + UUID.randomUUID().toString();
                row.setHash(localId);
                row.setReportLocalId(timeSheet.getLocal_id());
                // A report with no server id (0 or below) leaves the row's report server id unset,
                // and only the local link is stored.
                if (timeSheet.getId() > 0) {
                    row.setReportServerId(timeSheet.getId());

                }
                // When the repo returns -1 the screen stays open and no message is shown.
                id = DeclareeRepo.getInstance().getRowTableRepo().insertOrUpdateTimeSheetRow(row, Preferences.getSelectedOrganization(mContext), 0);
                if (id != -1) {
                    // The bill count is raised only on this in-memory report object.
                    // reportServiceCallCount is set on MainActivity's static field before
                    // listeners are notified and the screen closes.
                    timeSheet.setBillCount(timeSheet.getBillCount() + 1);
                    MainActivity.reportServiceCallCount = 1;
                    EventBus.getDefault().post(new UpdateDataEvent());
                    getActivity().onBackPressed();
                }
            } else {
                Utils.showToastMsgShort(mContext, getString(R.string.already_row));
            }

        } else {
            Utils.showToastMsgShort(mContext, getString(R.string.select_activity));
        }
    }

}
