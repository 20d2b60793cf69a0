package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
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
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.KeyboardUtils;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.UUID;

/**
 * Screen for viewing, editing and creating one expense; it also acts as the listener for its
 * dialogs, the currency spinner, the thumbnail adapter and the location client.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {
    /**
     * Static so other screens can reach these values; splittedExpense and edit are cleared in
     * onDestroy and imageFileCamera in onStop, so a later instance does not inherit them.
     */
    public static ArrayList<Expense> splittedExpense;
    public int mode;
    public static boolean edit = false;
    public static File imageFileCamera = null;

    /* Widgets */
    private CheckBox ck_billable;
    private EditText et_description;

    private NumberFormat numberFormat = null;
    private Currency currency;
    private Expense mExpenseDetail;

    private long resourceLocalId;
    private String contentType;
    private String filePath;

    private int resourcePosition;

    private ResourceThumbnailAdapter resourceThumbnailAdapter;

    private File imageFile;

    private String date;

    private DeclareeRepo declareeRepo;

    private double amount;

    private String LOG_TAG = ExpenseDetailActivity.class.getSimpleName();

    private Tags mTag1, mTag2, mTag3;

    private PaymentMethod mPaymentMethod;

    private Categories mCategories;
    private Report mReport;
    private String countryNameShort;
    private ArrayList<BillVats> mBillVats;

    private Settings mSetting;

    private GoogleApiClient mGoogleApiClient;

    private boolean fromReport = false;

    private Context context;

    private Button btn_dot;

    private boolean FROM_TRIP = false;

    private boolean FROM_REPORT = false;

    private int decimalFormat = 0;

    private int mExpenditure = 0;

    private int expType = 0;

    private LinearLayout mLlExpenditureHolder;
    private TextView mTvExpenditure;
    CurrencyEditText et_amount;

    private TextView title_category, tv_category, tv_report;
    private ImageView img_category;

    /**
     * The label, the value and the icon are toggled together so that no part of the category row
     * stays tappable while the others are locked.
     */
    private void categoryClickable(boolean enable) {
        tv_category.setClickable(enable);
        img_category.setClickable(enable);
        title_category.setClickable(enable);
    }

    /**
     * In mode 0 the saved expenditure is restored: 1 shows Cash, 2 shows Private, and any other
     * positive value shows Business. Cash and Private lock the category picker. If mExpenseDetail
     * is null in mode 0, the previous state is left unchanged.
     */
    private void setupExpenditure(PaymentMethod mPaymentMethod, int pageMode) {
        if (mPaymentMethod != null) {
            mLlExpenditureHolder.setVisibility(View.VISIBLE);
            if (pageMode == 0) {
                if (mExpenseDetail != null) {
                    if (mExpenseDetail.getExpenditure() > 0) {
                        mExpenditure = mExpenseDetail.getExpenditure();
                        switch (mExpenditure) {
                            case 1:
                                mTvExpenditure.setText("Cash");
                                categoryClickable(false);
                                img_category.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                mTvExpenditure.setText("Private");
                                categoryClickable(false);
                                img_category.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                mTvExpenditure.setText("Business");
                                categoryClickable(true);
                                img_category.setVisibility(View.VISIBLE);
                                break;
                        }
                    } else {
                        mExpenditure = 0;
                        mTvExpenditure.setText("Business");
                        categoryClickable(true);
                        img_category.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mExpenditure = 0;
                mTvExpenditure.setText("Business");
                categoryClickable(true);
                img_category.setVisibility(View.VISIBLE);
            }
            // expType records which expenditure categories the payment method has: 3 means both, 2
            // means private only, 1 means cash only. With neither, the row is hidden and the
            // expense falls back to Business (0).
            if (mPaymentMethod.getCategory_expenditure_cash() != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                expType = 3;
            } else if (mPaymentMethod.getCategory_expenditure_cash() == null && mPaymentMethod.getCategory_expenditure_private() != null) {
                expType = 2;
            } else if (mPaymentMethod.getCategory_expenditure_cash() != null && mPaymentMethod.getCategory_expenditure_private() == null) {
                expType = 1;
            } else {
                mLlExpenditureHolder.setVisibility(View.GONE);
                categoryClickable(true);
                img_category.setVisibility(View.VISIBLE);
                mExpenditure = 0;
                expType = 0;
            }
        } else {
            mLlExpenditureHolder.setVisibility(View.GONE);
            categoryClickable(true);
            img_category.setVisibility(View.VISIBLE);
            mExpenditure = 0;
            expType = 0;
        }
    }

    private boolean requestPermission;

    @Override
    public void onTakePhoto() {
        // The camera path needs all three permissions. Below API 23 nothing is requested and the
        // tap does nothing. Request code 2000 tells this path apart from the gallery path, which
        // uses 1000.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onTakeImageClicked();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2000);
            requestPermission = true;
        }
    }

    @Override
    public void onChoosePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onSelectPictureClicked();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission = true;
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1000);
        }
    }

    @Override
    public void addImageDialog() {
        // show() can throw once the state is saved; the tap is then dropped quietly.
        try {
            AddImageDialog.newInstance(this).show(getSupportFragmentManager(), "image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void viewDeleteResource(String contentType, String filePath, String resourceName, long resourceLocalId, int resourcePosition) {
        this.contentType = contentType;
        this.filePath = filePath;
        this.resourceLocalId = resourceLocalId;
        this.resourcePosition = resourcePosition;
        ViewDeleteDialog viewDeleteDialog = ViewDeleteDialog.newInstance(this, contentType);
        // If showing the dialog fails, it is rebuilt once with the application context. A second
        // failure only shows an error toast.
        try {
            viewDeleteDialog.show(getSupportFragmentManager(), "view");
        } catch (Exception e) {
            ViewDeleteDialog viewDeleteDialog2 = ViewDeleteDialog.newInstance(getApplicationContext(), contentType);
            try {
                viewDeleteDialog2.show(getSupportFragmentManager(), "view");
            } catch (Exception e2) {
                Utils.showToastMsgShort(context, R.string.error);
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The file is cleared on every stop, so a capture is handled only by the resume that
        // directly follows it.
        imageFileCamera = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGoogleApiClient();
        KeyboardUtils.hideKeyboard(this);
        Utils.openLockScreen(this);
        if (imageFileCamera != null) {
            // The captured file is processed here only when the custom camera preference is 1.
            if (Preferences.getCustom_camera(context) == 1) {
                imageFile = imageFileCamera;
                new ImageProcessingAsyncTask().execute(0);
            }
        }

    }

    /**
     * Counts calls to initGoogleApiClient while the country feature is on. The client is built
     * only on the first call, and connect is tried on the first two calls only.
     */
    private int once = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splittedExpense = null;
        edit = false;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner item text must be an ISO 4217 code, because Currency.getInstance throws on
        // any other string. The field is reformatted from the stored amount rather than from the
        // current text.
        currency = Currency.getInstance(parent.getItemAtPosition(position).toString());
        String symbolCur = currency.getSymbol(Helper.getLocale(context));
        String currencyCode = currency.getCurrencyCode();
        et_amount.setText(Utils.applyCurrency(symbolCur, Utils.setDecimal(currencyCode, numberFormat).format(amount)));
        setupBillVats(mBillVats);
    }


    @Override
    public void notifyDataSetChange() {
        resourceThumbnailAdapter.notifyDataSetChanged();
    }


    @Override
    public void onPositiveButtonClick(MessageDialog dialog) {
        // When the screen is opened standalone, the expense is deleted. When it is opened from a
        // trip or a report, the expense is only detached from its report.
        if (!FROM_TRIP && !FROM_REPORT) {
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null) {
                deleteExpense(mExpenseDetail.getExpenseId());
            }
        } else {
            int affectedRow = 0;
            // A server id above 0 means the report link is cleared by server id, otherwise by
            // local id. A non-zero pull flag becomes 2, while 0 stays 0.
            if (mExpenseDetail != null && mExpenseDetail.getExpenseId() != null && mExpenseDetail.getExpenseId() > 0) {
                int pullFlag = mExpenseDetail.getPull_flag();
                if (pullFlag != 0) {
                    pullFlag = 2;
                }
                affectedRow = declareeRepo.getExpenseRepo().clearReportIdAndUpdate(mExpenseDetail.getExpenseId(), pullFlag);
            } else {
                affectedRow = declareeRepo.getExpenseRepo().clearReportByExpenseLocalId(mExpenseDetail.getExpenseLocalId());
            }

            // The static flags make the main list and the trip view reload. Result 101 is sent
            // only when the screen was opened from a report.
            if (affectedRow > 0) {
                MainActivity.expenseServiceCallCount = 1;
                TripViewAct.UPDATE_REPORT_AMOUNT = 1;
                if (fromReport) {
                    setResult(101);
                }
                finish();
            } else {
                Utils.showToastMsgShort(context, getString(R.string.error_only));
            }
        }
    }

    @Override
    public void onNegativeButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }

    private void deleteDialog() {
        MessageDialog messageDialog = new MessageDialog.Builder()
                .setTitle(getString(R.string.are_you_sure))
                .setMessage(getString(R.string.remove_expense_msg))
                .setPositiveButton(getString(R.string.yes))
                .setNegativeButton(getString(R.string.no))
                .build();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the dialog open even after the state is saved, but then the
        // dialog is not restored if the activity is recreated.
        fragmentTransaction.add(messageDialog, "");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Copies the form into the given expense and also stores it as mExpenseDetail. A missing
     * payment method, category or tag is written as null with id 0.
     */
    private Expense generateExpenseObject(Expense expense) {
        // Mode 3 is a new expense. It gets an "AND-" plus random UUID hash, pull flag 0 and the
        // current time as its creation date.
        if (mode == 3) {
            String hash = "AND-" + UUID.randomUUID().toString();
            String isoDate = DateUtil.convertLongDateToISOFormat(System.currentTimeMillis());
            expense.setHash(hash);
            expense.setPull_flag(0);
            expense.setCreation_date(isoDate);
            expense.setType(0);
            if (mBillVats != null)
                expense.setBill_vats(mBillVats);
        }

        // Status 6 marks an expense that failed validation. null clears that mark.
        if (!validationStatus) {
            expense.setStatus(6);
        } else {
            expense.setStatus(null);
        }

        expense.setOrganization_id(Preferences.getSelectedOrganization(context));
        expense.setDescription(et_description.getText().toString());
        if (mPaymentMethod != null) {
            expense.setPayment_method(mPaymentMethod);
            expense.setPaymentMethodId(mPaymentMethod.getId());
        } else {
            expense.setPayment_method(null);
            expense.setPaymentMethodId(0L);
        }

        // Amount and value always receive the same parsed figure.
        expense.setAmount(obtainAmount());
        expense.setValue(obtainAmount());
        expense.setExpense_date(date);

        if (currency != null && currency.getCurrencyCode() != null) {
            expense.setCurrency(currency.getCurrencyCode());
        } else {
            // If no currency has been picked, the expense is saved in EUR.
            try {
                Currency currency = Currency.getInstance("EUR");
                expense.setCurrency(currency.getCurrencyCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        expense.setBillable(ck_billable.isChecked());
        expense.setUser_id(Preferences.getCurrentUser(context));

        if (countryNameShort != null) {
            expense.setCountryName(countryNameShort);
        } else {
            expense.setCountryName("");
        }

        if (mCategories != null) {
            expense.setCategory(mCategories);
            expense.setCategoryId(mCategories.getId());
        } else {
            expense.setCategory(null);
            expense.setCategoryId(0L);
        }

        if (mTag1 != null) {
            expense.setTag1(mTag1);
            expense.setTagId(mTag1.getId());
        } else {
            expense.setTag1(null);
            expense.setTagId(0L);
        }

        if (mTag2 != null) {
            expense.setTag2(mTag2);
            expense.setTag2Id(mTag2.getId());
        } else {
            expense.setTag2(null);
            expense.setTag2Id(0L);
        }

        if (mTag3 != null) {
            expense.setTag3(mTag3);
            expense.setTag3Id(mTag3.getId());
        } else {
            expense.setTag3(null);
            expense.setTag3Id(0L);
        }

        if (mReport != null) {
            expense.setLocalReportId(mReport.getLocal_id());
            expense.setReportId(declareeRepo.getReportRepo().getServerReportId(mReport.getLocal_id()));
            expense.setReport(mReport);
        } else {
            // When smart reports are enabled and the label shows the smart report text, -1 for
            // both report ids marks the expense for a smart report.
            if (mSetting.isSmart_report_enabled() && tv_report.getText().toString().equals(getString(R.string.smart_report))) {
                expense.setLocalReportId(-1L);
                expense.setReportId(-1L);
            } else {
                expense.setReportId(0L);
                expense.setLocalReportId(0L);
                expense.setReport(null);
            }
        }

        expense.setExpenditure(mExpenditure);
        this.mExpenseDetail = expense;
        return expense;
    }



    /**
     * Builds today's date in local time with no zone offset and no milliseconds.
     */
    private String getCurrentDefaultDate() {

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR, 00);
        c.set(Calendar.MINUTE, 00);
        c.set(Calendar.SECOND, 00);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * Strips the currency symbol, then parses the text with the locale rules. An unparsable amount
     * gives 0.0, and only NumberFormatException is caught.
     */
    private double obtainAmount() {
        double d = 0.0;
        try {
            String symbol = "";
            if (currency != null && currency.getSymbol() != null) {
                symbol = currency.getSymbol();
            }
            String mAmount = removeCurrency(symbol, et_amount.getText().toString().trim());
            d = ParseUtils.parseDoubleValue(ParseUtils.formatAmountAsNumberFormat(null, currency, context, mAmount));
        } catch (NumberFormatException e) {
            Log.d(LOG_TAG, e.getMessage());
        }
        return d;
    }

    private boolean liveCurrentLocation = false;
    private boolean validationStatus = true;


    /**
     * Mode 2 is editing. The static edit flag and Constants.CAN_ADD_IMAGE are global, and the
     * adapter is refreshed so its add-image item follows them.
     */
    private void switchToEditMode() {
        initGoogleApiClient();
        tagClickable(true);
        if (Preferences.getSymbolButtons(context)) {
            btn_dot.setVisibility(View.VISIBLE);
            // decimalFormat 1 means a comma decimal separator, so the extra key types "," instead
            // of ".".
            if (decimalFormat == 1) {
                btn_dot.setText(",");
            } else {
                btn_dot.setText(".");
            }
        } else {
            btn_dot.setVisibility(View.INVISIBLE);
        }
        mode = 2;
        edit = true;
        Constants.CAN_ADD_IMAGE = true;
        resourceThumbnailAdapter.notifyDataSetChanged();
        invalidateOptionsMenu();
        setEnableDisableComponents();
        setupCustomFields();

        // The VAT amount is editable only when there is exactly one bill VAT line whose percentage
        // is above 0 (or that has no VAT object) and the category does not fix the VAT. An empty
        // list, two or more lines, or a fixed category make it read-only.
        if (mBillVats != null && mBillVats.size() <= 1 && (mCategories == null || !mCategories.isVatFixed()) && ((mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed()) && (mBillVats == null || mBillVats.size() != 1 || mBillVats.get(0).getVat() == null || !(mBillVats.get(0).getVat().getPercentage() <= 0.0)) && (mBillVats == null || mBillVats.size() != 0))) {
            vatAmountEditable(true);
        } else {
            vatAmountEditable(false);
        }
    }

    private void initGoogleApiClient() {
        if (mSetting != null && mSetting.isCountry_enabled()) {
            if (once < 2) {
                // Fine location is asked for only when neither fine nor coarse location is
                // granted. The request uses code 3003.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION};
                        requestPermissions(permissions, 3003);
                    }
                }

                if (once < 1) {
                    // enableAutoManage ties the client to this activity's lifecycle and may be set
                    // up only once per activity, so the client is built on the first call only.
                    mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).addApi(Auth.GOOGLE_SIGN_IN_API).enableAutoManage(this, this).build();
                }

                if (mGoogleApiClient != null) {
                    mGoogleApiClient.connect();
                }
                once++;
            }
        } else {
            // With the country feature off, no client is created and live location stays off.
            liveCurrentLocation = false;
        }
    }

}
