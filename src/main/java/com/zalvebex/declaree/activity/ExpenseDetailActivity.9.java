package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ExpenseCustomFieldAdapter;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.repository.CustomFieldRepo;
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
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.LogError;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for editing one expense. It checks VAT, tags, category, payment, photos, country and
 * report rules before the expense is sent.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity
        implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface,
        View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    /**
     * Static, so it outlives this activity and is shared by every instance of it.
     */
    public static CustomField AllcustomField;
    private Context context;
    private Organization mOrganization;
    private GoogleApiClient mGoogleApiClient;
    private DeclareeApi declareeApi;
    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    private DeclareeRepo declareeRepo;
    public int mode;
    private Settings mSetting;
    private LinearLayout ll_customFiledHolder;
    private Categories mCategories;
    private PaymentMethod mPaymentMethod;
    private RecyclerView rv_resourceList;
    private Report mReport;
    private boolean validationStatus = true;
    private List<CustomField> customFields;
    private TextView mtv_countryName;
    private TextView tv_currency;
    private EditText et_description;
    private ArrayList<BillVats> mBillVats;
    private boolean requestPermission;
    private String mTag1Title, mTag2Title, mTag3Title;
    private Tags mTag1, mTag2, mTag3;
    private HashMap<Long, String> customeFieldValue;
    private LaunchBarcodeScanner scanner;
    /**
     * Stays null until a last known location is obtained after the location permission is granted.
     */
    private Location mGPSLocation = null;

    /**
     * Class Contains Functionality to convert the location into Geo Address.
     */
    public class GetGeocoderAddressTask extends AsyncTask<Location, Void, Location> {

        /**
         * No work happens off the main thread. The location is passed through so that getAddress
         * runs in onPostExecute on the UI thread.
         */
        protected Location doInBackground(Location... location) {
            return location[0];
        }

        protected void onPostExecute(Location result) {
            getAddress(result.getLatitude(), result.getLongitude());
        }

    }

    /**
     *
     * Performs the validations before sending the expense. Validations include following info:-
     * -VAT
     * -Description
     * -Tags
     * -Category
     * -Payment Method
     * -Resources
     * -Country
     * -Tag level check.
     *
     * @return True for Valid Expense, otherwise false.
     */
    private boolean doValidation() {
        if (mSetting == null)
            mSetting = Helper.getSettings(context);

        if (isVatInvalid()) {
            Log.d(TAG, "isVatInvalid: Vat error");
            ErrorDialogs.showMaterialDialogError(context,
                    getString(R.string.exp_incomp),
                    getString(R.string.too_much_vat));
            return false;
        } else
            Log.d(TAG, "isVatInvalid: No Vat error");

        if (mSetting != null && mSetting.isDescription_required()) {
            if (et_description.getText().toString().trim().equals("")) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            } else if (et_description.getText().toString().trim().length() < 3) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_3_char));
                return false;
            } else if (et_description.getText().toString().trim().length() > 300) {
                showValidationError(context,
                        getString(R.string.exp_incomp), getString(R.string.Description_need_less_than_300_char));
                return false;
            }
        }

        if (mOrganization != null) {
            TagLevel mTagLevel1 = null, mTagLevel2 = null, mTagLevel3 = null;
            // Each tag level sits in its own try block. An exception at one level is printed, that
            // level's report match is skipped, and the next level is still checked.
            try {
                if (mOrganization.getTag_levels().size() > 0 && mOrganization.getTag_levels().get(0) != null) {
                    mTagLevel1 = mOrganization.getTag_levels().get(0);
                    mTag1Title = mTagLevel1.getName();
                    if (mReport != null) {
                        // Tag_level_check_per_report = N means the first N tag levels of the
                        // expense must equal the report's tags. For example, 2 checks levels one
                        // and two.
                        if (mSetting.getTag_level_check_per_report() > 0) {
                            if (mReport.getTag1_id().longValue() != mTag1.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag1error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mOrganization.getTag_levels().size() > 1 && mOrganization.getTag_levels().get(1) != null) {
                    mTagLevel2 = mOrganization.getTag_levels().get(1);
                    mTag2Title = mTagLevel2.getName();
                    if (mReport != null) {
                        if (mSetting.getTag_level_check_per_report() > 1) {
                            if (mReport.getTag2_id().longValue() != mTag2.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag2error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mOrganization.getTag_levels().size() > 2 && mOrganization.getTag_levels().get(2) != null) {
                    mTagLevel3 = mOrganization.getTag_levels().get(2);
                    mTag3Title = mTagLevel3.getName();
                    if (mReport != null) {
                        if (mSetting.getTag_level_check_per_report() > 2) {
                            if (mReport.getTag3_id().longValue() != mTag3.getId().longValue()) {
                                showValidationError(context, getString(R.string.exp_incomp),
                                        getString(R.string.tag3error));
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (mTagLevel1 != null && mTagLevel1.isRequired() && mTag1 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag1Title));
                return false;
            } else if (mTagLevel2 != null && mTagLevel2.isRequired() && mTag1 != null && mTag2 == null && mTag1.isHas_children()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag2Title));
                return false;
            } else if (mTagLevel3 != null && mTagLevel3.isRequired() && mTag3 == null && mTag2 != null && mTag2.isHas_children()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag3Title));
                return false;
            } else if (mTag1 != null && mTag1.isHas_children() && mTagLevel2 != null && mTagLevel2.isRequired() &&
                    mTag1.isHas_children() &&
                    mTag2 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag2Title));
                return false;
            } else if (mTag2 != null && mTag2.isHas_children() && mTagLevel3 != null && mTagLevel3.isRequired() &&
                    mTag2.isHas_children() &&
                    mTag3 == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_project, mTag3Title));
                return false;
            }
        }

        if (mSetting != null && mSetting.isCategory_enabled() && mSetting.isCategory_required()) {
            if (mCategories == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_a_category));
                return false;
            }
        }

        if (mSetting != null && mSetting.isPayment_method_required()) {
            if (mPaymentMethod == null) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.you_need_to_pick_payment_method));
                return false;
            }
        }

        if (mCategories != null && mCategories.isResource_required()) {
            // The resource adapter must hold more than one item for this check to pass.
            if (rv_resourceList != null && rv_resourceList.getAdapter().getItemCount() <= 1) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.Select_at_least_1_photo));
                return false;
            }
        }

        // If the country check throws, the exception is sent to Crashlytics and validation
        // continues as if a country were given.
        try {
            if (isCountryRequired()) {
                showValidationError(context, getString(R.string.exp_incomp),
                        getString(R.string.plz_select_country));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Report rules apply only to a report that already has a server id, since id 0 skips them.
        if (mReport != null && mReport.getId() != 0) {

            // if settings only allow to add one manager or one project on report, then do next validation
            Expense mExp = null;
            if (mSetting.isOne_tag_per_report() || mSetting.isOne_manager_per_report()) {
                // if setting one manager per report, then expenses may be more than one
                if (mSetting.isOne_manager_per_report()) {
                    // The first expense already on the report is the reference for the one-manager
                    // rule. An empty report skips the manager comparison.
                    ArrayList<Expense> mExpenseList = DeclareeRepo.getInstance()
                            .getExpenseRepo()
                            .getReportsAllExpenses(mReport.getLocal_id());
                    if (mExpenseList != null && mExpenseList.size() > 0)
                        mExp = mExpenseList.get(0);
                }

                if (!canAddExpenseWithTagPerReport(mTag1, mTag2, mTag3, mReport)) {
                    showValidationError(context,
                            getString(R.string.exp_incomp),
                            getString(R.string.This_report_can_not_be_chosen));
                    return false;
                }

                if (mExp != null && !Utils.hasOneManager(mTag1, mTag2, mTag3, mExp)) {
                    showValidationError(context,
                            getString(R.string.exp_incomp),
                            getString(R.string.This_report_can_not_be_chosen));
                    return false;
                }

            }
        }
        // Reaching this point means every check passed.
        validationStatus = true;
        return true;
    }

    private boolean isCountryRequired() {
        boolean isRequired = false;
        // Settings are read fresh from the repository for the selected organization here, not from
        // mSetting.
        Settings settings = declareeRepo.getSettingRepo().getSettings(Preferences.getSelectedOrganization(context));
        if (settings != null && settings.isCountry_enabled() && settings.isCountry_required()) {
            // A missing text or the "None" label counts as no country chosen.
            if (mtv_countryName.getText() == null || mtv_countryName.getText().equals(getString(R.string.None)))
                isRequired = true;
        }
        return isRequired;
    }

    /**
     * Returns true when the entered VAT lines cannot fit inside the entered amount. It returns
     * false at once when VAT input is disabled or there are no VAT lines.
     */
    private boolean isVatInvalid() {
        boolean isInvalid = false;
        if (mSetting.isApp_input_vat()) {
            double enteredAmount = obtainAmount();
            if (mBillVats != null) {
                // A single 100% VAT line equal to the whole entered amount is accepted at once,
                // before any summing.
                if (mBillVats.size() == 1 &&
                        mBillVats.get(0) != null &&
                        mBillVats.get(0).getVat() != null &&
                        mBillVats.get(0).getVat().getPercentage() != null &&
                        mBillVats.get(0).getVat().getPercentage() == 100 &&
                        mBillVats.get(0).getAmount() == enteredAmount) {
                    return isInvalid;
                }

                double totalAmount = 0;
                double totalVat = 0;
                for (BillVats vats : mBillVats) {
                    // Only VAT lines with a positive percentage count toward the totals. Null
                    // lines and 0% lines are skipped.
                    if (vats != null && vats.getVat() != null && vats.getVat().getPercentage() > 0) {
                        double amount = vats.getAmount();
                        Log.d(TAG, "isVatInvalid: % = " + vats.getVat().getPercentage() + " -- amount -> " + amount);
                        int decLength = ApplicationController.getCurrencyDecimalFormat(getSelectedCurrencyCode());
                        try {
                            amount = ParseUtils.parseDoubleValue(String.valueOf(amount).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            amount = ParseUtils.parseDoubleValue(String.valueOf(amount));
                        }

                        BigDecimal bigDecimal = new BigDecimal(amount);
                        bigDecimal.setScale(decLength, RoundingMode.HALF_UP);
                        amount = Double.parseDouble(String.valueOf(bigDecimal));
                        int length;
                        double roundVal;
                        // The rounding step is one tenth of the last decimal digit shown. For 2.1
                        // it is 0.01, and for 12.34 it is 0.001. When the fraction is zero, as in
                        // 12.0, the step is 1.0. The step is subtracted from the VAT amount before
                        // the base is worked out.
                        String[] arrayS = String.valueOf(amount).split("\\.");
                        if (arrayS != null && arrayS.length > 1) {
                            length = arrayS[1].length();
                            StringBuilder roundValueString = new StringBuilder("0.");
                            if (Double.parseDouble(arrayS[1]) > 0) {
                                while (length != 0) {
                                    roundValueString.append("0");
                                    length--;
                                }
                                roundValueString.append("1");
                            } else {
                                roundValueString = new StringBuilder("1.0");
                            }
                            roundVal = ParseUtils.parseDoubleValue(roundValueString.toString());
                            Log.d(TAG, "isVatInvalid: roundVal " + roundVal);
                        } else
                            roundVal = 1;

                        Log.d(TAG, "isVatInvalid: amount -> " + amount);
                        double amount2 = amount - roundVal;
                        Log.d(TAG, "isVatInvalid: amount2 -> " + amount2);
                        double vatPer = 0;
                        if (vats.getVat() != null)
                            vatPer = vats.getVat().getPercentage() / 100;

                        totalVat += amount2;
                        // The base is floor(VAT / rate). Example: a 21% VAT of 2.1 becomes 2.09,
                        // the base is floor(2.09 / 0.21) = 9, and 11.09 is added to totalAmount.
                        double cal = amount2;
                        if (vatPer > 0)
                            cal = Math.floor(amount2 / vatPer);
                        totalAmount += (cal + amount2);

                        Log.d(TAG, "isVatInvalid: base->" + cal + " total ->" + totalAmount + "--totalVat->"
                                + totalVat + " -- VAT amount -->" + amount2);
                    }
                }

                // A VAT total that disagrees in sign with the bill is always invalid: positive VAT
                // on a zero or negative bill, or negative VAT on a zero or positive bill.
                if (enteredAmount <= 0 && totalVat > 0) {
                    Log.d(TAG, "isVatInvalid: vat amount negative and vat positive ");
                    return true;
                } else if (enteredAmount >= 0) {
                    if (totalVat < 0) {
                        Log.d(TAG, "isVatInvalid: Bill zero ");
                        return true;
                    }
                }

                // A zero bill that passed the sign checks is valid. A negative bill never reaches
                // the comparison, so it also stays valid.
                if (enteredAmount == 0) {
                    isInvalid = false;
                } else {
                    Log.d(TAG, "isVatInvalid: " + enteredAmount + " -- total vat " + totalVat + " -- amount " + totalAmount);
                    if (enteredAmount > 0) {
                        Log.d(TAG, "isVatInvalid: Final TotalAmount--> " + totalAmount + "---Bill--->" + enteredAmount);
                        // The bill is invalid when the whole part of the implied total reaches the
                        // entered amount. With the example above, floor(11.09) = 11, so an entered
                        // 12.10 passes and an entered 11 fails.
                        isInvalid = Math.floor(totalAmount) >= enteredAmount;
                    }
                }
            }
        }

        return isInvalid;
    }

    private String getSelectedCurrencyCode() {
        // The currency shown on screen wins. The settings currency is only used when that text is
        // empty.
        String currencyTV = tv_currency.getText().toString();
        if (TextUtils.isEmpty(currencyTV))
            currencyTV = mSetting.getCurrency();

        return currencyTV;
    }

    private void postErrorLogToServer(String message, int networkErrorCode, long id) {
        // The whole report is packed into one message string. The request body field is left
        // empty.
        message = "Platform:Android, app:" + Constants.getAppVersion(context)
                + ", user:" + Preferences.getCurrentUser(context) + ", error:"
                + networkErrorCode + ", response:" + message + ", objectType:expense" + ", objectId:" + id
                + ", requestBody:";
        LogError logError = new LogError();
        com.zalvebex.declaree.pojo.Log dlogModel = new com.zalvebex.declaree.pojo.Log();
        dlogModel.setMessage(message);
        logError.setLog(dlogModel);
        // serializeNulls keeps null fields in the JSON instead of dropping them.
        String expString = new GsonBuilder().serializeNulls().create().toJson(logError);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), expString);
        // The log upload is not awaited, and both its success and its failure are ignored.
        declareeApi.logError(Preferences.getUserAuthorization(context), body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2000 leads to the camera, 1000 to the gallery, 9 only creates the folder,
        // and 3003 is location. Any other code only shows the permission toast.
        if (requestCode == 2000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
                onTakeImageClicked();
            } else {
                // requestPermission limits the denial toast to one showing until the flag is set
                // again.
                if (requestPermission) {
                    Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
                onSelectPictureClicked();
            } else {
                if (requestPermission) {
                    Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
                    requestPermission = false;
                }
            }
        } else if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission granted
                FileUtils.createFolder();
            }
        } else if (requestCode == 3003) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Location is fetched only when fine or coarse location is granted at the time of
                // the check.
                if (ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(ExpenseDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // permission granted
                    try {
                        mGPSLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // When the last known location is null, no address lookup is started.
                    if (mGPSLocation != null)
                        new GetGeocoderAddressTask().execute(mGPSLocation);
                }
            }

        } else {
            Utils.showToastMsgShort(context, getString(R.string.plz_allow_perm));
        }
    }

    public void populateCustomFields() {
        Log.d(TAG, "populateCustomFields: " + Utils.objectToJson(customFields));
        Log.d(TAG, "populateCustomFields: " + customeFieldValue.toString());
        // The adapter is used only to build row views. It is not attached to the holder.
        ExpenseCustomFieldAdapter customFieldAdapter = new ExpenseCustomFieldAdapter(customFields, customeFieldValue, this, this, mode, scanner);
        // Old views are removed first, so calling this again does not duplicate fields. The holder
        // is only ever made visible here, never hidden.
        ll_customFiledHolder.removeAllViews();
        if (customFieldAdapter.getCount() > 0)
            ll_customFiledHolder.setVisibility(View.VISIBLE);
        for (int i = 0; i < customFieldAdapter.getCount(); i++) {
            ll_customFiledHolder.addView(customFieldAdapter.getView(i, ll_customFiledHolder, null));
        }
    }

    @Override
    public void pickObject(CustomField customField) {
        Intent objectPicker = new Intent(context, ObjectPicker.class);
        objectPicker.putExtra("type", 0);
        objectPicker.putExtra("custom_field", 800);
        // The picked field is kept in a static so the result for request 800 can find it. 800 is
        // also sent as the custom_field extra.
        AllcustomField = customField;
        // The result must be handled under request code 800.
        startActivityForResult(objectPicker, 800);
    }

    @Override
    public void showKeyborad() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onValueChange(CustomField customField, String value) {
        Log.d(TAG, "onValueChange: " + customField.getServerId() + " -- " + value);
        // Values are keyed by server id, so a later value for the same field replaces the earlier
        // one.
        customeFieldValue.put(customField.getServerId(), value);
    }

    private void setupCustomFields() {
        Log.d(TAG, "setupCustomFields: ");
        // The field list is emptied before the new query so that fields from a previous category
        // do not remain.
        customFields.clear();
        CustomFieldRepo customFieldRepo = DeclareeRepo.getInstance().getCustomFieldRepo();
        // Category id 0 is passed when no category is chosen. This local list hides the field of
        // the same name.
        List<CustomField> customFields = customFieldRepo.getParentFieldsWithCategory(
                Preferences.getSelectedOrganization(context),
                1,
                mCategories != null ? mCategories.getId() : 0
        );

        if (customFields != null) {
            for (int i = 0; i < customFields.size(); i++) {

                // option fields are only shown when they have options
                if (customFields.get(i).getType() == 1) {
                    if (customFields.get(i).getOptions() != null && customFields.get(i).getOptions().size() > 0) {
                        addCustomField(customFields.get(i));
                    }
                } else {
                    addCustomField(customFields.get(i));
                }
            }
        }
        populateCustomFields();
    }
}
