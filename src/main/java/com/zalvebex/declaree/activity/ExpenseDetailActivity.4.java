package com.zalvebex.declaree.activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.DeleteResponse;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;
import java.util.Currency;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one expense and handles switching to edit mode, saving, splitting and deleting it.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private DeclareeRepo declareeRepo;
    private boolean canEdit;
    /**
     * Static fields outlive this activity and are shared with other screens, including the split
     * screen, so they are reset here rather than per instance.
     */
    public static ArrayList<Expense> splittedExpense;
    public static boolean edit = false;
    private TextView tv_tag1, tv_tag2, tv_tag3, tv_report, tv_tag1_title, tv_tag2_title, tv_tag3_title;
    private LinearLayout ll_tag1Holder, ll_tag2Holder, ll_tag3Holder, ll_reportHolder;
    private EditText et_description;
    private Settings mSetting;
    private Report mReport;
    private ImageView  img_info_tag1, img_info_tag2, img_info_tag3;
    private Context context;
    private String mTag1Title;
    private String mTag2Title;
    private String mTag3Title;
    private Tags mTag1temp, mTag2temp;
    private Tags mTag1, mTag2, mTag3;
    private Organization mOrganization;
    private Expense mExpenseDetail;
    private Expense mExpense; // this is the expense that is used in edit mode.
    private ArrayList<BillVats> mBillVats;
    private Categories mCategories;
    private Currency currency;
    public static ArrayList<Expense> mOriginalExpenseList = new ArrayList<>();
    public int mode;
    private DeclareeApi declareeApi;
    private long expenseLocalId;
    private long mLastClickTime = 0;

    private void setupReports(Report report) {

        // In legacy mode the report row is hidden and neither mReport nor mExpense is touched.
        if (!mSetting.isLegacy_mode()) {
            if (report == null) {
                tv_report.setText(getString(R.string.None));
                mReport = null;
                // Whether or not a report is passed, the edited expense's own report fields are
                // reset to null and 0. The choice is held only in mReport.
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            } else {
                String name = report.getName();
                // A null name and an empty name show different placeholder texts. Only a non-empty
                // name is shown as it is.
                if (name == null) {
                    tv_report.setText(getString(R.string.smart_report));
                } else {
                    if (name.equals("")) {
                        tv_report.setText(getString(R.string.auto_name));
                    } else {
                        tv_report.setText(name);
                    }
                }
                mReport = report;
                if (mExpense != null) {
                    mExpense.setReport(null);
                    mExpense.setReportId(0L);
                    mExpense.setLocalReportId(0L);
                }
            }
            ll_reportHolder.setVisibility(View.VISIBLE);
        } else {
            ll_reportHolder.setVisibility(View.GONE);
        }
    }

    private void setupTags(Tags tag2Child, Tags tag3Child, Tags tag3Child2) {
        // && binds tighter than ||, so the message shows when either the level-one or the
        // level-two selection is non-null and requires proof.
        if (tag2Child != null && tag2Child.isProof_required() || tag3Child != null && tag3Child.isProof_required()) {
            Helper.showMessage(findViewById(R.id.show_msg), getText(R.string.proof_req_msg), 1);
        }
        Organization org = mOrganization;
        long org_tagsCount = org.getTags_count();
        long tagsCount = DeclareeRepo.getInstance().getTagsRepo().getTagsLevelCount(Preferences.getSelectedOrganization(context), 0);
        ArrayList<Tags> tags = declareeRepo.getTagsRepo().getAllTags(Preferences.getSelectedOrganization(context), 0L, true);
        // Level one is shown only when tags are enabled, the root list here is non-empty, and
        // either the organization reports at least 600 tags or local storage has level-0 tags.
        if (mSetting.isTag_enabled() && (org_tagsCount >= 600L || tagsCount > 0) && tags != null && tags.size() > 0) {
            ll_tag1Holder.setVisibility(View.VISIBLE);
            mTag1Title = Utils.getTagTitle(org, Constants.TAGLEVEL1);
            tv_tag1_title.setText(mTag1Title);
            if (tag2Child != null) {
                tv_tag1.setText(tag2Child.getName());
                // The level-one selection is kept in mTag1temp. mTag1 is only ever cleared in this
                // method.
                mTag1temp = tag2Child;
                if (tag2Child.getExplanation() == null || tag2Child.getExplanation().equals("")) {
                    img_info_tag1.setVisibility(View.GONE);
                } else {
                    img_info_tag1.setVisibility(View.VISIBLE);
                }
            } else {
                img_info_tag1.setVisibility(View.GONE);
                tv_tag1.setText(getString(R.string.None));
                mTag1 = null;
            }
            // Level two appears only when the level-one choice has children and the organization
            // defines more than one tag level.
            if (tag2Child != null && tag2Child.isHas_children() && org.getTag_levels().size() > 1) {
                ll_tag1Holder.setVisibility(View.VISIBLE);
                mTag2Title = Utils.getTagTitle(org, Constants.TAGLEVEL2);
                tv_tag2_title.setText(mTag2Title);
                if (tag3Child != null) {
                    tv_tag2.setText(tag3Child.getName());
                    mTag2temp = tag3Child;
                    if (tag3Child.getExplanation() == null || tag3Child.getExplanation().equals("")) {
                        img_info_tag2.setVisibility(View.GONE);
                    } else {
                        img_info_tag2.setVisibility(View.VISIBLE);
                    }
                } else {
                    img_info_tag2.setVisibility(View.GONE);
                    tv_tag2.setText(getString(R.string.None));
                    mTag2 = null;
                }
                ll_tag2Holder.setVisibility(View.VISIBLE);
                // Level three needs the same pair of conditions one step deeper: the level-two
                // choice has children and there are more than two levels.
                if (tag3Child != null && tag3Child.isHas_children() && org.getTag_levels().size() > 2) {
                    mTag3Title = Utils.getTagTitle(org, Constants.TAGLEVEL3);
                    tv_tag3_title.setText(mTag3Title);
                    if (tag3Child2 != null) {
                        if (tag3Child2.getExplanation() != null && !tag3Child2.getExplanation().equals("")) {
                            img_info_tag3.setVisibility(View.VISIBLE);
                        } else {
                            img_info_tag3.setVisibility(View.GONE);
                        }
                        tv_tag3.setText(tag3Child2.getName());
                    } else {
                        img_info_tag3.setVisibility(View.GONE);
                        tv_tag3.setText(getString(R.string.None));
                        mTag3 = null;
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                    ll_tag3Holder.setEnabled(true);
                } else {
                    ll_tag3Holder.setVisibility(View.GONE);
                    mTag3 = null;
                }
            } else {
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
                mTag2 = null;
                mTag3 = null;
            }
        } else {
            // If level one is hidden, all three levels are hidden and their tags cleared, so no
            // deeper level can show alone.
            ll_tag1Holder.setVisibility(View.GONE);
            ll_tag2Holder.setVisibility(View.GONE);
            ll_tag3Holder.setVisibility(View.GONE);
            mTag1 = null;
            mTag3 = null;
            mTag2 = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
        if (canEdit) {
            menu.setGroupVisible(R.id.expense_group, true);
        } else {
            menu.setGroupVisible(R.id.expense_group, false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Utils.crashlyticsLog("Expense edit option");
                switchToEditMode();
                break;
            case R.id.action_delete:
                Utils.crashlyticsLog("Expense deleteVatsCategoryMapping option");
                // Expenses in a report paid by business or corporate credit card cannot be
                // deleted. The same rule hides the delete item in onPrepareOptionsMenu.
                if (mReport != null && mReport.getPayment_method() != null && (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD ||
                        mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD)) {
                    Utils.showToastMsgShort(context, getString(R.string.cant_rem_exp_payme));
                } else {
                    // A pull flag of 0 shows the unsynced-data warning first. Otherwise the plain
                    // delete confirmation is shown.
                    if (mExpenseDetail.getPull_flag() == 0) {
                        showUnsyncDataWarningDialog();
                    } else {
                        deleteDialog();
                    }
                }
                break;
            case R.id.action_save:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {

                    mLastClickTime = SystemClock.elapsedRealtime();
                    break;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Utils.crashlyticsLog("Expense save option");
                // Both validations must pass before the report limit check. Only then is the save
                // run on the thread pool.
                if (doValidation() && validateCustomField()) {
                    if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting)) {
                        InsertOrUpdateExpenseInDatabase insertOrUpdateExpenseInDatabase = new InsertOrUpdateExpenseInDatabase();
                        insertOrUpdateExpenseInDatabase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else {
                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                    }
                }
                break;
            case R.id.action_split:
                // Mode 1 switches to edit mode before the split screen opens.
                if (mode == 1) {

                    switchToEditMode();
                }
                Utils.crashlyticsLog("Expense split option");
                Intent intent = new Intent(this, ActSplitExpense.class);
                intent.putExtra("EXPENSE_ID", expenseLocalId);
                // An existing split list only has its first entry refreshed with the current
                // description and amount. Otherwise a one-entry list is built from the current
                // form values.
                if (splittedExpense != null && splittedExpense.size() > 0) {
                    if (et_description.getText() != null)
                        splittedExpense.get(0).setDescription(et_description.getText().toString());
                    splittedExpense.get(0).setAmount(obtainAmount());
                    splittedExpense.get(0).setValue(obtainAmount());
                    intent.putExtra("EXPENSE_LIST", 1);
                    mOriginalExpenseList = new ArrayList<>();
                    if (splittedExpense == null) splittedExpense = new ArrayList<>();
                    // A copy of the list is taken before the split screen opens, with request code
                    // 619.
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                } else {
                    splittedExpense = new ArrayList<>();
                    if (mExpenseDetail == null)
                        mExpenseDetail = new Expense();
                    if (et_description.getText() != null)
                        mExpenseDetail.setDescription(et_description.getText().toString());
                    if (mCategories != null)
                        mExpenseDetail.setCategory(mCategories);
                    if (mBillVats != null)
                        mExpenseDetail.setBill_vats(mBillVats);
                    mExpenseDetail.setAmount(obtainAmount());
                    mExpenseDetail.setValue(obtainAmount());
                    if (currency != null)
                        mExpenseDetail.setCurrency(currency.getCurrencyCode());
                    splittedExpense.add(mExpenseDetail);
                    mOriginalExpenseList = new ArrayList<>();
                    if (splittedExpense == null) splittedExpense = new ArrayList<>();
                    mOriginalExpenseList = Utils.getCopyOfExpenseArrayList(splittedExpense);
                    intent.putExtra("EXPENSE_LIST", 1);
                }
                startActivityForResult(intent, 619);
                break;
            case android.R.id.home:
                Utils.crashlyticsLog("Expense Back option");
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Edit mode replaces the whole menu with the save menu. Split is hidden for credit card
        // transactions in both modes.
        if (edit) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_save_expense, menu);
            MenuItem menuItem = menu.findItem(R.id.action_split);
            menuItem.setVisible(true);
            if (mExpenseDetail != null) {
                if (mExpenseDetail.getCredit_card_transaction()) {
                    menuItem.setVisible(false);
                }
            }

        } else {

            menu.clear();
            getMenuInflater().inflate(R.menu.menu_expense_detail, menu);
            if (canEdit) {
                menu.setGroupVisible(R.id.expense_group, true);
                MenuItem expense_delete = menu.findItem(R.id.action_delete);
                if (expense_delete != null) {
                    // Delete visibility follows canExpenseDelete() first, and the credit card
                    // payment rule can then hide it again.
                    expense_delete.setVisible(canExpenseDelete());
                    if (mReport != null && mReport.getPayment_method() != null && (mReport.getPayment_method().getType() == Constants.TYPE_BUSINESS_CREDIT_CARD ||
                            mReport.getPayment_method().getType() == Constants.TYPE_CORPORATE_CREDIT_CARD))
                        expense_delete.setVisible(false);
                }
            } else {
                menu.setGroupVisible(R.id.expense_group, false);
            }
            MenuItem menuItem = menu.findItem(R.id.action_split);
            if (mExpenseDetail != null) {
                if (mExpenseDetail.getCredit_card_transaction()) {
                    menuItem.setVisible(false);
                }
            }

        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void deleteExpense(long expense_id) {
        // Both branches require a connection. Offline, even a local-only expense is not deleted
        // and a snackbar is shown instead.
        if (NetworkUtils.isOnline(ExpenseDetailActivity.this)) {

            // The child is looked up by this expense's server id. When found, its report link is
            // cleared after the delete.
            Expense childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(expense_id);
            long childServerId = 0;
            if (childExpense != null) {
                childServerId = childExpense.getExpenseId();
            }
            DialogUtils.launchProgress(this, getString(R.string.Loading));
            // A positive id means the expense exists on the server, which must confirm the delete
            // first. Otherwise only local rows are changed.
            if (expense_id > 0) {
                // This copy is effectively final, so the anonymous callback can use it.
                long finalChildServerId = childServerId;
                declareeApi.deleteSpecificExpense(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), expense_id).
                        enqueue(new Callback<DeleteResponse>() {
                            @Override
                            public void onResponse(Call<DeleteResponse> call, Response<DeleteResponse> response) {

                                String errorMessage = "";

                                // Any status other than 200, 201 or 204 has its error body read,
                                // so the text can go into the server error log below.
                                if(response.code() != 200 && response.code() != 204 && response.code() != 201 && response != null) {
                                    try {
                                        errorMessage = response.errorBody().string();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Only 200 and 204 count as a successful delete. Any other status
                                // leaves the local data untouched and only logs the error.
                                if ((response.code() == 204) || (response.code() == 200)) {

                                    Utils.logLongEvent("Deleted_Expense", "ExpenseId", expense_id);
                                    // The expense row is marked as deleted, not removed. Its
                                    // resource mappings and resource rows are then removed
                                    // locally.
                                    deleteExpenseFromDb(expense_id);
                                    if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                                        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                                        for (Resources resources : mExpenseDetail.getResources()) {
                                            declareeRepo.getResourceRepo().deleteResourceByLocalId(resources.getLocalId());
                                        }
                                    }
                                    if (finalChildServerId > 0) {
                                        // The linked child keeps pull flag 0 if it was 0. Any
                                        // other value becomes 2 while its report id is cleared.
                                        int flag = childExpense.getPull_flag();
                                        if (flag != 0) {
                                            flag = 2;
                                        }
                                        declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), flag);
                                    }
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This static flag is set to 1 only after a delete succeeds,
                                    // just before the screen closes.
                                    TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                                    finish();

                                } else {
                                    try {
                                        DialogUtils.exitProgress();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    postErrorLogToServer(errorMessage, response.code(), expense_id);
                                }

                            }

                            @Override
                            public void onFailure(Call<DeleteResponse> call, Throwable t) {
                                try {
                                    DialogUtils.exitProgress();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                postErrorLogToServer(t.getMessage(), Constants.ERROR_FAILURE_INT, expense_id);
                            }
                        });
            } else {
                Utils.logLongEvent("Deleted_Expense", "ExpenseId", expense_id);
                deleteExpenseFromDb(expense_id);
                if (mExpenseDetail.getResources() != null && mExpenseDetail.getResources().size() > 0) {
                    declareeRepo.getResourceMappingRepo().deleteExpenseResourseMapping(mExpenseDetail.getExpenseLocalId());
                    for (Resources resources : mExpenseDetail.getResources()) {
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resources.getLocalId());
                    }
                }
                if (childServerId > 0) {
                    int flag = childExpense.getPull_flag();
                    if (flag != 0) {
                        flag = 2;
                    }
                    declareeRepo.getExpenseRepo().clearReportIdAndUpdate(childExpense.getExpenseId(), flag);
                }

                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                finish();
            }

        } else {
            Snackbar.make(findViewById(R.id.coordinator_layout3), getString(R.string.delete_expense), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void deleteExpenseFromDb(long id) {
        try {
            // Failures here are printed and swallowed, so the caller goes on to delete resources
            // and finish.
            declareeRepo.getExpenseRepo().markExpenseAsDeleted(id, Preferences.getSelectedOrganization(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean expenseCanEdit() {
        if (mExpenseDetail != null) {

            if (mExpenseDetail.getReport() != null) {
                // An attached report in state 1, 3, 4, 5 or 6 locks the expense, whatever the
                // expense's own status.
                return !(mExpenseDetail.getReport().getState() == 1 || mExpenseDetail.getReport().getState() == 6 ||
                        mExpenseDetail.getReport().getState() == 3 || mExpenseDetail.getReport().getState() == 4 ||
                        mExpenseDetail.getReport().getState() == 5);
            }
            else return mExpenseDetail.getStatus() == 1
                    || mExpenseDetail.getStatus() == 4
                    || mExpenseDetail.getStatus() == 6
                    || mExpenseDetail.getStatus() == 0;
        }
        // With no expense loaded, editing is allowed.
        return true;
    }
}
