package com.zalvebex.declaree.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvebex.declaree.pojo.Expense;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.pojo.Vats;
import com.zalvebex.declaree.pojo.Violations;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

/**
 * Screen for one expense. Mode 1 loads a stored expense by expenseLocalId and locks category and
 * tags. Any other mode starts a new expense from the user's local defaults.
 */
public class ExpenseDetailActivity extends DeclareeDialogHandlerActivity implements AddImageDialog.AddImageInterface, ViewDeleteDialog.ViewDeleteInterface,
        ResourceThumbnailAdapter.ResourceInterface, View.OnClickListener, DatePickerDialog.DatePickerInterface, VatDialog.VatDialogInterface,
        AdapterView.OnItemSelectedListener, DownloadInterface, MessageDialog.MessageDialogListener, ImageErrorCallBack,
        ExpenseCustomFieldCallBack, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LaunchBarcodeScanner{

    /**
     * Static, so the value is shared by every instance. setupComponents sets it false in mode 1
     * and true otherwise.
     */
    public static boolean edit = false;
    private TextView tv_category, tv_tag1, tv_tag1_title, tv_tag2, tv_tag2_title, tv_tag3, tv_tag3_title, tv_date, tv_currency, tv_paymentMethod;
    private ImageView img_info_category, img_tag1, img_tag2, img_tag3;
    private EditText et_description;
    CurrencyEditText et_amount, et_vatValue;
    private CheckBox ck_billable;
    private TextView tv_billableTitle;
    private LinearLayout ll_categoryHolder, ll_vatHolder, ll_billableHolder, ll_customFiledHolder, mll_countryHolder, ll_paymentHolder;
    private TextView mtv_countryName;
    private ImageView mimg_country_down;
    private NumberFormat numberFormat = null;
    private boolean canEdit;
    private User user;
    private long reportId = 0, reportTag1Id, reportTag2Id, reportTag3Id;
    private Tags mTag1, mTag2, mTag3, mTag1temp, mTag2temp;
    private Settings mSetting;
    private Currency currency;
    private Report mReport;
    private Report mPreviousReport;
    private PaymentMethod mPaymentMethod;
    private Long paymentMethodId = 0l;
    private String date;
    private ArrayList<BillVats> mBillVats;
    private ArrayList<Violations> mViolationList;
    private HashMap<Long, String> customeFieldValue;
    private Categories mCategories;
    private Expense mExpense;
    private Expense mExpenseDetail;
    private DeclareeRepo declareeRepo;

    private boolean FROM_TRIP = false;
    private boolean FROM_REPORT = false;
    private long expenseLocalId;
    private int decimalFormat = 0;
    public int mode;
    private double amount;
    private int mExpenditure = 0;
    private boolean fromTrip = false;
    private Context context;
    private boolean countryAlreadySet = false;
    private String countryNameShort;
    private Button btn_dot;

    /**
     * Order matters here. The currency must be resolved before setupAmount, which reads currency
     * and tv_currency. customeFieldValue and the custom field layout are cleared before
     * setupCategories, which rebuilds them. Tags are set up before mode 3 can replace them with
     * the trip report's tags.
     */
    private void setupComponents(){

        if ( mode == 1 )
        {
            categoryClickable( false );
            tagClickable( false );
            btn_dot.setVisibility( View.INVISIBLE );
            mExpenseDetail = declareeRepo.getExpenseRepo().getExpense( expenseLocalId );
            mExpenditure = mExpenseDetail.getExpenditure();
            if ( mExpenseDetail.getCategory() != null )
            {
                mCategories = mExpenseDetail.getCategory();
            }
            else
                ll_categoryHolder.setVisibility( View.GONE );

            // The temp copies keep the tags as first loaded, before any later change to mTag1 or
            // mTag2.
            mTag1temp = mTag1 = mExpenseDetail.getTag1();
            mTag2temp = mTag2 = mExpenseDetail.getTag2();
            mTag3 = mExpenseDetail.getTag3();
            mReport = mExpenseDetail.getReport();

            if ( FROM_TRIP && mReport == null )
            {
                // trip expense without a report: take the trip's report
                mReport = TripViewAct.getReport();
            }


            // Taken from the stored expense, not from the trip report picked above, so it stays
            // null for a trip expense saved without a report.
            mPreviousReport = mExpenseDetail.getReport();
            mPaymentMethod = mExpenseDetail.getPayment_method();
            mBillVats = mExpenseDetail.getBill_vats();
            mViolationList = mExpenseDetail.getViolations();

            canEdit = expenseCanEdit();
            edit = false;
            Constants.CAN_ADD_IMAGE = false;
            // Currency.getInstance throws on a null or unknown code. The exception is caught so
            // the EUR fallback below applies.
            try{
                currency = Currency.getInstance( mExpenseDetail.getCurrency() );
            } catch ( Exception e )
            {
                e.printStackTrace();
            }
            if ( currency == null )
            {
                currency = Currency.getInstance( "EUR" );
            }

            tv_currency.setText( currency.getCurrencyCode() );

            // The country row is shown read-only only when the short name maps to a full country
            // name. An unmapped name leaves the row as the layout had it.
            if (mExpense.getCountryName() != null && !mExpense.getCountryName().equals("")){
                String countryName = Utils.getFullCountryNameByShortName(mExpense.getCountryName());
                if (countryName != null){
                    countryAlreadySet = true;
                    mtv_countryName.setText(countryName);
                    mll_countryHolder.setVisibility(LinearLayout.VISIBLE);
                    mimg_country_down.setVisibility(ImageView.GONE);
                    mll_countryHolder.setEnabled(false);
                    countryNameShort = mExpense.getCountryName();
                }
            }else{
                mll_countryHolder.setVisibility(LinearLayout.GONE);
                mll_countryHolder.setEnabled(false);
                mimg_country_down.setVisibility(ImageView.GONE);
            }
        }else {

            mExpenditure = 0;

            // The extra symbol button appears only when the preference is on. decimalFormat 1
            // makes it a comma, any other value a dot.
            if(Preferences.getSymbolButtons(context)){
                btn_dot.setVisibility(View.VISIBLE);
                if(decimalFormat == 1){//it means comma
                    btn_dot.setText(",");
                }else{
                    btn_dot.setText(".");
                }
            }else{
                btn_dot.setVisibility(View.INVISIBLE);
            }

            mBillVats = new ArrayList<>();
            ExpenseDetailActivity.edit = true;
            Constants.CAN_ADD_IMAGE = true;

            LocalSetting mLocalSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings ( Preferences.getSelectedOrganization( context ), Preferences.getCurrentUser( context ) );
            mCategories = Utils.getDefaultCategory( mLocalSetting, user , Preferences.getSelectedOrganization( context ));

            long organizationId = Preferences.getSelectedOrganization( context );
            // A report tag id above 0 wins over the user default. When opened from a report
            // without that tag, the tag is not defaulted and stays null.
            if(reportTag1Id > 0){
                mTag1 = declareeRepo.getTagsRepo().getTags(reportTag1Id);
            } else if(!FROM_REPORT) {
                mTag1 = Utils.getDefaultTag1( mLocalSetting, user, organizationId );
            }
            mTag1temp = mTag1;
            if(reportTag2Id > 0){
                mTag2 =  declareeRepo.getTagsRepo().getTags(reportTag2Id);
            } else if(!FROM_REPORT){
                mTag2 = Utils.getDefaultTag2( mLocalSetting, user, organizationId );
            }
            mTag2temp = mTag2;
            if(reportTag3Id > 0){
                mTag3 = declareeRepo.getTagsRepo().getTags(reportTag3Id);
            } else if(!FROM_REPORT){
                mTag3 = Utils.getDefaultTag3( mLocalSetting, user, organizationId );
            }

            if ( mPaymentMethod == null )
            {
                mPaymentMethod = Utils.getDefaultPaymentMethod(
                        mLocalSetting, user, Preferences.getSelectedOrganization( context ) );
            }

            // The currency comes from the local setting, then from the user's default (stored back
            // into the local setting), then from EUR. An invalid stored code throws here, leaves
            // currency null and ends in the EUR fallback.
            try{
                if ( mLocalSetting.getCurrency() != null )
                {
                    currency = Currency.getInstance( mLocalSetting.getCurrency() );

                } else if ( user.getDefault_currency() != null )
                {
                    currency = Currency.getInstance( user.getDefault_currency() );
                    mLocalSetting.setCurrency( currency.getCurrencyCode() );

                    DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate( mLocalSetting );
                }
            } catch ( Exception e )
            {
                e.printStackTrace();
            }
            if ( currency == null || currency.getSymbol() == null )
            {
                // The EUR fallback is also saved, so the next new expense starts from it.
                mLocalSetting.setCurrency( "EUR" );
                currency = Currency.getInstance( mLocalSetting.getCurrency() );
                DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate( mLocalSetting );
            }
            // In every path above, the local setting's code matches the currency in use.
            tv_currency.setText( mLocalSetting.getCurrency() );
        }
        setupDescription();
        setupAmount();

        // values of the custom data fields
        customeFieldValue.clear();
        // custom fields layout
        ll_customFiledHolder.removeAllViews();

        setupCategories( mCategories );

        // A failure while setting up tags is logged and skipped, so the rest of the screen still
        // gets set up.
        try{
            setupTags(mTag1, mTag2, mTag3);
        }catch (Exception e){
            e.printStackTrace();
        }

        if ( mode == 3 )
        {
            // For a trip, the report always comes from TripViewAct. Each non-zero tag id on that
            // report replaces the tag, and the tags are redrawn.
            if(fromTrip){
                mReport = TripViewAct.getReport();
                setupReports( mReport );
                if(mReport != null){
                    if(mReport.getTag1_id() != 0){
                        mTag1 = declareeRepo.getTagsRepo().getTags(mReport.getTag1_id());
                    }
                    if(mReport.getTag2_id() != 0){
                        mTag2 = declareeRepo.getTagsRepo().getTags(mReport.getTag2_id());
                    }
                    if(mReport.getTag3_id() != 0){
                        mTag3 = declareeRepo.getTagsRepo().getTags(mReport.getTag3_id());
                    }
                    setupTags(mTag1, mTag2, mTag3);
                }
            }else {
                // reportId is used only when no report has been set yet and the id is above 0.
                if ( mReport == null && reportId > 0 ){
                    mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
                }
                setupReports( mReport );
            }
        }else {
            if ( mReport == null && reportId > 0 ){
                mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(reportId);
            }
            setupReports( mReport );
        }

        // Count 0 is passed on to setupExpenditure.
        paymentMethodSetup( mPaymentMethod, 0 );

        dateSetup();
        billableSetup();
        setupViolations();

        setupBillVats( mBillVats );

        if ( mExpense != null && !TextUtils.isEmpty( mExpense.getComment() ) )
        {
            Helper.showMessage( findViewById( R.id.show_msg ), mExpense.getComment(), 2 );
        }
        et_amount.addTextChangedListener(getAmountTextWatcher(et_amount));

        // plain number while editing, currency-formatted amount otherwise
        et_amount.setOnFocusChangeListener( new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange( View v, boolean hasFocus ) {

                // Read before the text is replaced, because the setText calls below change what
                // obtainAmount would parse.
                double mAmout = obtainAmount();

                if ( hasFocus )
                {

                    String mCurrency = tv_currency.getText().toString();
                    if ( TextUtils.isEmpty( mCurrency ) )
                    {
                        mCurrency = mSetting.getCurrency();
                    }


                    et_amount.setText( Utils.setDecimal( mCurrency, numberFormat ).format( mAmout ) );
                    // A zero amount is cleared so the user types into an empty field instead of
                    // editing "0.00".
                    if(mAmout == 0){
                        et_amount.setText("");
                    }

                    // Puts the cursor at the end so typing adds to the number.
                    et_amount.setSelection( et_amount.length() );

                    InputMethodManager imgr = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );

                    if ( imgr != null )
                        imgr.showSoftInput( et_amount, InputMethodManager.SHOW_IMPLICIT );
                }

                if(!hasFocus){
                    String mCurrencyStr;

                    if ( currency == null || currency.getSymbol() == null) {
                        currency = Currency.getInstance("EUR");
                    }
                    mCurrencyStr = currency.getSymbol();

                    // On leaving the field, the plain number is reformatted with the currency
                    // symbol. Any symbol already in the text is removed first, so it is not added
                    // twice.
                    et_amount.setText(Utils.applyCurrency(mCurrencyStr, removeCurrency(mCurrencyStr, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(mAmout))));
                }
            }

        } );


        et_vatValue.addTextChangedListener(getVatAmoutChangeListener());
    }

    private void tagClickable( boolean b )
    {
        tv_tag1.setClickable( b );
        tv_tag1_title.setClickable( b );
        img_tag1.setClickable( b );
        tv_tag2.setClickable( b );
        tv_tag2_title.setClickable( b );
        img_tag2.setClickable( b );
        tv_tag3.setClickable( b );
        tv_tag3_title.setClickable( b );
        img_tag3.setClickable( b );
    }

    /**
     * Decides how the VAT section looks and whether existing bill VATs are shown. With no category
     * VATs, the app_input_vat setting decides. A fixed-VAT category locks the section. Otherwise
     * the stored VATs are shown only if VAT input is enabled.
     */
    private void setupBillVats( ArrayList<BillVats> billVatsAry )
    {
        if ( mCategories == null || mCategories.getVats() == null )
        {
            if ( mSetting != null && mSetting.isApp_input_vat() )
            {
                ll_vatHolder.setEnabled( true );
                ll_vatHolder.setVisibility( View.VISIBLE );
            }
            else
                ll_vatHolder.setEnabled( false );

            if ( billVatsAry != null )
            {
                updateVat( billVatsAry );
            }
        }
        else if ( mCategories.isVatFixed() )
        {
            ll_vatHolder.setEnabled( false );
            vatAmountEditable( false );
            if ( mCategories.getVats() == null )
            {
                mBillVats = new ArrayList<>();
            }
            else if ( billVatsAry != null )
            {
                updateVat( billVatsAry );
            }
        }
        else if ( billVatsAry != null )
        {
            if ( mSetting != null && mSetting.isApp_input_vat() )
            {
                updateVat( billVatsAry );
            }
            else
            {
                ll_vatHolder.setVisibility( View.GONE );
                ll_vatHolder.setEnabled( false );
            }
        }
    }

    private void setupDescription()
    {
        if ( mode == 1 )
        {
            if ( mExpenseDetail.getDescription() == null )
                et_description.setHint( getString( R.string.Description ) );
            else
                et_description.setText( mExpenseDetail.getDescription() );
        }
    }

    /**
     * Mode 1 shows the stored amount with the symbol of the expense's own currency. Other modes
     * format the amount field, which stays 0 unless set elsewhere, and fall back to EUR.
     */
    private void setupAmount()
    {
        if ( mode == 1 )
        {
            String mCurrency = tv_currency.getText().toString();
            if ( TextUtils.isEmpty( mCurrency ) )
            {
                mCurrency = mSetting.getCurrency();
            }

            et_amount.setText( Utils.applyCurrency( Currency.getInstance( mExpenseDetail.getCurrency() ).getSymbol(), Utils.setDecimal( mCurrency, numberFormat ).format( mExpenseDetail.getAmount() ) ) );

            et_amount.getText().toString();

            amount = mExpenseDetail.getAmount();
        }
        else
        {
            String mCurrency;

            if ( currency == null || currency.getSymbol() == null) {
                currency = Currency.getInstance("EUR");
            }
            mCurrency = currency.getSymbol();

            et_amount.setText(Utils.applyCurrency(mCurrency, Utils.setDecimal(currency.getCurrencyCode(), numberFormat).format(amount)));
        }
    }

    /**
     * date keeps the raw value that is stored, and tv_date shows the display form of it.
     */
    private void dateSetup()
    {
        if ( mode == 1 )
        {

            tv_date.setText( DateUtil.formatToDisplayDate( mExpenseDetail.getExpense_date() ) );
            date = mExpenseDetail.getExpense_date();
        }
        else
        {
            tv_date.setText( DateUtil.formatToDisplayDate(getCurrentDefaultDate() ) );
            date = getCurrentDefaultDate();

        }
        tv_date.setTextColor( context.getResources().getColor( R.color.black_transparent ) );
    }

    private void billableSetup()
    {
        // The billable row is shown only when tracking is on and either no billable groups are
        // configured or the user is in one of them.
        if ( Preferences.isTrackBillable( context ) && (mSetting.getBillable_groups().size() == 0 || checkUserIsInBillableGroups()) )
        {
            ll_billableHolder.setVisibility( View.VISIBLE );
        }
        else
            ll_billableHolder.setVisibility( View.GONE );

        if ( mSetting.getBillable_label() != null )
            tv_billableTitle.setText( mSetting.getBillable_label() );
        else
            tv_billableTitle.setText( getString( R.string.billable ) );

        if ( mode == 1 )
        {
            ck_billable.setChecked( mExpenseDetail.isBillable() );
        }
    }

    /**
     * Matches on group id. A user with no groups is never in a billable group.
     */
    private boolean checkUserIsInBillableGroups()
    {
        User mUser;

        mUser = Helper.getUser( context, false );
        if ( mUser.getGroups().size() == 0 )
            return false;

        for ( int i = 0; i < mSetting.getBillable_groups().size(); i++ )
        {
            for ( int j = 0; j < mUser.getGroups().size(); j++ )
            {
                if ( ((Groups) mUser.getGroups().get( j )).getId().equals( ((Groups) mSetting.getBillable_groups().get( i )).getId() ) )
                    return true;
            }
        }

        return false;
    }

    /**
     * Sets up the views according to the selected category.
     *
     * @param mCategory category to be shown in the category section
     */
    private void setupCategories( Categories mCategory )
    {
        if ( mCategory != null )
        {
            if ( mCategory.isProof_required() )
            {
                Helper.showMessage( findViewById( R.id.show_msg ), getText( R.string.proof_req_msg ), 1 );
            }

        }

        // Assigned before the checks below, which may reset it to null when the category is
        // missing or fails checkCategoryTypes.
        mCategories = mCategory;

        // Settings are loaded only if missing, trying Helper.getSettings first and then
        // Helper.getSetting.
        if ( mSetting == null )
            mSetting = Helper.getSettings( context );
        if ( mSetting == null )
            mSetting = Helper.getSetting( context, true );

        if ( mSetting != null && mSetting.isCategory_enabled() )
            ll_categoryHolder.setVisibility( View.VISIBLE );
        else
            ll_categoryHolder.setVisibility( View.GONE );


        if ( mCategories != null )
        {
            if ( checkCategoryTypes( mCategory ) )
            {
                if ( mCategory.getExplanation() != null && !mCategory.getExplanation().equals( "" ) )
                    img_info_category.setVisibility( View.VISIBLE );
                else
                    img_info_category.setVisibility( View.GONE );

                tv_category.setText( mCategories.getName() );
            }
            else
            {
                tv_category.setText( R.string.None );
                mCategories = null;
            }
        }
        else
        {
            img_info_category.setVisibility( View.GONE );
            tv_category.setText( getString( R.string.None ) );
            mCategories = null;
        }

        if ( mSetting != null && mSetting.isApp_input_vat() )
        {
            ll_vatHolder.setVisibility( View.VISIBLE );

            if ( mCategories != null )// when category is not None
            {
                // A fixed-VAT category applies its first VAT, or "none" when it has no VATs. The
                // user cannot edit the VAT amount.
                if ( mCategories.isVatFixed() )
                {
                    ll_vatHolder.setVisibility( View.VISIBLE );
                    ll_vatHolder.setEnabled( false );
                    vatAmountEditable( false );
                    if ( mCategories.getVats() != null && mCategories.getVats().size() > 0 )
                    {
                        onVatItemClick( (Vats) mCategories.getVats().get( 0 ) );
                    }
                    else
                        onVatNoneClick();
                }
                else
                {
                    ll_vatHolder.setEnabled( true );
                    ll_vatHolder.setVisibility( View.VISIBLE );
                }

            }
        }
        else
            ll_vatHolder.setVisibility( View.GONE );

        // Runs last because the custom fields depend on the final mCategories.
        setupCustomFields();
    }

    /**
     * The payment row is shown only if payment methods are enabled and the selected organization
     * has at least one. A paymentMethodId of 0 means no payment method.
     */
    private void paymentMethodSetup( PaymentMethod paymentMethod, int count )
    {
        if ( mSetting.isPayment_method_enabled() && DeclareeRepo.getInstance().getPaymentMethodRepo().getCount( Preferences.getSelectedOrganization( context ) ) > 0 )
            ll_paymentHolder.setVisibility( View.VISIBLE );
        else
            ll_paymentHolder.setVisibility( View.GONE );
        if ( paymentMethod != null )
        {
            paymentMethodId = paymentMethod.getId();
            tv_paymentMethod.setText( paymentMethod.getName() );
        }
        else
        {
            paymentMethodId = 0l;
            tv_paymentMethod.setText( getString( R.string.None ) );
        }
        setupExpenditure( paymentMethod, count );
    }
}
