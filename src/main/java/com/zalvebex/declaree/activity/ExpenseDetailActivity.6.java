package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.camera.DeclareeCamera;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.dialogs.AddImageDialog;
import com.zalvebex.declaree.dialogs.DatePickerDialog;
import com.zalvebex.declaree.dialogs.MessageDialog;
import com.zalvebex.declaree.dialogs.VatDialog;
import com.zalvebex.declaree.dialogs.ViewDeleteDialog;
import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.ImageErrorCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.BillVats;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.FileUtils;
import com.zalvebex.declaree.util.ImageHelper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import io.gallero.sdk.GalleroSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for viewing, creating and editing a single expense. The "Mode" extra decides whether
 * fields are editable, and attachments can come from camera, picker or a shared PDF.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener,
        DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    /**
     * 1 means view only. 3 is assigned when no "Mode" extra is passed and the organization is
     * active.
     */
    public int mode;
    private String countryNameShort;
    private long reportTag1Id,reportTag3Id,reportTag2Id;

    private Settings mSetting;

    /**
     * Set merely by the presence of the "fromReport" extra. fromReport below needs a positive int
     * value and also loads mReport.
     */
    private boolean FROM_REPORT = false;
    private LinearLayout ll_paymentHolder,ll_tag1Holder,ll_reportHolder,ll_dateHolder,ll_categoryHolder,ll_vatHolder, ll_currency, ll_tag2Holder,ll_tag3Holder,ll_violationPanel,ll_violations,mLlExpenditureHolder;
    /**
     * Read from the boolean "trip" extra, while FROM_TRIP is set by the mere presence of
     * "fromTrip".
     */
    private boolean fromTrip=false;
    private long reportId=0L;
    private TextView tv_currency,tv_category,title_category;
    CurrencyEditText et_amount;
    private EditText et_description;
    private boolean fromReport=false;
    private Categories mCategories;
    private DeclareeRepo declareeRepo;
    private Expense mExpenseDetail,mExpense;
    private Report mReport;
    private ArrayList<Violations> mViolationList;
    private Context context;

    private PaymentMethod mPaymentMethod;
    private ArrayList<Resources> resourceNameList;


    private ImageView img_report,img_payment,img_tag1,img_tag2,img_tag3,img_currency,mImgExpenditureDownExp,img_category;
    private ArrayList<BillVats> mBillVats;
    private boolean FROM_TRIP = false;
    private CheckBox ck_billable;
    private long expenseLocalId;
    private File imageFile;
    private boolean liveCurrentLocation = false;
    private LinearLayout mll_countryHolder;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private boolean countryAlreadySet=false;
    /**
     * set components enable disable && visibility On Layout and Display && Hide triggers for different modes
     */
    private void setEnableDisableComponents() {
        // mode 1 is view only

        if (mode == 1) {
            et_description.setEnabled(false);
            et_amount.setEnabled(false);
            ll_categoryHolder.setEnabled(false);
            tv_category.setClickable(false);
            title_category.setClickable(false);
            img_category.setClickable(false);
            ll_tag1Holder.setEnabled(false);
            ll_tag2Holder.setEnabled(false);
            ll_tag3Holder.setEnabled(false);
            ll_reportHolder.setEnabled(false);
            ll_dateHolder.setEnabled(false);
            ll_paymentHolder.setEnabled(false);
            ll_vatHolder.setEnabled(false);
            ll_currency.setEnabled(false);
            mLlExpenditureHolder.setEnabled(false);
            img_currency.setVisibility(View.GONE);
            img_currency.setVisibility(View.GONE);
            img_payment.setVisibility(View.GONE);
            img_category.setVisibility(View.GONE);
            img_report.setVisibility(View.GONE);
            img_tag1.setVisibility(View.GONE);
            img_tag2.setVisibility(View.GONE);
            img_tag3.setVisibility(View.GONE);
            mImgExpenditureDownExp.setVisibility(View.GONE);
            ck_billable.setEnabled(false);
            if (mExpense.getCountryName()!=null)
            {
                mll_countryHolder.setVisibility(View.VISIBLE);
                mimg_country_down.setVisibility(View.GONE);
                mll_countryHolder.setClickable(false);
            }else {
                mll_countryHolder.setVisibility(View.GONE);
            }
            // Fixed-VAT categories show the VAT row read-only. When the category carries no VATs,
            // the bill's VAT list is reset to empty and the row is hidden.
            if (mCategories!=null&&mCategories.isVatFixed()){
                ll_vatHolder.setVisibility(View.VISIBLE);
                ll_vatHolder.setEnabled(false);
                vatAmountEditable(false);
                if (mCategories.getVats()!=null&& mCategories.getVats().size()>0){

                }else {
                    mBillVats = new ArrayList<>();
                    ll_vatHolder.setVisibility(View.GONE);
                }

            }
            if (mSetting!=null&&mSetting.isCountry_enabled())
            {
                mimg_country_down.setVisibility(View.VISIBLE);
                mll_countryHolder.setClickable(true);
                mll_countryHolder.setEnabled(true);
            }

        } else {
            // A report whose payment method is not personal locks both the report and the payment
            // pickers. Without a report or payment method, both stay editable.
            if(mReport!=null&&mReport.getPayment_method()!=null) {
                if (mReport.getPayment_method().getType().intValue() != Constants.TYPE_PERSONAL) {
                    ll_reportHolder.setEnabled(false);
                    img_report.setVisibility(View.GONE);
                    ll_paymentHolder.setEnabled(false);
                    img_payment.setVisibility(View.GONE);
                } else{
                    ll_reportHolder.setEnabled(true);
                    img_report.setVisibility(View.VISIBLE);
                    ll_paymentHolder.setEnabled(true);
                    img_payment.setVisibility(View.VISIBLE);
                }
            }else{
                ll_reportHolder.setEnabled(true);
                img_report.setVisibility(View.VISIBLE);
                ll_paymentHolder.setEnabled(true);
                img_payment.setVisibility(View.VISIBLE);
            }
            et_description.setEnabled(true);
            et_amount.setEnabled(true);
            ll_categoryHolder.setEnabled(true);
            tv_category.setClickable(true);
            title_category.setClickable(true);
            img_category.setClickable(true);
            ll_tag1Holder.setEnabled(true);
            ll_tag2Holder.setEnabled(true);
            ll_tag3Holder.setEnabled(true);
            ll_dateHolder.setEnabled(true);
            ll_vatHolder.setEnabled(true);
            // The VAT row appears only when the setting allows VAT input. The fixed-category rule
            // below then overrides editability and can hide it again.
            if (mSetting!=null&&mSetting.isApp_input_vat()){
                ll_vatHolder.setVisibility(View.VISIBLE);
                if (mCategories!=null&&mCategories.isVatFixed()){
                    ll_vatHolder.setEnabled(false);
                    vatAmountEditable(false);
                    if (mCategories.getVats()!=null&& mCategories.getVats().size()>0){

                    }else {
                        mBillVats = new ArrayList<>();
                        ll_vatHolder.setVisibility(View.GONE);
                    }

                }
            }else {
                ll_vatHolder.setVisibility(View.GONE);
            }

            mLlExpenditureHolder.setEnabled(true);

            if (mSetting!=null&&mSetting.isCurrency_fixed())
            {
                ll_currency.setEnabled(false);
                ll_currency.setClickable(false);
                img_currency.setVisibility(View.GONE);
            }else {
                ll_currency.setEnabled(true);
                ll_currency.setClickable(true);
                img_currency.setVisibility(View.VISIBLE);
            }
            img_currency.setVisibility(View.VISIBLE);
            img_category.setVisibility(View.VISIBLE);
            img_tag1.setVisibility(View.VISIBLE);
            img_tag2.setVisibility(View.VISIBLE);
            img_tag3.setVisibility(View.VISIBLE);
            mImgExpenditureDownExp.setVisibility(View.VISIBLE);
            ck_billable.setEnabled(true);
            if (mExpense!=null){
                if (mExpense.getCountryName()!=null)
                {
                    if (mSetting!=null&&mSetting.isCountry_enabled())
                    {
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                    }

                }else {

                    if (mSetting!=null&&mSetting.isCountry_enabled())
                    {
                        mll_countryHolder.setVisibility(View.VISIBLE);
                        mimg_country_down.setVisibility(View.VISIBLE);
                        mll_countryHolder.setClickable(true);
                        mll_countryHolder.setEnabled(true);
                        // For a new country-less expense, the organization's stored default
                        // country is shown. Without one, liveCurrentLocation is raised instead. It
                        // stays false whenever a default was applied or country entry is off.
                        if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                            countryNameShort = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)));
                            countryAlreadySet = true;
                            mtv_countryName.setText(countryNameShort);
                            liveCurrentLocation = false;
                        } else {
                            liveCurrentLocation = true;
                        }

                    }else {
                        liveCurrentLocation = false;
                        mimg_country_down.setVisibility(View.GONE);
                        mll_countryHolder.setClickable(false);
                        mll_countryHolder.setEnabled(false);
                    }

                }
            }
            // Card-transaction expenses lock amount, date, payment and currency even in edit mode,
            // and the options menu is rebuilt so it reflects that state.
            if (mExpenseDetail!=null&&mExpenseDetail.getCredit_card_transaction()){
                et_amount.setEnabled(false);
                ll_dateHolder.setEnabled(false);
                ll_paymentHolder.setEnabled(false);
                ll_currency.setEnabled(false);
                invalidateOptionsMenu();
            }
        }
    }

    /**
     * Each extra is read in its own try block, so a failure in one does not stop the others.
     * Missing long ids default to 0.
     */
    private void handleExtras() {
        try {
            fromTrip = getIntent().getBooleanExtra("trip", false);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            reportTag1Id= getIntent().getLongExtra("report_tag1_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            reportTag2Id= getIntent().getLongExtra("report_tag2_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            reportTag3Id= getIntent().getLongExtra("report_tag3_id",0L);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The payment method is looked up by id, with 0 when the extra is absent. If the
            // lookup yields null, the log call throws, the catch absorbs it, and mPaymentMethod is
            // left null.
            mPaymentMethod = DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethodById(getIntent().getLongExtra("PAYMENT_METHOD", 0L));
            Log.d(TAG, "handleExtras: "+mPaymentMethod.getName());
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // 1000 opens the file picker and 2000 the camera, the same request codes those methods
        // pass to startActivityForResult. Any other value does nothing.
        if (getIntent().hasExtra("Request_image")) {
            switch (getIntent().getIntExtra("Request_image", 0)) {
                case 1000: {
                    onSelectPictureClicked();
                    break;
                }
                case 2000: {
                    onTakeImageClicked();
                    break;
                }
            }
        } else if (getIntent().hasExtra("Access_PDF")) {
            // With Utils.noGmail == 1 the shared PDF is resolved through FileUtils. Otherwise its
            // path is converted into a File directly.
            try {
                if (Utils.noGmail == 1) {
                    imageFile = FileUtils.getFile(context, Utils.pdfPath);
                } else {
                    imageFile = new File(ExpenseDetailActivity.convertToFileURL(Utils.pdfPath.getPath()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showToastMsgShort(context, R.string.error_occured);
            }

            // The processing task runs in its own try, so it is started even when resolving the
            // file failed and only a toast was shown.
            try {
                new ExpenseDetailActivity.ImageProcessingAsyncTask().execute(1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (this.getIntent().hasExtra(getString(R.string.expense))) {
            expenseLocalId = getIntent().getLongExtra(getString(R.string.expense), 0L);
        }

        if (this.getIntent().hasExtra("report_id")) {
            reportId = getIntent().getLongExtra("report_id", 0L);
        }
        // Only the presence of these extras matters here; their values are ignored.
        if (this.getIntent().hasExtra("fromTrip")) {
            FROM_TRIP = true;
        }
        if (this.getIntent().hasExtra("fromReport")) {
            FROM_REPORT = true;
        }


        // Without a "Mode" extra the mode comes from login and organization state. An expired
        // organization closes the screen and returns before the remaining extras are read. An
        // organization that was not found only shows a toast, so mode keeps its current value.
        if (getIntent().hasExtra("Mode")) {
            mode = getIntent().getIntExtra("Mode", 0);
        } else {
            Organization expiredOrg = declareeRepo.getOrganizationRepo().getOrganizationExpired(Preferences.getSelectedOrganization(context));
            if (Preferences.getIsUserLogIn(context)) {
                if (expiredOrg != null) {
                    if (expiredOrg.isExpired()) {
                        Utils.showToastMsgShort(context, R.string.organization_expired);
                        onBackPressed();
                        return;
                    } else {
                        mode = 3;
                    }
                } else {
                    Utils.showToastMsgShort(context, R.string.plz_sync_org_data);
                }

            } else {
                Utils.showToastMsgShort(context, R.string.login_first);
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        }

        // A passed Expense object takes precedence: its local id replaces any id read from the
        // R.string.expense extra.
        if (getIntent().hasExtra("expenseObject")){
            mExpense= (Expense) getIntent().getSerializableExtra("expenseObject");
            expenseLocalId=mExpense.getExpenseLocalId();
        }

        try {
            // Unlike the presence check on "fromReport" above, this reads it as an int and only
            // loads the report when the value is above 0. So FROM_REPORT can be true while
            // fromReport stays false and mReport stays null.
            if (getIntent().getIntExtra("fromReport",0)>0){
               fromReport=true;
                try {
                    mReport=declareeRepo.getReportRepo().getReportData(getIntent().getLongExtra("report_id",0L));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void startCameraView(int mode, String filePath, String BaseFileName,ArrayList<Resources> resourceNameList) {
        GalleroSDK mIsLicenseValid = new GalleroSDK(this);
        // RESOURCES carries the number of resources already attached, or 0 when there are none.
        int mRESOURCES = 0;
        if (resourceNameList!=null&&resourceNameList.size()>0) {
            mRESOURCES = this.resourceNameList.size();

        }
         // Without a valid Gallero license no camera screen is opened; only a toast is shown.
         if (mIsLicenseValid.isLicenseValid()) {
             Utils.crashlyticsLog("OCR ENABLED startCameraView");
            Intent cameraIntent = new Intent(this, ScanCamera.class);

            // Every launch creates a fresh output file and replaces imageFile, so a path stored
            // from an earlier launch no longer points at the current target.
            imageFile = ImageHelper.getOutputMediaFile(this);

            cameraIntent.putExtra("MODE", mode);
            cameraIntent.putExtra("RESOURCES", mRESOURCES);
            // Currency falls back from the displayed value to the local setting for this
            // organization and user, then to the organization settings.
            if (!TextUtils.isEmpty(tv_currency.getText().toString())) {
                cameraIntent.putExtra("CURRENCY_CODE", "" + tv_currency.getText());
            } else {
                LocalSetting mSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));
                if (mSetting != null) {
                    cameraIntent.putExtra("CURRENCY_CODE", "" + mSetting.getCurrency());
                } else {
                    cameraIntent.putExtra("CURRENCY_CODE", "" + this.mSetting.getCurrency());
                }
            }

            // CREDIT is only sent outside modes 1 and 3, and only when expense details exist.
            if (mode!=3&&mode!=1){
                if (mExpenseDetail!=null)
                cameraIntent.putExtra("CREDIT", mExpenseDetail.getCredit_card_transaction());
            }
            // When an image was picked, PATH is the source file and NEW_PATH is just the file name
            // of the new output file. For capture, PATH is the output file's absolute path.
            if (mode == Constants.PICK_IMAGE) {
                cameraIntent.putExtra("PATH", filePath);
                cameraIntent.putExtra("NEW_PATH", imageFile.getName());
                Log.d(TAG, "startCameraView: PATH -> "+filePath);
                Log.d(TAG, "startCameraView: NEW_PATH Name -> "+imageFile.getName());
            } else {
                cameraIntent.putExtra("PATH", imageFile.getAbsolutePath());
            }
            startActivityForResult(cameraIntent, 909);
        } else {
            Utils.showToastMsg(context, "In-Valid Gallero");
        }
    }

  protected void onTakeImageClicked() {
        FileUtils.createFolder();
        final boolean scanFailure = Utils.scanFailure;
        // The custom camera is started without a result, so nothing comes back to this activity
        // from it.
        if (Preferences.getCustom_camera(context) == 1) {
            startActivity(new Intent(this, DeclareeCamera.class));
        } else {
            imageFile = ImageHelper.getOutputMediaFile(this);
            Uri photoUri = ImageHelper.getUri(getApplicationContext(), imageFile);

            // imageFile is created before these checks, so a storage or URI failure still replaces
            // the previous imageFile.
            if (!ImageHelper.isExternalStorageWritable()) {
                Utils.showToastMsgShort(this, R.string.external_stor_deny);
            } else if (photoUri == null) {
                Utils.showToastMsgShort(this, R.string.failed_to_create_dir);

            } else {
                final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                // Before Android N, each app that can handle the capture intent is explicitly
                // granted read and write on the output URI so it can write the photo there. From N
                // on, no grant is made here.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }

                try {
                    startActivityForResult(captureIntent, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

  protected void onSelectPictureClicked() {
        final Intent pickerChooser = getFileChooserIntent();
        // Asks the chooser to offer only content already on the device.
        pickerChooser.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        final Intent chooserIntent = Intent.createChooser(pickerChooser, getString(R.string.select_img));
        startActivityForResult(chooserIntent, 1000);

    }
  /**
   * Builds one icon-and-text row per violation. Rows are only appended here, so each call adds a
   * full set. A null or empty list leaves the panel as it was.
   */
  private void setupViolations() {
        if (mViolationList != null && mViolationList.size() > 0) {
            ll_violationPanel.setVisibility(View.VISIBLE);
            for (int i = 0; i < mViolationList.size(); i++) {


                LinearLayout layout = new LinearLayout(context);
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutparams);

                TextView tv = new TextView(context);
                ImageView img = new ImageView(context);
                tv.setTextColor(getResources().getColor(R.color.black));
                // A type matching none of the three constants gets a row with no icon. Below
                // JELLY_BEAN no icon is set at all, since setBackground needs API 16.
                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_ERROR) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_ban_circle));
                    }
                }
                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_WARNING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_alert_triangle));
                    }
                }

                if (mViolationList.get(i).getType().intValue() == Constants.VIOLATION_TYPE_NOTICE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        img.setBackground(getResources().getDrawable(R.drawable.ic_info));
                    }
                }


                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setText(mViolationList.get(i).getDescription());
                tv.setTextSize(16);

                // These sizes and margins are raw pixels, not dp.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(40, 40);
                lp.setMargins(16, 5, 16, 0);
                img.setLayoutParams(lp);

                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(img);
                layout.addView(tv);

                ll_violations.addView(layout);
            }
        }
    }


}
