package com.zalvebex.declaree.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.CustomFieldValue;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements
       AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener,
        DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface,
        MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    private Context context;
    public static ArrayList<Expense> splittedExpense;
    private Expense mExpense;
    private Report mReport;
    private long expenseLocalId;
    private ArrayList<Resources> resourceNameList;
    private Expense mExpenseDetail;
    private Settings mSetting;
    public int mode;
    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private DeclareeRepo declareeRepo;
    private Location mGPSLocation = null;
    private GoogleApiClient mGoogleApiClient;
    private boolean liveCurrentLocation = false;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private int once = 0;
    private LinearLayout mll_countryHolder;
    private boolean validationStatus = true;
    private HashMap<Long, String> customeFieldValue;
    private boolean countryAlreadySet = false;
    private String countryNameShort;
    private List<CustomField> customFields;
    private Categories mCategories;
    private TextView tv_report;
    TextView barcodeView;
    /**
     * Adds the field to customFields and seeds customeFieldValue for it. An entry already in the
     * map always wins, so values entered on screen survive a rebuild. Type 1 values are held as
     * Gson JSON of CustomFieldOptions, and other types as plain text.
     */
    private void addCustomField(CustomField field) {
        customFields.add(field);
        CustomFieldValue value = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(field.getServerId(), expenseLocalId);
        if (field.getType() == 1) {
            if (value!=null) {
                // A value the user already entered takes precedence over the stored value.
                if(!customeFieldValue.containsKey(field.getServerId())) {
                    putCustomFieldOptionValue(field.getServerId(), value.getOption());
                }

            } else if (!customeFieldValue.containsKey(field.getServerId()) && field.getDefault_option() != null && field.getDefault_option().getServerId() > 0) {
                // The default option is used only when nothing is stored or entered and its server
                // id is above 0.
                putCustomFieldOptionValue(field.getServerId(), field.getDefault_option());
            }
            // Child fields depend on the selected option, so they are looked up only after the
            // parent's value is settled.
            CustomFieldOptions options = getCustomFieldOptionValue(field.getServerId());
            if (options != null) {
                CustomFieldRepo customFieldRepo = declareeRepo.getCustomFieldRepo();
                // This local list shadows the customFields field. The recursive calls append to
                // the field, depth-first, right after their parent. A category id of 0 is passed
                // when no category is set.
                List<CustomField> customFields = customFieldRepo.getchildFieldsCategory(Preferences.getSelectedOrganization(context), 1, field.getServerId(), options
                        , mCategories != null ? mCategories.getId() : 0);
                if (customFields != null) {
                    for (int i = 0; i < customFields.size(); i++) {
                        CustomField customField1 = customFields.get(i);
                        // A child option field with no options is left out, together with its own
                        // children.
                        if (customField1.getType() == 1){
                            if (customField1.getOptions() != null && customField1.getOptions().size() > 0){
                                addCustomField(customField1);
                            }
                        }
                        else {
                            addCustomField(customField1);
                        }
                    }
                }
            }
        } else {
            if (value != null && value.getValue() != null) {
                if(!customeFieldValue.containsKey(field.getServerId())) {
                    customeFieldValue.put(field.getServerId(), value.getValue());
                }
            } else if (mode != 3) {
                if (!customeFieldValue.containsKey(field.getServerId())) {
                    customeFieldValue.put(field.getServerId(), "");
                }
                else{
                    customeFieldValue.put(field.getServerId(), customeFieldValue.get(field.getServerId()));
                }
            } else if (!customeFieldValue.containsKey(field.getServerId()) && !TextUtils.isEmpty(field.getValue())) {
                customeFieldValue.put(field.getServerId(), field.getValue());
            }
        }
    }
    /**
     * Removes the entries of parentId's child fields so the next addCustomField seeds them again
     * from stored values or defaults. Only the ids returned by getChildFieldIds are removed.
     */
    public void resetChildValue(Long parentId){

        List<Long> fieldList = DeclareeRepo.getInstance().getCustomFieldRepo().getChildFieldIds(Preferences.getSelectedOrganization(context), 1, parentId);
        Log.d(TAG, "before resetChildValue: " + customeFieldValue.toString());
        if (fieldList != null){
            for (int i = 0; i < fieldList.size() ; i++){
                customeFieldValue.remove(fieldList.get(i));
                Log.d(TAG, "remove resetChildValue:  -- "+fieldList.get(i));
            }
        }
        Log.d(TAG, "after resetChildValue: " + customeFieldValue.toString());

    }
    /**
     * Gson writes a null options object as the text "null", which reads back as null in
     * getCustomFieldOptionValue.
     */
    public void putCustomFieldOptionValue(long field_id, CustomFieldOptions options) {
        Gson gson = new Gson();
        String json = gson.toJson(options);
        customeFieldValue.put(field_id, json);
        Log.d(TAG, "putCustomFieldOptionValue: " + customeFieldValue.toString());
    }

    /**
     * Returns null when the field has no entry. An entry of "" also parses to null with Gson.
     */
    public CustomFieldOptions getCustomFieldOptionValue(long field_id) {
        if (customeFieldValue.containsKey(field_id)) {
            Gson gson = new Gson();
            return gson.fromJson(customeFieldValue.get(field_id), CustomFieldOptions.class);
        }
        return null;
    }

    /**
     * Deletes every value of the expense first, then writes one row per field in customFields. If
     * the delete throws, the exception is printed and the writes still go ahead. Only types 0 and
     * 1 are written.
     */
    public void saveCustomFieldValues(Expense expense) {
        try {
            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(expense.getExpenseLocalId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (CustomField customField : customFields) {
            // Stays null when the map has no entry for the field, and a type 0 row is then written
            // with a null value.
            String inputValue = "";
            if (customField != null && customField.getServerId() != null) {
                inputValue = customeFieldValue.get(customField.getServerId());
            }
            if (inputValue != null && inputValue.length() > 0) {
                inputValue = inputValue.trim();
            }
            // The lookup uses the activity's expenseLocalId. When it equals the passed expense's
            // id, the delete above means nothing is found and a new value is built.
            CustomFieldValue value = DeclareeRepo.getInstance().getCustomFieldValueRepo().getCustomFieldValue(customField.getServerId(), expenseLocalId);

            switch (customField.getType()) {
                case 0:
                    if (value == null) {
                        value = new CustomFieldValue();
                        value.setField_id(customField.getServerId());
                        value.setValue(inputValue);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        value.setValue(inputValue);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
                case 1:
                    // Empty or missing input parses to a null option, which is stored as is.
                    CustomFieldOptions customFieldOptions = new Gson().fromJson(inputValue, CustomFieldOptions.class);
                    if (value == null) {
                        value = new CustomFieldValue();
                        value.setField_id(customField.getServerId());
                        value.setOption(customFieldOptions);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    } else {
                        value.setOption(customFieldOptions);
                        DeclareeRepo.getInstance().getCustomFieldValueRepo().insertOrReplaceExpenseFieldValue(value, expense.getExpenseLocalId(), expense.getExpenseId());
                    }
                    break;
            }

        }
    }

    /**
     * Checks every field and keeps only the last one that fails. That field and its kind of
     * failure (required or pattern) decide the single dialog shown. Returns false if any field
     * failed.
     */
    public boolean validateCustomField() {
        boolean validated = true;
        boolean required_validated = true;
        CustomField erroredField = null;
        if (customFields != null && customFields.size() > 0) {
            for (CustomField customField : customFields) {
                if (customField != null) {
                    String inputValue = "";
                    if (customField != null && customField.getServerId() != null) {
                        inputValue = customeFieldValue.get(customField.getServerId());
                    }
                    if (inputValue != null && inputValue.length() > 0) {
                        inputValue = inputValue.trim();
                    }
                    switch (customField.getType()) {
                        case 0:
                            if (customField.isRequired()) {
                                // The value was trimmed above, so whitespace-only input counts as
                                // empty.
                                if (TextUtils.isEmpty(inputValue) || inputValue.length() < 1) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                            }
                            // The pattern is checked only on non-empty text. String.matches needs
                            // the whole text to match, so "ab12" fails "[a-z]+".
                            if (inputValue != null && !inputValue.equals("")) {
                                if (!TextUtils.isEmpty(customField.getRegex()) && !inputValue.matches(customField.getRegex())) {
                                    validated = false;
                                    required_validated = false;
                                    erroredField = customField;
                                }
                            }
                            break;
                        case 1:
                            // A required option field fails when there is no JSON or the option's
                            // server id is 0.
                            CustomFieldOptions customFieldOptions = new Gson().fromJson(inputValue, CustomFieldOptions.class);
                            if (customField.isRequired()) {
                                if (TextUtils.isEmpty(inputValue)) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                                if (customFieldOptions == null || customFieldOptions.getServerId() == 0) {
                                    validated = false;
                                    required_validated = true;
                                    erroredField = customField;
                                }
                            }
                            try {
                                // For option fields, the regex text is compared as a literal
                                // string to the option's value, not used as a pattern.
                                if (customFieldOptions != null && customFieldOptions.getValue() != null && customField.getRegex() != null && !TextUtils.isEmpty(customField.getRegex())) {
                                    if (!customFieldOptions.getValue().equals(customField.getRegex())) {
                                        validated = false;
                                        required_validated = false;
                                        erroredField = customField;
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }
        if (!validated && erroredField != null) {
            showExpenseIncompleteDialog(erroredField, required_validated);
        }
        return validated;
    }

    /**
     * required_validated true gives the "empty" message, and false gives the "invalid" one. Either
     * way, validationStatus is set to false.
     */
    public void showExpenseIncompleteDialog(CustomField customField,boolean required_validated) {
        validationStatus = false;
        String msg = "";
        if (required_validated){
            msg = String.format(getString(R.string.custom_empty), customField.getName());
        }
        else {
            msg = String.format(getString(R.string.invalid_custom), customField.getName());
        }
        showValidationError(this,getString(R.string.plz_enter_value_for),msg);
    }

    /**
     * Provide an Intent with MIME type selection
     *
     * @return Intent with file mime type
     */
    private Intent getFileChooserIntent() {
        String[] mimeTypes = {"image/*", "application/pdf", "img"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            StringBuilder mimeTypeString = new StringBuilder();
            for (int i = 0; i < mimeTypes.length; i++) {
                mimeTypeString.append(mimeTypes[i]).append("|");
            }
            intent.setType(mimeTypeString.substring(0, mimeTypeString.length() - 1));
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Only mode 3 passes resourceNameList to deleteUnusedResources. Utils.LOCK is reset to 0
        // in every mode.
        if (mode == 3)
            Utils.deleteUnusedResources(mode, resourceNameList);

        Utils.LOCK = 0;
        super.onBackPressed();
    }

    /**
     * Folders are created only when both read and write are granted. mkdir makes one level, so
     * "Declaree" must be created before its subfolders. Without the grant, permission is requested
     * with request code 9 on API 23 and above, and below that nothing happens.
     */
    private void createDeclareeFolder() {

        boolean file_r = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean file_w = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (file_r && file_w) {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
            if (!folder.exists()) {
                folder.mkdir();
            }

            File downloads = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!downloads.exists()) {
                downloads.mkdir();
            }

            File thumbnails = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
            if (!thumbnails.exists()) {
                thumbnails.mkdir();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
            }

        }

    }

    /**
     * The later setCancelable(false) overrides the earlier true, so the dialog can only close by a
     * button.
     */
    private void showUnsyncDataWarningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        builder.setIcon(R.drawable.app_icon_notification);
        builder.setMessage(R.string.unsynced_data_dialog_delete);
        builder.setTitle(R.string.unsync_warning_title_delete);

        builder.setCancelable(true);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                long recordsAffected;
                // From a trip or report, the expense is saved through
                // InsertOrUpdateExpenseInDatabase only while isExpenseAddInReport allows it.
                // Otherwise a toast shows the settings limit.
                if (FROM_TRIP || FROM_REPORT) {
                    if (isExpenseAddInReport(mReport,mExpense,splittedExpense,mSetting)) {
                        setupReports(null);
                        InsertOrUpdateExpenseInDatabase insertOrUpdateExpenseInDatabase = new InsertOrUpdateExpenseInDatabase();
                        insertOrUpdateExpenseInDatabase.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.getMaxExpensesPerReport().toString()));
                    }

                } else {
                    // The screen closes only if at least one row was marked deleted.
                    recordsAffected = declareeRepo.getExpenseRepo().markExpenseAsDeletedWithLocalId(mExpenseDetail.getExpenseLocalId(), Preferences.getSelectedOrganization(context));
                    if (recordsAffected > 0) {
                        finish();
                    }
                }

            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Returns true for null, empty or "[]" types, or any text containing the digit 0. That
     * includes "[10]".
     */
    private boolean checkCategoryTypes(Categories categories) {
        return categories.getTypes() == null || TextUtils.isEmpty(categories.getTypes().toString()) || categories.getTypes().toString().equals("[]") || categories.getTypes().toString().contains("0");
    }

    /**
     * Posts to the UI thread, so this can be called from background threads. A missing resource id
     * is printed and no toast is shown.
     */
    public void looperHandlerToast(final int resID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Utils.showToastMsgShort(context,  resID);
                } catch (android.content.res.Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Settings are loaded on demand. The country lookup runs only when country is enabled and fine
     * or coarse location is granted. getLastLocation can return null, and then nothing happens.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (mSetting == null) {
            mSetting = Helper.getSetting(context, true);
        }
        if (mSetting != null && mSetting.isCountry_enabled()) {

            if (ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mGPSLocation != null) {
                    GetGeocoderAddressTask getGeocoderAddressTask = new GetGeocoderAddressTask();
                    getGeocoderAddressTask.execute(mGPSLocation);

                }

            }

        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Utils.showToastMsgShort(ExpenseDetailActivity.this, "Connection suspended...");
    }

    /**
     * Takes only the first geocoder result. The country view is updated one second later through a
     * Handler on the calling thread's looper, and only while liveCurrentLocation is set and once
     * is at most 2. Returns the country name, or "" when there is no result or a failure.
     */
    public String getAddress(double lat, double lng) {

        final Geocoder geocoder = new Geocoder(this, Helper.getLocale(context));

        try {
            final List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveCurrentLocation) {
                        if (once <= 2) {
                            try {
                                // No settings, an empty or null country list, or a list containing
                                // "" allows any country. Otherwise the lower-cased country code
                                // must be listed. An empty result list throws here, the exception
                                // is caught, and the view is left unchanged.
                                if (mSetting == null || mSetting.getAvailable_countries() == null || mSetting.getAvailable_countries().size() == 0 || mSetting.getAvailable_countries().contains(addresses.get(0).getCountryCode().toLowerCase()) || mSetting.getAvailable_countries().contains("")) {
                                    // countryAlreadySet makes the country view be filled at most
                                    // once.
                                    if (!countryAlreadySet) {
                                        mll_countryHolder.setVisibility(View.VISIBLE);
                                        mimg_country_down.setVisibility(View.VISIBLE);
                                        mll_countryHolder.setEnabled(true);
                                        try {
                                            countryNameShort = addresses.get(0).getCountryCode().toLowerCase();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mtv_countryName.setText(addresses.get(0).getCountryName());
                                        countryAlreadySet = true;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }, 1000);


            String addr = "";
            if (addresses != null && addresses.size() > 0 && addresses.get(0) != null && addresses.get(0).getCountryName() != null) {
                addr += "" + addresses.get(0).getCountryName();
            }
            return addr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isSmartText(){
        final boolean[] isSmartText = {false};
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSmartText[0] = tv_report.getText().toString().equals(getString(R.string.smart_report));
            }
        });
        return isSmartText[0];
    }

    /**
     * doInBackground does no work and hands the location straight back. getAddress therefore runs
     * in onPostExecute on the main thread.
     */
    public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

        @Override
        protected Location doInBackground(Location... locations) {
            return locations[0];
        }

        @Override
        protected void onPostExecute(Location location) {
            getAddress(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void launchBarcodeScanner(TextView barcodeView) {
        try {
            this.barcodeView = barcodeView;
            // The view is kept so the scan result for request code 10000 can be written into it.
            startActivityForResult(new Intent(context, BarcodeScannerActivity.class), 10000);
        } catch (Exception e){
            Utils.looperHandlerToast(this, getString(R.string.scanning_error));
            e.printStackTrace();
        }
    }
}
