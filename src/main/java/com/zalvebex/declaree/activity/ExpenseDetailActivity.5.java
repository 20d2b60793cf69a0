package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ResourceThumbnailAdapter;
import com.zalvebex.declaree.customViews.EditText.CurrencyEditText;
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
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements
        AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface,
        VatDialog.VatDialogInterface, AdapterView.OnItemSelectedListener, DownloadInterface,
        MessageDialog.MessageDialogListener, ImageErrorCallBack, ExpenseCustomFieldCallBack,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LaunchBarcodeScanner {

    private Vats mVat;
    private Categories mCategories;
    private Organization mOrganization;


    private Currency currency;
    private NumberFormat numberFormat = null;
    private int decimalFormat = 0;

    CurrencyEditText et_amount;
    CurrencyEditText et_vatValue;

    private Expense mExpenseDetail;
    private ArrayList<BillVats> mBillVats;
    private TextView tv_percentage;
    private Context context;
    public int mode;
    private int expType = 0;
    private ArrayList<Long> resourcesToBeDeleted;
    private Long paymentMethodId = 0L;
    private Settings mSetting;
    private String countryNameShort;
    private long expenseLocalId;

    private String date, contentType, filePath;
    private int resourcePosition;
    private long resourceLocalId;

    private TextView tv_date;

    private ResourceThumbnailAdapter resourceThumbnailAdapter;
    private ArrayList<Resources> resourceNameList;

    private Tags mTag1;
    private Tags mTag2;
    private Tags mTag3;
    private boolean isEditingVat = false;

    /**
     * Static, so it is shared by every instance of this screen and outlives it.
     */
    public static ArrayList<Expense> splittedExpense;

    /**
     * An expense without a payment method can always be deleted. With one, it can only be deleted
     * when it is not a credit card transaction and the method is not a business one.
     */
    private boolean canExpenseDelete() {
        boolean bool = true;
        if (mExpenseDetail != null && mExpenseDetail.getPayment_method() != null) {
            bool = false;
            if (mExpenseDetail != null && mExpenseDetail.getPayment_method() != null &&
                    !mExpenseDetail.getCredit_card_transaction() && !mExpenseDetail.getPayment_method().isBusiness())
                bool = true;
        }
        return bool;
    }

    @Override
    public void onViewPhotoClick() {
        if (contentType.equals("application/pdf")) {
            File pdfFile = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pdfFile);
                    // Lets the viewing app read the content URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/pdf");
                } else {
                    File file = new File(filePath);
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                }

                try {
                    Utils.showToastMsgShort(context, R.string.opening_file);

                    // Needed because context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(context, ImageViewer.class);
            intent.putExtra("path", filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public void onDeletePhotoClick() {
        // Only a resource with a nonzero local id is queued for deletion. Others are just dropped
        // from the list.
        if (resourceLocalId != 0)
            resourcesToBeDeleted.add(resourceLocalId);
        // The list and the adapter are removed at the same index, so they must stay aligned.
        resourceNameList.remove(resourcePosition);
        resourceThumbnailAdapter.remove(resourcePosition);
    }

    /**
     * This is called to capture clicks should happen on elements that are
     * registered for on onClick listener
     *
     * @param view: view that is clicked
     */

    @Override
    public void onClick(View view) {
        // The numeric request codes passed to the pickers must match those handled when the picker
        // returns a result.
        switch (view.getId()) {
            case R.id.ll_reportsHolder:
                Utils.pickItem(ExpenseDetailActivity.this, context, 500, Constants.TAG_TYPE_EXPENSE, mTag1, mTag2, mTag3, false, Preferences.getSelectedOrganization(context), expenseLocalId, paymentMethodId);
                break;
            case R.id.img_category_down:
            case R.id.tv_category:
            case R.id.title_category:
                Utils.pickItem(ExpenseDetailActivity.this, context, 200, Constants.CATEGORY_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_paymentMethodHolder:
                Utils.pickItem(ExpenseDetailActivity.this, context, 700, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.btn_dot:
                if (mode != 1) {
                    // A decimalFormat of 2 uses '.', 1 uses ','. A separator is added only once,
                    // never first, and never in mode 1.
                    if (decimalFormat == 2) {
                        if (!et_amount.getText().toString().equals("") && !et_amount.getText().toString().contains(",") && !et_amount.getText().toString().contains(".")) {
                            et_amount.append(".");
                        }
                    } else if (decimalFormat == 1) {
                        if (!et_amount.getText().toString().equals("") && !et_amount.getText().toString().contains(",") && !et_amount.getText().toString().contains(".")) {
                            et_amount.append(",");
                        }
                    }
                }
                break;
            case R.id.ll_currency:
                Utils.pickCurrency(ExpenseDetailActivity.this, context, 4000);
                break;
            case R.id.ll_vatHolder:
                Utils.crashlyticsLog("VAT HOLDER");
                VatDialog vatDialog = new VatDialog();
                if (mOrganization == null)
                    mOrganization = Helper.getOrganization(context);

                ArrayList<Vats> vats = Utils.getVats(mCategories, countryNameShort, mOrganization);
                // With no applicable rates, the VAT is reset to none instead of showing an empty
                // dialog.
                if (vats == null || vats.size() <= 0) {
                    Utils.showToastMsgShort(context, R.string.no_vats);
                    onVatNoneClick();
                } else
                    VatDialog.newInstance(this, vats, true).show(getSupportFragmentManager(), "vatDialog");
                break;
            case R.id.ll_ExpenditureHolder:
                Utils.crashlyticsLog("Expenditure Holder");
                Intent pickerIntent = new Intent(ExpenseDetailActivity.this, ObjectPicker.class);
                pickerIntent.putExtra("expenditure", 1003);
                pickerIntent.putExtra("type", expType);
                startActivityForResult(pickerIntent, 1003);
                break;
            case R.id.ll_date_holder:
                Utils.crashlyticsLog("Date Holder");
                DialogFragment newFragment = new com.zalvebex.declaree.dialogs.DatePickerDialog();
                newFragment.setCancelable(true);
                Bundle b = new Bundle();
                b.putString("KEY_REPORT_DATE", date);
                newFragment.setArguments(b);
                newFragment.show(getSupportFragmentManager(), "datePicker");

                break;
            case R.id.img_info_category:
                showDialogExplanation(mCategories.getExplanation());
                break;
            case R.id.img_tag1_down:
            case R.id.tv_tag1_title:
            case R.id.tv_tag1:
                Utils.pickItem(ExpenseDetailActivity.this, context, 300, Constants.TAG_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag1:
                showDialogExplanation(mTag1.getExplanation());
                break;
            case R.id.img_tag2_down:
            case R.id.tv_tag2_title:
            case R.id.tv_tag2:
                // The tag 2 picker receives tag 1, and the tag 3 picker receives tag 2.
                Utils.pickItem(ExpenseDetailActivity.this, context, 400, Constants.TAG_TYPE_EXPENSE, mTag1, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag2:
                showDialogExplanation(mTag2.getExplanation());
                break;
            case R.id.img_tag3_down:
            case R.id.tv_tag3_title:
            case R.id.tv_tag3:
                Utils.pickItem(ExpenseDetailActivity.this, context, 499, Constants.TAG_TYPE_EXPENSE, null, mTag2, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.img_info_tag3:
                showDialogExplanation(mTag3.getExplanation());
                break;
            case R.id.ll_countryHolder:
                Utils.pickItem(ExpenseDetailActivity.this, context, 1001, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, false, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
        }

    }

    /**
     * This is called to set the picked date on the date textview
     *
     * @param "fromDateformatted" : picked date
     */
    @Override
    public void setDate(String fromDateformatted) {
        date = fromDateformatted;
        tv_date.setText(DateUtil.formatToDisplayDate(fromDateformatted));
        tv_date.setTextColor(context.getResources().getColor(R.color.black_transparent));
    }

    @Override
    public void resetDate() {
        // Mode 3 falls back to the default current date, and mode 2 to the stored expense date.
        // Other modes keep the date and only recolor it.
        if (mode == 3) {
            tv_date.setText(DateUtil.formatToDisplayDate(getCurrentDefaultDate()));
            date = getCurrentDefaultDate();
        } else if (mode == 2) {
            tv_date.setText(DateUtil.formatToDisplayDate(mExpenseDetail.getExpense_date()));
            date = mExpenseDetail.getExpense_date();
        }
        tv_date.setTextColor(context.getResources().getColor(R.color.black_transparent));
    }

    @Override
    public void onVatItemClick(Vats oVats) {
        // A missing rate or a rate of zero or less is handled exactly like choosing "no VAT".
        if (oVats == null) {
            onVatNoneClick();
            return;
        } else if (oVats.getPercentage() <= 0) {
            onVatNoneClick();
            return;
        }
        if (countryNameShort != null && oVats != null && oVats.getCountry() != null && !countryNameShort.equals(oVats.getCountry()))
            onVatNoneClick();

        mVat = oVats;
        // VAT part contained in the gross amount
        double amount = obtainAmount();
        // The factor is 1 + rate/100, so a rate of 21 should give 1.21. mVat was set just above,
        // so the 0 branch is not taken here.
        double percentage = (mVat != null) ? (double) (mVat.getPercentage() / 100) + 1 : 0;
        // Net is gross divided by the factor, and VAT is the rest: 121 / 1.21 = 100 net, leaving
        // 21 VAT.
        double withoutVat = amount / percentage;
        if (amount == 0 && percentage == 0) {
            withoutVat = 0;
        }
        // At a rate of 100 the whole gross amount counts as VAT, not the half that the division
        // would leave.
        double vatFinalValue = mVat != null && mVat.getPercentage() == 100 ? amount : amount - withoutVat;
        // Shows 0 instead of an infinite VAT amount in the field.
        if (Double.isInfinite(vatFinalValue)) {
            vatFinalValue = 0;
        }

        BillVats billVats = new BillVats();
        billVats.setVat(oVats);
        billVats.setAmount(vatFinalValue);
        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
        }
        // A single-rate pick replaces any earlier set of rates.
        mBillVats.clear();
        mBillVats.add(billVats);
        // The first split expense gets this same list instance, so later clear() calls on
        // mBillVats affect it too.
        if (splittedExpense != null && splittedExpense.size() > 0) {
            splittedExpense.get(0).setBill_vats(mBillVats);
        }

        if (currency != null && currency.getSymbol() != null) {
            et_vatValue.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(vatFinalValue)));
        } else {
            try {
                currency = Currency.getInstance("EUR");
                et_vatValue.setText(Utils.applyCurrency(Utils.getCurrencySymbol(currency.getSymbol()), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(vatFinalValue)));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (oVats != null && oVats.getPercentage() != 0) {
            tv_percentage.setText(String.valueOf(oVats.getPercentage()) + "%");
        }
        et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
        // Reduces to: exactly one VAT entry with a positive rate, and a category that does not fix
        // VAT. Only then may the user overwrite the computed amount. The middle clause adds
        // nothing beyond the one before it.
        if (mBillVats != null
                && mBillVats.size() <= 1
                && (mCategories == null || !mCategories.isVatFixed())
                && (mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed())
                && ((mBillVats == null || mBillVats.size() != 1 || !(mBillVats.get(0).getVat().getPercentage() <= 0)) && (mBillVats == null || mBillVats.size() != 0))){
            vatAmountEditable(true);
        }
        else vatAmountEditable(false);
    }

    /**
     * Keeps the rate of the first entry and stores only the typed amount. Every exit path resets
     * isEditingVat, including the read-only mode 1 and the case where no rate is chosen.
     */
    private void setVatAmountManually(double vatFinalValue) {

        if (mode == 1) {
            isEditingVat = false;
            return;
        }

        if (Double.isInfinite(vatFinalValue)) {
            vatFinalValue = 0;
        }

        Vats oVats = null;

        if (mBillVats != null && mBillVats.size() > 0) {
            oVats = mBillVats.get(0).getVat();
        }

        if (oVats == null) {
            isEditingVat = false;
            return;
        }

        BillVats billVats = new BillVats();
        billVats.setVat(oVats);
        billVats.setAmount(vatFinalValue);
        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
        }
        mBillVats.clear();
        mBillVats.add(billVats);
        if (splittedExpense != null && splittedExpense.size() > 0) {
            splittedExpense.get(0).setBill_vats(mBillVats);
        }

        et_vatValue.setTextColor(context.getResources().getColor(R.color.black_transparent));
        // Puts the cursor back at the end after the text is set.
        et_vatValue.setSelection(et_vatValue.getText().length());
        isEditingVat = false;
    }

    /**
     * Clears the list in place rather than replacing it, so holders of the same list also see it
     * empty. A missing currency falls back to EUR.
     */
    @Override
    public void onVatNoneClick() {
        mVat = null;
        if (mBillVats != null)
            mBillVats.clear();

        String currencySymbol = "EUR";
        if (currency != null && currency.getSymbol() != null) {
            currencySymbol = currency.getSymbol();
        } else {
            currency = Currency.getInstance("EUR");
            currencySymbol = currency.getSymbol();
        }

        et_vatValue.setText(Utils.applyCurrency(currencySymbol, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(0)));
        tv_percentage.setText("");
        vatAmountEditable(false);
    }

    /**
     * Mode 1 is always read-only, whatever is asked. Removing the listener only works if the
     * getter returns the same instance that was added.
     */
    private void vatAmountEditable(boolean bEditable) {
        if (mode == 1) {
            et_vatValue.setEnabled(false);
            et_vatValue.removeTextChangedListener(getVatAmoutChangeListener());
            return;
        }

        et_vatValue.setEnabled(bEditable);
        if (bEditable) {
            et_vatValue.addTextChangedListener(getVatAmoutChangeListener());
        } else {
            et_vatValue.removeTextChangedListener(getVatAmoutChangeListener());
        }
    }

    @Override
    public void onVatMultipleClick() {

        // Candidate rates come from the category if it has any, otherwise from the organization.
        // With a country set, only enabled rates for that country or with no country are kept.
        ArrayList<Vats> globalVatList, categoryVatList, vatList = new ArrayList<>();
        categoryVatList = new ArrayList<>();
        // gets the category vat list
        if (mCategories != null && mCategories.getVats() != null && mCategories.getVats().size() > 0) {
            categoryVatList = mCategories.getVats();
            if (countryNameShort != null) {
                for (Vats vat : categoryVatList) {
                    if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                        if (vat.isEnabled())
                            vatList.add(vat);
                }
            } else vatList = categoryVatList;
        }

        // this is triggered if category vat list is empty
        else if (mCategories != null && (mCategories.getVats() == null || mCategories.getVats().size() == 0)) {
            globalVatList = mOrganization.getVats();
            if (countryNameShort != null) {
                for (Vats vat : globalVatList) {
                    if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                        if (vat.isEnabled())
                            vatList.add(vat);
                }
            } else {
                // Without a country only organization rates with no country are kept, and here the
                // enabled flag is not checked.
                for (Vats vat : globalVatList) {
                    if (vat.getCountry() == null || vat.getCountry().equals(""))
                        vatList.add(vat);
                }
            }
        }

        // applicable when category is not set but country is
        else if (mCategories == null && countryNameShort != null) {
            globalVatList = mOrganization.getVats();
            for (Vats vat : globalVatList) {
                if (countryNameShort.equals(vat.getCountry()) || (vat.getCountry() == null || vat.getCountry().equals("")))
                    if (vat.isEnabled())
                        vatList.add(vat);
            }
        }

        // neither category nor country set: all organization vats, no additional checks
        else if (mCategories == null)
            vatList = mOrganization.getVats();

        Intent intent = new Intent(this, MultipleVatList.class);

        ArrayList<Vats> userVatList = new ArrayList<>();
        // When the country feature is off, only enabled rates without a country are offered.
        if (mSetting != null && !mSetting.isCountry_enabled()) {
            for (Vats vat : vatList) {
                if (vat.getCountry() == null || vat.getCountry().equals(""))
                    if (vat.isEnabled())
                        userVatList.add(vat);
            }
            intent.putExtra("EXTRAS_USER_VAT_LIST", userVatList);
        } else {
            intent.putExtra("EXTRAS_USER_VAT_LIST", vatList);
        }

        intent.putExtra("EXTRAS_VAT_LIST", mBillVats);
        if (currency == null || currency.getSymbol() == null)
            currency = Currency.getInstance("EUR");
        try {
            intent.putExtra("EXTRAS_CURRENCY_UNIT", currency.getSymbol());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // The result comes back under request code 3000.
        startActivityForResult(intent, 3000);
    }

    /**
     * Rebuilds the VAT state from the multiple-rate result. Entries with a zero amount are
     * dropped, and the shown VAT is the sum of the rest.
     */
    private void updateVat(ArrayList<BillVats> billVats) {
        // The total adds up in float, so large or many amounts may lose cents before formatting.
        float flTotalPrice = 0;

        // Copies the input before mBillVats is replaced, so the caller may pass the current
        // mBillVats list itself.
        ArrayList<BillVats> tempBillVats = new ArrayList<>();
        if (billVats != null) {
            tempBillVats.addAll(billVats);
        } else {
            tempBillVats.clear();
        }

        if (mBillVats == null) {
            mBillVats = new ArrayList<>();
            mVat = null;
        } else {
            // A new list object replaces the old one, so a list handed earlier to splittedExpense
            // keeps its old entries.
            mBillVats = new ArrayList<>();
            mVat = null;
        }

        StringBuilder sb = new StringBuilder();
        for (BillVats oBillVats : tempBillVats) {
            if (oBillVats.getAmount() != 0) {
                flTotalPrice += oBillVats.getAmount();
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(oBillVats.getVat().getPercentage()).append("%");
                mBillVats.add(oBillVats);
            }
        }

        if (currency == null || currency.getSymbol() == null) {
            currency = Currency.getInstance("EUR");
        }
        et_vatValue.setText(Utils.applyCurrency(currency.getSymbol(), Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(flTotalPrice)));

        if (sb.length() > 0 && !"0".equals(sb.toString())) {
            tv_percentage.setText(String.format("(%s)", sb));
        } else {
            tv_percentage.setText("");
        }

        // The same editability rule as after a single-rate pick, so both paths must be changed
        // together.
        if (mBillVats != null
                && mBillVats.size() <= 1
                && (mCategories == null || !mCategories.isVatFixed())
                && (mCategories == null || mCategories.getVats() == null || mCategories.getVats().size() < 1 || !mCategories.isVatFixed())
                && ((mBillVats == null || mBillVats.size() != 1 || !(mBillVats.get(0).getVat().getPercentage() <= 0)) && (mBillVats == null || mBillVats.size() != 0))){
            vatAmountEditable(true);
        }
        else vatAmountEditable(false);
    }

}
