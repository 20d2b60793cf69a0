package com.zalvebex.declaree.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.ExplanationDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private AlertDialog alertDialog;
    private Context context;
    private Report mReport;
    public int mode;
    private ArrayList<Resources> resourceNameList;
    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private File imageFile;
    public static File imageFileCamera = null;
    private int imageFrom = 0;

    private boolean validationStatus = true;
    private Expense mExpense;
    private Expense mExpenseDetail;
    private DeclareeRepo declareeRepo;
    public static ArrayList<Expense> splittedExpense;
    private ProgressBar image_progress;
    private Settings mSetting;

    /**
     * Only entries from index 1 onward are written here; index 0 is never touched by this method.
     * An empty or null list does nothing.
     */
    private void saveSplitExpense(ArrayList<Expense> splittedExpense) {

        if (splittedExpense == null || splittedExpense.size() <= 0)
            return;

        for (int i = 1; i < splittedExpense.size(); i++) {
            splittedExpense.get(i).setHash("AND-" + UUID.randomUUID().toString());
            splittedExpense.get(i).setPull_flag(0);
            // The id is cleared and a fresh "AND-" hash set just above, so each split entry does
            // not carry the source expense's identifiers into insertOrUpdate.
            splittedExpense.get(i).setExpenseId(0L);
            splittedExpense.get(i).setCreation_date(mExpenseDetail.getCreation_date());
            splittedExpense.get(i).setModified_date(mExpenseDetail.getModified_date());
            splittedExpense.get(i).setType(0);
            splittedExpense.get(i).setExpense_date(mExpenseDetail.getExpense_date());
            splittedExpense.get(i).setUser_id(mExpenseDetail.getUser_id());
            // Without a report on the source expense, both report ids are set to 0 and no Report
            // object is attached.
            if (mExpenseDetail.getReport() != null) {
                splittedExpense.get(i).setLocalReportId(mExpenseDetail.getReport().getLocal_id());
                splittedExpense.get(i).setReportId(mExpenseDetail.getReport().getId());
                splittedExpense.get(i).setReport(mExpenseDetail.getReport());
            } else {
                splittedExpense.get(i).setReportId(0L);
                splittedExpense.get(i).setLocalReportId(0L);
            }

            splittedExpense.get(i).setPaymentMethodId(mExpenseDetail.getPaymentMethodId());
            splittedExpense.get(i).setPayment_method(mExpenseDetail.getPayment_method());
            splittedExpense.get(i).setCountry(mExpenseDetail.getCountry());
            splittedExpense.get(i).setCountryName(mExpenseDetail.getCountryName());
            splittedExpense.get(i).setBillable(mExpenseDetail.isBillable());
            splittedExpense.get(i).setCurrency(mExpenseDetail.getCurrency());

            splittedExpense.get(i).setTag1(mExpenseDetail.getTag1());
            splittedExpense.get(i).setTag2(mExpenseDetail.getTag2());
            splittedExpense.get(i).setTag3(mExpenseDetail.getTag3());

            // Tag ids are copied only when the source has a positive id, so a split entry keeps
            // its own tag id when the source has none.
            if (mExpenseDetail.getTagId() > 0)
                splittedExpense.get(i).setTagId(mExpenseDetail.getTagId());

            if (mExpenseDetail.getTag2Id() > 0)
                splittedExpense.get(i).setTag2Id(mExpenseDetail.getTag2Id());

            if (mExpenseDetail.getTag3Id() > 0)
                splittedExpense.get(i).setTag3Id(mExpenseDetail.getTag3Id());

            // A split entry with a zero amount keeps no bill VAT lines.
            if(splittedExpense.get(i).getAmount().doubleValue() == 0.0){
                splittedExpense.get(i).setBill_vats(null);
            }

            splittedExpense.get(i).setOrganization_id(Preferences.getSelectedOrganization(context));
            // Every split entry gets the attachments of the current expense, passed through
            // getNewResourceForSplittedExpenses first.
            splittedExpense.get(i).setResources(getNewResourceForSplittedExpenses(resourceNameList));

            long expenseId = DeclareeRepo.getInstance().getExpenseRepo().insertOrUpdate(splittedExpense.get(i), 0);
            // The stored row is read back by the id insertOrUpdate returned, so custom field
            // values are saved against the stored expense.
            Expense db_expense = declareeRepo.getExpenseRepo().getExpense(expenseId);
            saveCustomFieldValues(db_expense);
        }
    }

    /**
     * The Resources objects are reset in place and are the same instances held in
     * resourceNameList. Each call gives them a new hash and clears both ids, so after several
     * calls they hold the hash from the last one. A null or empty input gives an empty list.
     */
    private ArrayList<Resources> getNewResourceForSplittedExpenses(ArrayList<Resources> resourceNameList) {

        ArrayList<Resources> resources = new ArrayList<>();
        if (resourceNameList != null && resourceNameList.size() > 0) {

            for (Resources resource : resourceNameList) {

                resource.setHash("AND-" + UUID.randomUUID().toString());
                resource.setLocalId(null);
                resource.setResourceId(null);

                resources.add(resource);
            }
        }

        return resources;
    }


    public void showValidationError(final Context context, String title, String
            message) {

        // Only one validation dialog at a time; a second call while one is showing is ignored.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // set title
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setCancelable(true);


        // set dialog message
        alertDialogBuilder
                .setMessage(message + "\n\n")
                .setPositiveButton(getString(R.string.save_as_draft), new DialogInterface.OnClickListener() {
                    // Save as draft clears validationStatus, then saves only if the report can
                    // still take the expense(s). Otherwise a toast shows the configured maximum
                    // per report.
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                        validationStatus = false;

                        if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting)) {

                            new InsertOrUpdateExpenseInDatabase().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {

                            Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                        }

                    }
                })
                .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // Choosing OK keeps validationStatus true and does not save.
                    public void onClick(DialogInterface dialog, int id) {

                        validationStatus = true;
                        dialog.dismiss();
                    }
                });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the set of expenses to test against the report limit in Utils.hasReportAddExpense.
     * The current expense is always included.
     */
    private boolean isExpenseAddInReport(Report mReport, Expense mExpense, ArrayList<Expense> splittedExpense, Settings mSetting) {

        boolean isExpenseAdded = true;
        ArrayList<Expense> allExpenses = new ArrayList<>();
        allExpenses.add(mExpense);

        // When mode is 3, every split entry is counted along with the current expense.
        if (mode == 3) {

            if (splittedExpense != null && splittedExpense.size() > 0)
                allExpenses.addAll(splittedExpense);

            if (!Utils.hasReportAddExpense(mReport, allExpenses, mSetting))
                isExpenseAdded = false;

        } else {

            // Otherwise split entries count only when there are two or more. The entry whose local
            // id equals the current expense's is skipped, so that expense is not counted twice.
            if (splittedExpense != null && splittedExpense.size() > 1) {

                for (Expense expense : splittedExpense) {

                    if (expense.getExpenseLocalId() != null && mExpense.getExpenseLocalId().longValue() == expense.getExpenseLocalId().longValue())
                        continue;

                    allExpenses.add(expense);
                }
            }

            if (!Utils.hasReportAddExpense(mReport, allExpenses, mSetting))
                isExpenseAdded = false;
        }

        return isExpenseAdded;
    }


    private void showMessageDialog(String title, String message) {

        MessageDialog alertDialog = new MessageDialog.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok))
                .build();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(alertDialog, "MessageDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved. If the activity is then recreated, the dialog may not come back.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showDialogExplanation(String explanation) {
        try {
            ExplanationDialog explanationDialog = ExplanationDialog.newInstance(explanation);
            explanationDialog.setCancelable(true);
            explanationDialog.show(getSupportFragmentManager(), "explanation");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    void onSyncSettingCompleted(SyncSettings syncSettings) {
    }

    protected void startCurrencyListActivity() {
    }

    @Override
    public void imageAdded() {
    }

    /**
     * Turns imageFile into a stored resource. doInBackground picks the file path, and
     * onPostExecute records the resource on the UI thread.
     */
    private class ImageProcessingAsyncTask extends AsyncTask<Integer, Void, String> {

        @Override
        protected void onPreExecute() {
            image_progress.setVisibility(View.VISIBLE);
            image_progress.getProgressDrawable().setColorFilter(android.graphics.Color.GREEN, PorterDuff.Mode.SRC_IN);
            image_progress.setIndeterminate(true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String path) {
            if (path != null) {
                File f = new File(path);
                String uuid = "AND-" + UUID.randomUUID().toString();
                Resources resource = new Resources();
                resource.setName(f.getName());

                Utils.crashlyticsLog("file name->"+f.getName());

                // The content type depends only on whether imageFile ends in ".pdf". Every other
                // accepted format is recorded as image/jpeg.
                if (imageFile != null && ".pdf".equalsIgnoreCase(FileUtils.getExtension(imageFile.toString()))) {
                    resource.setContent_type("application/pdf");
                } else {
                    resource.setContent_type("image/jpeg");
                }

                resource.setHeight(ImageHelper.height);
                resource.setWidth(ImageHelper.width);
                resource.setHash(uuid);
                resource.setSize(f.length());
                resource.setOrg_id(Preferences.getSelectedOrganization(context));
                resource.setUser_id(Preferences.getCurrentUser(context));

                // The resource is stored first so that the local id from the repository is set
                // before it reaches the list and the adapter.
                resource.setLocalId(declareeRepo.getResourceRepo().insertOrUpdateResource(resource));

                try {
                    resourceNameList.add(resource);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // New attachments are put at position 0, so the newest shows first.
                    resourceThumbnailAdapter.add(resource, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            image_progress.setVisibility(View.GONE);
            // The camera file reference is cleared after every run, whether or not a resource was
            // added.
            imageFileCamera = null;
            super.onPostExecute(path);
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Any exception while choosing the path shows the image error toast and returns null, so
         * onPostExecute adds nothing.
         */
        protected String doInBackground(Integer... strings) {
            try {
                return addImageInResourceList(strings[0]);
            } catch (Exception ex) {
                looperHandlerToast(R.string.error_image);
                return null;
            }
        }

        private String addImageInResourceList(int payMode) {
            Utils.crashlyticsLog("Image mode == " + payMode);

            try {
                if (imageFile != null && !TextUtils.isEmpty(imageFile.toString())) {
                    String absolutePath = FileUtils.getExtension(imageFile.toString());
                    // The extension test uses contains, so any extension holding one of these
                    // substrings passes. Errors here are only logged, and processing goes on.
                    if (!absolutePath.contains("jpg") && !absolutePath.contains("jpeg") && !absolutePath.contains("png") && !absolutePath.contains("img") && !absolutePath.contains("pdf")) {
                        looperHandlerToast(R.string.no_other_format);
                        return null;
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                Utils.crashlyticsLog("absolute path->" + e1.toString());
            }

            // maximum file size in KB (25 MB)
            int fileMaxSize = 25600;

            int filesize = 0;
            String savedFilePath = "";
            if (imageFile != null && imageFile.length() != 0) {
                Utils.crashlyticsLog("onactivity result addImageInResourceList: image not null and image length != 0->" + imageFile.getPath());
                // Size is in whole KB by integer division. For example, 1,500 bytes gives 1 KB,
                // and any file under 1,024 bytes gives 0 and takes the zero-size branch below.
                filesize = Integer.parseInt(String.valueOf((imageFile.length() / 1024)));
            } else
                Utils.crashlyticsLog("onactivity addImageInResourceList: image null and image length == 0");
            try {

                if (imageFile == null || !imageFile.exists()) {
                    looperHandlerToast(R.string.file_path_error);
                    Utils.crashlyticsLog("IMAGE PATH ERROR Expense->" + imageFile.getPath());

                    try {
                        Utils.crashlyticsLog("Image file didn't exists at location AbsolutePath=" + imageFile.getAbsolutePath() + " Path=" + imageFile.getPath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                Utils.crashlyticsLog("Resource Error : " + ex.getMessage());
            }

            if (imageFile != null)
                Utils.crashlyticsLog("onactivity addImageInResourceList: " + imageFile.getPath());
            else
                Utils.crashlyticsLog("addImageInResourceList: image null ");


            if (filesize > fileMaxSize) {
                try {
                    looperHandlerToast(R.string.file_large);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.crashlyticsLog("Large File: " + e.getMessage());
                }
                return null;
            } else if (filesize == 0) {

                // A zero-size file is rejected for any payMode other than 1; the custom camera is
                // enabled before the toast. With payMode 1 the raw absolute path is kept instead.
                if (payMode != 1) {
                    try {
                        Utils.EnableCustomCamera(context);
                        looperHandlerToast(R.string.file_zero);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    return null;
                } else {
                    try {
                        if (imageFile != null) {
                            savedFilePath = imageFile.getAbsolutePath();
                            Utils.crashlyticsLog("addImageInResourceList: onactivity a->" + savedFilePath);
                        } else {
                            Utils.EnableCustomCamera(context);
                            looperHandlerToast(R.string.file_zero);
                        }
                    } catch (Exception e) {
                        Utils.EnableCustomCamera(context);
                        looperHandlerToast(R.string.file_zero);
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        return null;
                    }
                }
            }

            if (imageFile == null) {

                try {
                    looperHandlerToast(R.string.download_to_phone);
                    Utils.crashlyticsLog("imageFile == null");
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return null;

            } else if (payMode == 1) {
                try {
                    savedFilePath = imageFile.getAbsolutePath();
                    Utils.crashlyticsLog("addImageInResourceList: onactivity b->" + savedFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return null;
                }
            } else {

                try {

                    // checkFile gets false only when imageFrom is 2000, and true otherwise.
                    if (imageFrom == 2000) {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
                    } else {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
                    }

                    Utils.crashlyticsLog("addImageInResourceList: onactivity c->" + savedFilePath);

                } catch (Exception e) {

                    // If checkFile throws, the unprocessed absolute path is returned at once. It
                    // is still empty if getting that path also failed.
                    try {
                        savedFilePath = imageFile.getAbsolutePath();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return savedFilePath;
                }

            }

            // When no path was chosen yet, this tries the raw absolute path first and then
            // checkFile again. It returns null only if both give an empty path.
            if (TextUtils.isEmpty(savedFilePath)) {

                try {
                    savedFilePath = imageFile.getAbsolutePath();
                    Utils.crashlyticsLog("addImageInResourceList: onactivity d->" + savedFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return null;
                }

                if (TextUtils.isEmpty(savedFilePath)) {

                    if (imageFrom == 2000) {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, false, context);
                    } else {
                        savedFilePath = ImageHelper.checkFile(ExpenseDetailActivity.this, imageFile, true, context);
                    }
                }

                if (TextUtils.isEmpty(savedFilePath)) {

                    // Only on the device model Utils.isOnePlus6T matches does the user get the
                    // offer to switch to the custom camera; elsewhere a corrupt-file toast is
                    // shown.
                    if (Utils.isOnePlus6T()) {
                        enableCustomCamera(context, "Possible Camera Error", "This might be a camera error. Do you want to enable custom camera. You can disable it in settings later if any issue.");
                    } else {
                        looperHandlerToast(R.string.File_corrupt);
                    }

                    Utils.crashlyticsLog("Camera issue file path null");

                    return null;
                } else
                    return savedFilePath;
            } else
                return savedFilePath;
        }
    }

    public void enableCustomCamera(Context context, String title, String message) {

        // A null context falls back to Utils.context so the dialog can still be built.
        if (context == null)
            context = Utils.context;

        final Context finalContext = context;
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message).setTitle(title);

        // Below API 17 no buttons are set, so the dialog can only be closed by other means.
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Accepting stores 1 as the custom camera preference; cancelling changes
                    // nothing.
                    Preferences.setCustom_camera(finalContext, 1);

                    dialogInterface.dismiss();
                }
            });

            builder.setCancelable(true);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }

        // This is called from doInBackground, so showing the dialog is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                builder.create().show();
            }
        });
    }

    public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

        @Override
        protected Location doInBackground(Location... p) {
            return p[0];
        }

        @Override
        protected void onPostExecute(Location address) {
            getAddress(address.getLatitude(), address.getLongitude());
        }
    }

    @Override
    public void imgSaveError() {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
