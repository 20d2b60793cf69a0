package com.zalvebex.declaree.activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.ParseUtils;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

/**
 * Expense detail screen that receives results from the category, tag, report, payment method,
 * custom field, OCR, image, VAT, country, expenditure and currency pickers.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface,
        ViewDeleteDialog.ViewDeleteInterface, ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener,
        DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener,
        DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner {

    private static final String TAG = ExpenseDetailActivity.class.getSimpleName();
    private File imageFile;
    TextView barcodeView;
    private NumberFormat numberFormat = null;
    public int mode;
    private Context context;
    /**
     * Static, so the edited state is shared by every instance of this screen.
     */
    public static boolean edit = false;
    private Settings mSetting;
    private Expense mExpense;
    private PaymentMethod mPaymentMethod;
    private Tags mTag1, mTag1temp, mTag2, mTag2temp, mTag3;
    private Vats mVat;
    private Categories mCategories;
    private String countryNameShort;
    private TextView mTvExpenditure;
    private int mExpenditure = 0;
    private DeclareeRepo declareeRepo;
    private Expense mExpenseDetail;
    private Report mReport;
    private int imageFrom = 0;
    private boolean countryAlreadySet = false;
    private Long paymentMethodId = 0L;
    /**
     * Static, so a pending image survives across instances until a category result consumes it.
     */
    private static File staticImageFile, staticImageFile2 = null;
    private static int uploadFile = 0;
    private Currency currency;
    private double amount;
    private String date;
    private EditText et_description;
    private ArrayList<BillVats> mBillVats;
    //UI
    private ImageView img_category;
    CurrencyEditText et_amount, et_vatValue;
    private TextView tv_currency, tv_date;
    private ArrayList<Resources> resourceNameList;
    private TextView mtv_countryName;

    /**
     * Static list of split parts, and index 0 tracks this screen's category and currency.
     */
    public static ArrayList<Expense> splittedExpense;
    private HashMap<Long, String> customeFieldValue;

    /**
     * Dispatches on requestCode. A result code of 10000 carries barcode data, and 11 resets the
     * report picker.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: code == " + requestCode);
        // The lock is released on every result, cancelled ones included.
        Utils.LOCK = 0;
        // Scan and gallery results mark the screen as edited before the result code is checked, so
        // a cancelled pick also counts.
        if (requestCode == 909 || requestCode == 1000) {
            edit = true;
        }
        // -1 is the platform's RESULT_OK. Only then do picker results carry data.
        if (resultCode == -1) {
            switch (requestCode) {
                case 200:
                    // The previous category decides below whether the selected VAT must be
                    // cleared.
                    Categories tempCategory = mCategories;
                    mCategories = (Categories) data.getSerializableExtra("result");
                    // The category is reloaded from the repository so its stored VAT list is used.
                    // On failure, the passed copy stays.
                    try {
                        mCategories = DeclareeRepo.getInstance().getCategoryRepo().getCategory(mCategories.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setupCategories(mCategories);

                    // Keeps the first split part's category in step with the detail screen.
                    if (splittedExpense != null && splittedExpense.get(0) != null) {
                        splittedExpense.get(0).setCategory(mCategories);
                    }

                    // The chosen VAT is cleared only when the new category is not VAT-fixed, has a
                    // non-empty VAT list, and that list lacks the current VAT. If the previous
                    // category had an id above 0, the check runs only when the id changed, so
                    // re-picking the same category keeps the VAT. Any exception during the check
                    // clears the VAT.
                    try {
                        if (tempCategory != null && tempCategory.getId() > 0) {
                            if (!tempCategory.getId().equals(mCategories.getId())) {
                                if ((!mCategories.isVatFixed()
                                        && (mCategories.getVats() != null && mCategories.getVats().size() > 0) &&
                                        !Utils.isVatinCategory(mCategories.getVats(), mVat))) {
                                    onVatNoneClick();
                                }
                            }
                        } else {
                            if ((mCategories != null && mCategories.getVats() != null) && (mCategories.getVats().size() > 0
                                    && !Utils.isVatinCategory(mCategories.getVats(), mVat) && !mCategories.isVatFixed())) {
                                onVatNoneClick();
                            }
                        }
                    } catch (Exception e) {
                        onVatNoneClick();
                        e.printStackTrace();
                    }

                    // A pending image held in the static fields is processed after a category is
                    // chosen, and staticImageFile2 takes precedence when set.
                    if (uploadFile == 1) {
                        if (staticImageFile2 == null)
                            imageFile = staticImageFile;
                        else
                            imageFile = staticImageFile2;
                        new ImageProcessingAsyncTask().execute(0);
                    }

                    setupSmartReport(false);
                    break;
                case 300:
                    // Tags form a chain: tag 2 and tag 3 depend on tag 1. Clearing tag 1, or
                    // switching it to a different id than mTag1temp, clears both. With no
                    // mTag1temp, nothing below is reset.
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if (mTag1 == null) {
                        mTag2 = null;
                        mTag3 = null;
                    }

                    if (mTag1 != null) {
                        if (mTag1temp != null) {
                            if (!mTag1temp.getId().equals(mTag1.getId())) {
                                mTag2 = null;
                                mTag3 = null;
                                // With one tag per report, a changed tag detaches the current
                                // report, because the report is tied to the previous tag.
                                if (mSetting.isOne_tag_per_report()) {
                                    mReport = null;
                                    setupReports(mReport);
                                }
                            }
                        }
                    }
                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case 400:
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    if (mTag2 == null) {
                        mTag3 = null;
                    }

                    if (mTag2 != null) {
                        if (mTag2temp != null) {
                            if (!mTag2temp.getId().equals(mTag2.getId())) {
                                mTag3 = null;
                                if (mSetting.isOne_tag_per_report()) {
                                    mReport = null;
                                    setupReports(mReport);
                                }
                            }
                        }
                    }

                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case 499:
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    // Under the one-tag-per-report setting, any tag 3 result detaches the report,
                    // even an unchanged one.
                    if (mSetting.isOne_tag_per_report()) {
                        mReport = null;
                        setupReports(mReport);
                    }
                    setupTags(mTag1, mTag2, mTag3);
                    setupSmartReport(false);
                    break;
                case 500:
                    // The returned report is reloaded by local id. The fresh copy replaces mReport
                    // when either side is null or the hashes differ.
                    Report re = (Report) data.getSerializableExtra("result");
                    Report tempReport = declareeRepo.getReportRepo().getReportData(re.getLocal_id());

                    if (mReport != null && tempReport != null) {
                        if (!mReport.getHash().equals(tempReport.getHash())) {
                            mReport = tempReport;
                        }
                    } else {
                        mReport = tempReport;
                    }

                    // If the report has no room for this expense, it is kept only when its hash
                    // matches the reloaded one, otherwise dropped. The toast shows the configured
                    // maximum.
                    if (isExpenseAddInReport(mReport, mExpense, splittedExpense, mSetting))
                        setupReports(mReport);
                    else {
                        if (mReport.getHash().equals(tempReport.getHash()))
                            mReport = tempReport;
                        else
                            mReport = null;

                        Utils.showToastMsg(context, context.getString(R.string.report_reach_limit_expenses, mSetting.
                                getMaxExpensesPerReport().toString()));
                    }
                    break;
                case 619:
                    // A new Expense is created only in mode 3. The split result copies the first
                    // split part onto the detail, and amount and value both take that part's
                    // amount.
                    if (mExpenseDetail == null)
                        if (mode == 3)
                            mExpenseDetail = new Expense();

                    mExpenseDetail.setDescription(splittedExpense.get(0).getDescription());
                    mExpenseDetail.setCategory(splittedExpense.get(0).getCategory());
                    mExpenseDetail.setCategoryId(splittedExpense.get(0).getCategoryId());
                    mExpenseDetail.setBill_vats(splittedExpense.get(0).getBill_vats());
                    mExpenseDetail.setAmount(splittedExpense.get(0).getAmount());
                    mExpenseDetail.setValue(splittedExpense.get(0).getAmount());
                    amount = mExpenseDetail.getAmount();

                    et_description.setText(mExpenseDetail.getDescription());
                    setupCategories(mExpenseDetail.getCategory());
                    // If the first split part carries no bill VATs, the VAT selection is cleared
                    // entirely.
                    if (splittedExpense.get(0).getBill_vats() != null && splittedExpense.get(0).getBill_vats().size() > 0) {
                        setupBillVats(mExpenseDetail.getBill_vats());
                    } else {
                        mVat = null;
                        mBillVats = null;
                        onVatNoneClick();
                    }
                    setupAmount();

                    break;
                case 700:
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    // The tag-per-report rule is checked against the stored paymentMethodId. The
                    // report is cleared before the new method is applied.
                    if (!Utils.canAddExpenseWithTagPerReport(mSetting, mExpense, mTag1, mTag2, mTag3, mReport, 0L, paymentMethodId)) {
                        setupReports(null);
                    }

                    paymentMethodSetup(mPaymentMethod, 1);
                    setupSmartReport(false);
                    break;
                case 800:
                    Log.d(TAG, "onActivityResult: -----------------------------START");
                    CustomFieldOptions cfo = (CustomFieldOptions) data.getSerializableExtra("result");
                    long id = data.getLongExtra("cus_field_id", 0L);
                    Log.d(TAG, "onActivityResult: id ->" + id);

                    // A server id above 0 means a real option was chosen: store it and reset the
                    // dependent child fields. Otherwise the value was cleared. For an expense
                    // already saved (local id not 0), its stored value is deleted, and the field
                    // is dropped from the map.
                    if (cfo.getServerId() > 0L) {
                        putCustomFieldOptionValue(cfo.getFieldId(), cfo);
                        resetChildValue(cfo.getFieldId());
                    } else {
                        if (mExpense != null && mExpense.getExpenseLocalId() != 0) {
                            declareeRepo.getCustomFieldValueRepo().deleteValueByExpense(mExpense.getExpenseLocalId(),
                                    id);
                        }
                        putCustomFieldOptionValue(id, null);
                        customeFieldValue.remove(cfo.getFieldId());
                    }
                    setupCustomFields();
                    Log.d(TAG, "onActivityResult: -----------------------------END");
                    break;
                case 909:
                    Utils.crashlyticsLog("SCAN_OCR result ");
                    String path = data.getStringExtra("PDF_PATH");
                    // Credit card transaction expenses ignore OCR values, but the scanned file is
                    // still attached below.
                    if (mExpenseDetail != null && mExpenseDetail.getCredit_card_transaction()) {
                        Utils.showToastMsgShort(context, getString(R.string.ocr_disabled));
                    } else {
                        double ocr_amount = data.getDoubleExtra("AMOUNT", 0);
                        String ocr_currency = data.getStringExtra("CURRENCY");

                        data.getStringExtra("LANGUAGE");

                        String ocr_date = data.getStringExtra("DATE");
                        String ocr_button = data.getStringExtra("OCR_BUTTON");

                        // OCR values are applied only while no resources are attached, so a later
                        // scan never overwrites fields filled from the first one.
                        if (resourceNameList == null || resourceNameList.size() == 0) {
                            if (ocr_currency != null && !ocr_currency.equals("")) {
                                Log.d(TAG, "onActivityResult: " + ocr_currency);
                                currency = Currency.getInstance(ocr_currency);
                                Log.d(TAG, "onActivityResult: OCR currency -> " + currency);
                                tv_currency.setText(currency.getCurrencyCode());
                                // Green marks values taken with the usePhoto button, ocr_blue
                                // marks the other OCR button.
                                if (ocr_button.equals(Constants.usePhoto)) {
                                    tv_currency.setTextColor(context.getResources().getColor(R.color.green));
                                } else {
                                    tv_currency.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                }
                            }

                            // An OCR amount of 0 or less is ignored and the current amount kept.
                            if (ocr_amount > 0) {
                                amount = ocr_amount;
                                setupAmount();

                                if (ocr_button.equals(Constants.usePhoto)) {
                                    et_amount.setTextColor(context.getResources().getColor(R.color.green));
                                } else {
                                    et_amount.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                }

                                Log.d(TAG, "onActivityResult: OCR amount -> " + amount);
                            }

                            if (ocr_date != null && !ocr_date.equals("")) {
                                date = ocr_date;
                                Log.d(TAG, "onActivityResult: OCR date -> " + date);

                                try {
                                    tv_date.setText(DateUtil.formatToDisplayDate(ocr_date));
                                    if (ocr_button.equals(Constants.usePhoto)) {
                                        tv_date.setTextColor(context.getResources().getColor(R.color.green));
                                    } else {
                                        tv_date.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    resetDate();
                                }

                            }

                            try {
                                Bundle bundle = data.getBundleExtra("BUNDLE");
                                ArrayList<Double> vat_per = (ArrayList<Double>) bundle.getSerializable("VAT");
                                ArrayList<Double> vat_price = (ArrayList<Double>) bundle.getSerializable("VAT_PRICE");

                                int count = 0;
                                Vats tempVat;

                                // A missing VAT list does nothing, and one percentage selects a
                                // single VAT. Several percentages are each looked up for the
                                // selected organization. Unknown ones are skipped, but count still
                                // advances, so vat_price stays aligned by index. Example: VAT
                                // [21.0, 9.0] with prices [2.1, 0.9], where only 9.0 is known,
                                // adds one entry with amount 0.9.
                                if (vat_per == null || vat_per.size() == 0) {

                                } else if (vat_per.size() == 1) {
                                    tempVat = declareeRepo.getVatRepo().getVatByPercentage(vat_per.get(0),
                                            Preferences.getSelectedOrganization(context));

                                    onVatItemClick(tempVat);

                                } else if (vat_per.size() > 1) {
                                    BillVats billVat = new BillVats();
                                    for (Double i : vat_per) {
                                        Vats vat = declareeRepo.getVatRepo().getVatByPercentage(i,
                                                Preferences.getSelectedOrganization(context));

                                        if (vat != null) {
                                            billVat = new BillVats();
                                            billVat.setVat(vat);
                                            billVat.setAmount(vat_price.get(count));

                                            mBillVats.add(billVat);
                                        }
                                        count++;
                                    }
                                    if (ocr_button.equals(Constants.usePhoto)) {
                                        et_vatValue.setTextColor(context.getResources().getColor(R.color.green));
                                    } else {
                                        et_vatValue.setTextColor(context.getResources().getColor(R.color.ocr_blue));
                                    }
                                    updateVat(mBillVats);
                                }

                                Log.d(TAG, "onActivityResult: " + vat_per);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Scan results follow the camera path: imageFrom becomes 2000, so processing
                    // treats them like a camera image.
                    initGoogleApiClient();
                    imageFrom = 2000;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");
                    // An empty path keeps whatever imageFile already holds.
                    if (path != null && !path.equals(""))
                        imageFile = new File(path);
                    new ImageProcessingAsyncTask().execute(0);
                    break;
                case 2000:
                    initGoogleApiClient();
                    imageFrom = requestCode;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_CAMERA");
                    new ImageProcessingAsyncTask().execute(0);
                    break;
                case 1000:
                    initGoogleApiClient();
                    imageFrom = requestCode;
                    Utils.crashlyticsLog("REQUEST_IMAGE_FROM_GALLERY");
                    Uri selectedImage = data.getData();
                    File file = null;
                    try {
                        // The picked content is copied to a file. If that fails, the file path is
                        // taken from the URI with "/document/" stripped.
                        file = from(context, selectedImage);
                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                + "/Declaree/Download/";
                        File directory = new File(dirPath);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        imageFile = file;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToastMsgShort(context, R.string.error_occured);
                    }

                    // Fallback path derived from the picked URI when no file could be made from
                    // its content.
                    if (imageFile == null && selectedImage != null) {
                        imageFile = new File(selectedImage.getPath().replace("/document/", ""));
                    }

                    if (Preferences.getOCRModule(context)) {
                        if (resourceNameList == null || resourceNameList.size() == 0) {
                            if (!Utils.scanFailure) {
                            }
                        }
                    }

                    new ImageProcessingAsyncTask().execute(0);
                    break;

                case 3000:
                    ArrayList<BillVats> vatList = (ArrayList<BillVats>) data.getSerializableExtra("EXTRAS_USER_VAT_LIST");
                    // Manually chosen VATs drop the OCR highlight colour.
                    et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
                    updateVat(vatList);
                    break;
                case 1001:
                    countryAlreadySet = true;

                    try {
                        // An empty short code shows None and skips the VAT check. Otherwise bill
                        // VATs from another country than the chosen one are cleared.
                        countryNameShort = data.getSerializableExtra("resultShort") + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty code stops here, so the VAT country check is skipped.
                    if (countryNameShort.equals("")) {
                        mtv_countryName.setText(R.string.None);
                        break;
                    } else
                        mtv_countryName.setText(data.getSerializableExtra("result") + "");

                    if (mBillVats != null && mBillVats.size() > 0 && mBillVats.get(0).getVat() != null && mBillVats.get(0).getVat().getCountry() != null
                            && countryNameShort != null) {

                        if (!mBillVats.get(0).getVat().getCountry().equals(countryNameShort)) {
                            updateVat(null);
                        }
                    }
                    break;

                case 1003:
                    // Expenditure codes: Business is 0, Cash is 1, Private is 2, and both
                    // capitalizations are accepted. Cash and Private lock the category and use the
                    // payment method's default category for that kind. Unknown values store 0
                    // without touching the UI.
                    String expenditure = data.getSerializableExtra("expenditure").toString();
                    switch (expenditure) {
                        case "Business":
                        case "BUSINESS":
                            categoryClickable(true);
                            img_category.setVisibility(View.VISIBLE);
                            mExpenditure = 0;
                            mTvExpenditure.setText("Business");
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(0);
                            if (mExpense != null)
                                mExpense.setExpenditure(0);
                            break;
                        case "Cash":
                        case "CASH":
                            categoryClickable(false);
                            img_category.setVisibility(View.INVISIBLE);
                            mExpenditure = 1;
                            mTvExpenditure.setText("Cash");
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(1);
                            if (mExpense != null)
                                mExpense.setExpenditure(1);

                            if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_cash() != null) {
                                setupCategories(mPaymentMethod.getCategory_expenditure_cash());
                            }

                            break;
                        case "Private":
                        case "PRIVATE":
                            categoryClickable(false);
                            img_category.setVisibility(View.INVISIBLE);
                            mExpenditure = 2;
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(2);
                            if (mExpense != null)
                                mExpense.setExpenditure(2);
                            mTvExpenditure.setText("Private");

                            if (mPaymentMethod != null && mPaymentMethod.getCategory_expenditure_private() != null) {
                                setupCategories(mPaymentMethod.getCategory_expenditure_private());
                            }

                            break;
                        default:
                            mExpenditure = 0;
                            if (mExpenseDetail != null)
                                mExpenseDetail.setExpenditure(0);
                            if (mExpense != null)
                                mExpense.setExpenditure(0);
                            break;
                    }

                    break;
                case 4000:
                    String json = data.getStringExtra("EXTRAS_CURRENCY");

                    // The old currency is kept so its symbol can be stripped from the shown amount
                    // and the number reformatted for the new currency. If the code is not a valid
                    // currency, the old one stays.
                    Currency tempCurrency = currency;
                    try {
                        currency = Currency.getInstance(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The first split part follows the currency choice, as it does for category at
                    // request 200.
                    if (splittedExpense != null && splittedExpense.get(0) != null) {
                        splittedExpense.get(0).setCurrency(currency.getCurrencyCode());
                    }

                    String symbolNew = currency.getSymbol(Helper.getLocale(context));
                    String value = et_amount.getText().toString().trim();
                    String removeCurrency = removeCurrency(tempCurrency.getSymbol(), value);
                    String formatAs = ParseUtils.formatAmountAsNumberFormat(tempCurrency, currency,
                            context, removeCurrency);
                    double aDouble = ParseUtils.parseDoubleValue(formatAs);
                    // The decimal count follows the currency code, and the hint shows zero in the
                    // same format.
                    et_amount.setText(Utils.applyCurrency(symbolNew, (Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(aDouble))));
                    et_amount.setHint(Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0.0));

                    tv_currency.setText(json);

                    tv_currency.setTextColor(context.getResources().getColor(R.color.black_transparent));

                    // VATs are redrawn so their amounts use the new currency.
                    setupBillVats(mBillVats);
                    break;
            }
        } else if (resultCode == 10000) {
            //barcode data is received
            String value = Utils.getBarcodeValue(data);
            barcodeView.setText(value);
        } else if (resultCode == 11) {
            // Result 11 from the report picker clears the report.
            if (requestCode == 500) {
                setupReports(null);
            }
        }
    }
}
