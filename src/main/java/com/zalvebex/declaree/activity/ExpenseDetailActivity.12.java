package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.downloadResource.DownloadResource;
import com.zalvebex.declaree.downloadResource.DownloadThumbResources;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private DeclareeRepo declareeRepo;
    private ArrayList<Resources> resourceNameList;
    private ArrayList<Long> resourcesToBeDeleted;
    private Expense mExpense;
    private Report mReport, mPreviousReport;
    public int mode;
    private double amount;
    private Context context;
    private Settings mSetting;
    private boolean fromReport = false;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private RecyclerView rv_resourceList;
    private ArrayList<BillVats> mBillVats;
    public static ArrayList<Expense> splittedExpense;


    /**
     * It will save and update data.
     */
    public class InsertOrUpdateExpenseInDatabase extends AsyncTask<Void, Void, Long> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (resourcesToBeDeleted != null && resourcesToBeDeleted.size() > 0) {
                for (int i = 0; i < resourcesToBeDeleted.size(); i++) {
                    declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesToBeDeleted.get(i));
                }
            }
        }

        @Override
        protected Long doInBackground(Void... voids) {
            long affectedRows = 0;
            try {
                if (mode == 3) {
                    Expense newExpense = generateExpenseObject(new Expense());
                    newExpense.setResources(resourceNameList);
                    newExpense.setResources(resourceNameList);
                    ArrayList billVatsList = new ArrayList();
                    if(mBillVats!=null && mBillVats.size()>0){
                        int size = mBillVats.size();
                        for(int i=0;i<size;i++){
                            if(mBillVats.get(i).getVat()!=null){
                                // Each bill VAT takes the id of its selected VAT; entries without
                                // a VAT are kept unchanged.
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            billVatsList.add(mBillVats.get(i));
                        }
                    }
                    newExpense.setBill_vats(billVatsList);
                    if (newExpense.getReport() != null) {
                        newExpense.getReport().setPush_flag(2);
                    }
                    // A positive result is the new expense's local id, which is then used to read
                    // the saved expense back.
                    affectedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(newExpense, 0);
                    if (affectedRows > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        if (mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            // Report totals are written from the in-memory report: value 100, bill
                            // count 3 and amount 25 become 125 and 4.
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                        }
                        newExpense = declareeRepo.getExpenseRepo().getExpense(affectedRows);
                        saveCustomFieldValues(newExpense);
                    } else {
                        affectedRows = 0;
                    }
                } else {
                    // In edit mode the task returns the existing local id whether or not the
                    // update writes rows, so the screen closes on a finished edit.
                    affectedRows = mExpense.getExpenseLocalId();
                    long expId = declareeRepo.getExpenseRepo().getExpenseServerId(affectedRows);
                    Expense childExpense = null;
                    long chldExpUpdatedRows = 0;
                    // A child expense can only be found once this expense has a server id, so
                    // unsynced expenses skip the child update.
                    if (expId > 0) {
                        childExpense = declareeRepo.getExpenseRepo().getChildExpenseByParentServerId(expId);
                    }
                    if (childExpense != null) {
                        chldExpUpdatedRows = childExpense.getExpenseLocalId();
                    }
                    try {
                        // The expense's stored VAT mappings are removed before it is saved again
                        // with the current bill VAT list.
                        DeclareeRepo.getInstance().getBillVatMappingRepo().deleteExpenseVatMappingLocal(affectedRows);
                        // The child follows the parent's report: the chosen report's ids, -1 when
                        // smart reports are on and smart text is present, otherwise 0.
                        if (chldExpUpdatedRows > 0) {
                            if (mReport != null) {
                                childExpense.setLocalReportId(mReport.getLocal_id());
                                childExpense.setReportId(mReport.getId());
                                childExpense.setReport(mReport);
                            } else {
                                if (mSetting.isSmart_report_enabled() && isSmartText()) {
                                    childExpense.setLocalReportId(-1L);
                                    childExpense.setReportId(-1L);
                                } else {
                                    childExpense.setLocalReportId(0L);
                                    childExpense.setReportId(0L);
                                }
                            }
                            if (childExpense.getPull_flag() == 0) {
                                childExpense.setPull_flag(0);
                            } else {
                                childExpense.setPull_flag(2);
                            }
                            DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(childExpense, childExpense.getPull_flag());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Expense editedObject = generateExpenseObject(mExpense);
                    editedObject.setResources(resourceNameList);
                    ArrayList billVatsList = new ArrayList();
                    if(mBillVats!=null && mBillVats.size()>0){
                        int size = mBillVats.size();
                        for(int i=0;i<size;i++){
                            if(mBillVats.get(i).getVat()!=null){
                                mBillVats.get(i).setVatsVatId(mBillVats.get(i).getVat().getVatsId());
                            }
                            billVatsList.add(mBillVats.get(i));
                        }
                    }
                    editedObject.setBill_vats(billVatsList);
                    long editedRows;
                    // A pull flag of 0 is kept; any other value is saved as 2.
                    if (editedObject.getPull_flag() == 0) {
                        editedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(editedObject, 0);
                    } else {
                        editedRows = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(editedObject, 2);
                    }
                    Log.e("load Expenses", "========>updated");
                    if (editedRows > 0) {
                        TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                        // The expense moved between two different reports: the new report gains
                        // the amount and one bill, the old one loses both. With old 200/5, new
                        // 50/1 and amount 30, they become 170/4 and 80/2.
                        if (mPreviousReport != null && mReport != null && (mPreviousReport.getLocal_id().longValue() != mReport.getLocal_id().longValue())) {
                            Utils.updateReportStatusByLocalId(mPreviousReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mPreviousReport.getLocal_id(), mPreviousReport.getValue()-amount,mPreviousReport.getBillCount()-1);
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                        }
                        // The expense had no report before and now has one, so only the new
                        // report's total and count go up.
                        if (mPreviousReport == null && mReport != null) {
                            Utils.updateReportStatusByLocalId(mReport.getLocal_id());
                            DeclareeRepo.getInstance().getReportRepo().updateReportAmount(mReport.getLocal_id(), mReport.getValue()+amount,mReport.getBillCount()+1);
                        }
                        saveCustomFieldValues(mExpense);

                    }

                }

                if (mExpense != null) {
                    /**
                     * Remember the expense for removal from the earlier report if it was moved out of it
                     */
                    if (mPreviousReport != null && mExpense.getExpenseId() != 0 && mPreviousReport.getId() != 0) {
                        ArrayList<Long> expensesToDelete = new ArrayList<>();
                        if (mReport != null && (mPreviousReport.getId().longValue() != mReport.getId().longValue())) {
                            expensesToDelete.add(mExpense.getExpenseLocalId());
                        } else if (mPreviousReport != null && mReport == null) {
                            expensesToDelete.add(mExpense.getExpenseLocalId());
                        }
                        if (expensesToDelete.size() != 0) {
                            Preferences.saveExpensesToDel(context, mPreviousReport.getId(), expensesToDelete);
                        }
                    }

                }
                // Split expenses are saved after the main expense, in both insert and edit mode.
                if(splittedExpense!=null && splittedExpense.size()>0){
                    saveSplitExpense(splittedExpense);
                }
                return affectedRows;
            } catch (Exception e) {
                e.printStackTrace();
                ErrorDialogs.showMaterialDialogError(context, getResources().getString(R.string.alert_title), getResources().getString(R.string.failed_to_save_expense));
                return 0L;
            }

        }

        @Override
        protected void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);

                if (fromReport) {
                    setResult(101);
                }

                // The activity closes only after a save with a positive id, so a failed save
                // leaves the screen open. Result code 101 is set either way when opened from a
                // report.
                if (aLong > 0) {
                    MainActivity.expenseServiceCallCount = 1;
                    TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                    finish();
                }
        }

    }



    public class LoadThumbnailResource extends AsyncTask<Void, Void, ArrayList<Resources>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //Check for permission.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            }
        }

        @Override
        protected ArrayList<Resources> doInBackground(Void... voids) {
            // Without an expense nothing is loaded and the current adapter stays in place.
            if (context != null && mExpense != null) {
                return declareeRepo.getResourceRepo().getExpenseResources(mExpense.getExpenseLocalId());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<Resources> resourceList) {
            super.onPostExecute(resourceList);
            if (resourceList != null) {
                resourceThumbnailAdapter = new ResourceThumbnailAdapter(resourceList, ExpenseDetailActivity.this);
                // A separate list with the same items is kept for saving, apart from the adapter's
                // list.
                resourceNameList = new ArrayList<>();
                resourceNameList.addAll(resourceList);
                rv_resourceList.setAdapter(resourceThumbnailAdapter);
                // Thumbnails and full files are fetched by two separate tasks over the same
                // resource list.
                new DownloadThumbResources(context, ExpenseDetailActivity.this).execute(resourceList);
                new DownloadResource(context).execute(resourceList);
            }
        }
    }
}
