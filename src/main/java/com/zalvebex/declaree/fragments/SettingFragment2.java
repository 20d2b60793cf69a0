/*
 * Shows and edits one user's defaults for one organization: category, up to three chained tag
 * levels, payment method, currency and country. onCreateView reads the organization and user ids
 * from the arguments, binds the views, then setupComponent fills each row from the stored local
 * settings, the organization settings and the user record. Tapping a row opens a picker through
 * Utils; results come back through ActivityResultBus while the fragment is started and are routed
 * into onActivityResult, which updates the selection fields and redraws the rows. The save menu
 * item turns those fields into a new LocalSetting, stores it and navigates back.
 */
package com.zalvebex.declaree.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Currency;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment2 extends Fragment implements View.OnClickListener {
    private static final String TAG = SettingFragment2.class.getSimpleName();

    private Context context;

    private TextView tv_category, tv_paymentMethod, tv_currency,
            tv_tag1, tv_tag2,tv_tag3, tv_tag3_title, tv_tag2_title, tv_tag1_title,mTv_countryName;
    private LinearLayout ll_currency,mLl_countryHolder,ll_categoryHolder;

    private LinearLayout ll_tag1Holder, ll_tag2Holder,ll_tag3Holder,ll_paymentHolder,ll_background;

    private Categories mCategories;
    /**
     * Current tag selections written by saveSettings. mTag1temp and mTag2temp hold the previously
     * shown first- and second-level tag, so a new pick of a parent can clear the levels below it.
     */
    private Tags mTag1,mTag2,mTag3, mTag1temp,mTag2temp;
    private PaymentMethod mPaymentMethod;
    /**
     * Both ids come from the fragment arguments and key every repository and Preferences lookup
     * below.
     */
    private long userId,organizationId;
    /**
     * Organization-level settings. When null, the tag rows are hidden, the payment row is not
     * hidden on its account, and the country block's call throws, whose catch hides the country
     * row.
     */
    private Settings setting;
    /**
     * Set only by a country pick; while null, saveSettings leaves the stored country preference
     * untouched.
     */
    private String countryNameShort;
    /**
     * Chosen currency; saveSettings falls back to EUR if it is still null.
     */
    private Currency currency;

    private DeclareeRepo declareeRepo;

    public SettingFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent means the layout root's layout_* attributes are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.defaults, null);

        context = getContext();

        declareeRepo = DeclareeRepo.getInstance();

        // Arguments are required here; a null bundle throws. Bundle.getLong returns 0 for an
        // absent key, which makes the country block below skip its visibility handling because it
        // needs an id above zero.
        Bundle bundle = getArguments();
        organizationId = bundle.getLong(Constants.KEY_ORG_ID);
        Log.d(TAG, "" + organizationId);
        userId = bundle.getLong("userId");

        Utils.crashlyticsLog("Setting Fragment 1 -> " + organizationId + " --userId--" + userId);

        // Views must be bound before setupComponent writes text and visibility into them.
        initializeComponents(rootView);
        setupComponent();

        Utils.setupBackgroundColor(ll_background);

        return rootView;
    }

    /**
     * Finds every row and label and makes this fragment the click listener of all seven holder
     * rows; onClick tells them apart by view id.
     */
    private void initializeComponents(View rootView) {
        ll_background = rootView.findViewById(R.id.ll_background);
        mLl_countryHolder = rootView.findViewById(R.id.ll_countryHolderdefault);
        mTv_countryName = rootView.findViewById(R.id.tv_countryName);

        tv_category = rootView.findViewById(R.id.tv_category);
        tv_paymentMethod = rootView.findViewById(R.id.tv_payment);
        tv_currency = rootView.findViewById(R.id.tv_currency);

        tv_tag1 = rootView.findViewById(R.id.tv_tag1);
        tv_tag2 = rootView.findViewById(R.id.tv_tag2);
        tv_tag3 = rootView.findViewById(R.id.tv_tag3);

        tv_tag1_title = rootView.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = rootView.findViewById(R.id.tv_tag2_title);
        tv_tag3_title = rootView.findViewById(R.id.tv_tag3_title);

        ll_tag1Holder = rootView.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = rootView.findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = rootView.findViewById(R.id.ll_tag3Holder);
        ll_paymentHolder = rootView.findViewById(R.id.ll_paymentHolder);
        ll_categoryHolder = rootView.findViewById(R.id.ll_categoryHolder);
        ll_currency = rootView.findViewById(R.id.ll_currencyHolder);
        ll_tag1Holder.setOnClickListener(this);
        ll_tag2Holder.setOnClickListener(this);
        ll_tag3Holder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        ll_categoryHolder.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        mLl_countryHolder.setOnClickListener(this);

    }

    private void setupComponent() {

        // A null localSetting is not checked here; it surfaces at the currency step, where the
        // outer catch shows the settings-fetch toast.
        LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(organizationId, userId);
        setting = declareeRepo.getSettingRepo().getSettings(organizationId);

        User user = Helper.getUser(context, false);
        Log.d(TAG, "setupComponent:  user Id == " + userId + " org id = " + organizationId + "---" + (setting != null ? setting.getId() : "null"));

        try {
            Utils.crashlyticsLog(TAG + " user Id == " + userId + " org id = " + organizationId );
        }catch (Exception e){
            e.printStackTrace();
        }

        // Category, tags and payment method each sit in their own try, so one failing default does
        // not stop the others. The outer catch covers the currency and country steps and reports
        // failure with a toast.
        try {
            try {
                Categories category_id = Utils.getDefaultCategory(localSetting, user, organizationId);

                setupCategories(category_id);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Each tag level is accepted only when it belongs to this organization, and a level is
            // looked up only when the level above was accepted. A rejected level clears itself and
            // every lower level and shows None. Example: a first-level default from another
            // organization nulls mTag1, mTag2 and mTag3 and shows None on all three rows.
            if (setting != null && setting.isTag_enabled()) {
                Tags first_level = Utils.getDefaultTag1(localSetting, user,  organizationId);

                try {
                    if(first_level != null && first_level.getOrg_id() == organizationId) {
                        setupTag1(first_level);
                        try {
                            Tags second_level = Utils.getDefaultTag2(localSetting, user, organizationId);
                            if(second_level != null && second_level.getOrg_id() == organizationId) {
                                setupTag2(second_level);
                                try {
                                    Tags third_level = Utils.getDefaultTag3(localSetting, user, organizationId);
                                   if(third_level != null && third_level.getOrg_id() == organizationId) {
                                       setupTag3(third_level);
                                   }else{
                                       mTag3 = null;
                                       setupTag3(null);
                                   }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                mTag2 = null;
                                mTag3 = null;
                                setupTag2(null);
                                setupTag3(null);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else{
                        mTag1 = null;
                        mTag2 = null;
                        mTag3 = null;
                        setupTag1(null);
                        setupTag2(null);
                        setupTag3(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
            }

            try {
                PaymentMethod payment = Utils.getDefaultPaymentMethod(localSetting, user, organizationId);

                paymentMethodSetup(payment);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Currency precedence: the local setting, then the user's default, then EUR.
            // Currency.getInstance throws IllegalArgumentException for an unknown code, which
            // lands in the outer catch.
            if (localSetting.getCurrency() != null) {
                currency = Currency.getInstance(localSetting.getCurrency());
                tv_currency.setText(localSetting.getCurrency());
            } else {
                if (user.getDefault_currency() != null) {
                    currency = Currency.getInstance(user.getDefault_currency());
                    tv_currency.setText(currency.getCurrencyCode());
                } else {
                    currency = Currency.getInstance("EUR");
                    tv_currency.setText(currency.getCurrencyCode());
                }
            }

            // Country precedence: the per-organization preference, else the user's default
            // country. The latter is also written back to the preference so later screens read it
            // from there.
            String countryName = Preferences.getDefaultCountry(context,organizationId);
            if(countryName == null || countryName.equals("") ){
                if(user.getDefault_country() != null) {
                    mTv_countryName.setText(Utils.getFullCountryNameByShortName(user.getDefault_country()));
                    Preferences.setDefaultCountry(context, user.getDefault_country(),organizationId);
                }
            }else{
                mTv_countryName.setText(Utils.getFullCountryNameByShortName(countryName));
            }
        }catch (Exception e){
            e.printStackTrace();
            Utils.showToastMsgShort(context, getString(R.string.iss_fetc_sett));
        }


        // Separate pass for the country row's visibility, run only for a positive organization id.
        // It re-reads the preference, which the step above may just have written.
        try{
            if (organizationId > 0) {
                if (setting.isCountry_enabled()) {
                    mLl_countryHolder.setVisibility(View.VISIBLE);
                    if(Preferences.getDefaultCountry(context, organizationId) != null){
                        String countryName = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, organizationId));
                        mTv_countryName.setText(countryName);
                    }
                }else{
                    mLl_countryHolder.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            mLl_countryHolder.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens its picker with its own request code, which onActivityResult switches on.
        // The second-level picker receives mTag1 and the third-level picker mTag2, so they need
        // the parent selection made first.
        switch (v.getId()) {
            case R.id.ll_categoryHolder:
                Utils.pickItem(getActivity(), context, Constants.CATEGORY_CODE, Constants.CATEGORY_ALL, null, null,null, true, organizationId,0L, 0L);
                break;
            case R.id.ll_tag1Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG1_CODE, Constants.CATEGORY_ALL, null, null,null, true, organizationId,0L, 0L);
                break;
            case R.id.ll_paymentHolder:
                Utils.pickItem(getActivity(), context, Constants.PAYMENT_METHOD_CODE, Constants.PAYMENT_TYPE_EXPENSE, null,mTag2, null, true, organizationId,0L, 0L);
                break;
            case R.id.ll_tag2Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG2_CODE, Constants.TAG_TYPE_EXPENSE, mTag1,null, null, true,organizationId, 0L, 0L);
                break;
            case R.id.ll_tag3Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG3_CODE, Constants.TAG_TYPE_EXPENSE, null,mTag2, null, true,organizationId, 0L, 0L);
                break;
            case R.id.ll_currencyHolder:
                try {
                Utils.pickCurrency(getActivity(), context, Constants.REQUEST_CURRENCY);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.ll_countryHolderdefault:
                Utils.pickItem(getActivity(), context, Constants.COUNTRY, Constants.PAYMENT_TYPE_EXPENSE, null, null,null, true, organizationId,0L, 0L);
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the subscriber is registered only between start
        // and stop.
        ActivityResultBus.getInstance().register(mActivityResultSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber);
    }

    /**
     * Bus subscriber that unpacks each ActivityResultEvent and hands its request code, result code
     * and data to onActivityResult.
     */
    private Object mActivityResultSubscriber = new Object() {
        @Subscribe
        public void onActivityResultReceived(ActivityResultEvent event) {
            int requestCode = event.getRequestCode();
            int resultCode = event.getResultCode();
            Intent data = event.getData();
            onActivityResult(requestCode, resultCode, data);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_setting_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Saving runs before navigating back. Back is triggered even when the insert fails; the
        // failure is reported only by the toast in saveSettings.
        if(item.getItemId() == R.id.action_save){
            saveSettings();
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves every field unchanged. A null data
        // Intent with RESULT_OK would throw.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constants.CATEGORY_CODE:
                    mCategories = (Categories) data.getSerializableExtra("result");
                    setupCategories(mCategories);
                    break;
                case Constants.TAG1_CODE:
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    // Compares object references, not ids. Example: with tag1 A already shown, a
                    // new pick B drops mTag2 and mTag3, and both rows show None. If no first-level
                    // tag was shown before, mTag1temp is null and the lower selections are kept.
                    if(mTag1 != null && mTag1temp != null && mTag1temp != mTag1){
                        mTag2 = null; mTag3 = null;
                    }
                    mTag1temp = mTag1;
                    setupTag1(mTag1);
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG2_CODE:
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    mTag2 = (Tags) data.getSerializableExtra("result");
                    // Same rule one level down: a changed second-level pick drops the third-level
                    // selection.
                    if(mTag2 != null && mTag2temp != null && mTag2temp != mTag2){
                        mTag3 = null;
                    }
                    mTag2temp = mTag2;
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.PAYMENT_METHOD_CODE:
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    paymentMethodSetup(mPaymentMethod);
                    break;
                case Constants.TAG3_CODE:
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    setupTag3(mTag3);
                    break;
                case Constants.REQUEST_CURRENCY:
                    String name = data.getStringExtra("EXTRAS_CURRENCY");
                    // The code comes straight from the extra; a null or unknown code makes
                    // getInstance throw, and nothing here catches it.
                    currency = Currency.getInstance(name);
                    tv_currency.setText(name);
                    break;
                case Constants.COUNTRY:
                    try {
                        // Concatenating with "" turns a missing extra into the text "null", so
                        // countryNameShort is not null after this line. An empty short name is
                        // shown as None; otherwise the full name from "result" is shown.
                        countryNameShort = data.getSerializableExtra("resultShort") + "";
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(countryNameShort.equals("")){
                        mTv_countryName.setText(getString(R.string.None));
                    }else{
                        mTv_countryName.setText(data.getSerializableExtra("result") + "");
                    }
                    break;

            }
        }
    }

    /**
     * Hides the row when the organization has no payment methods or its settings disable them.
     * While hidden, mPaymentMethod keeps whatever value it had. Otherwise it shows the name or
     * None and stores the choice, including null.
     */
    private void paymentMethodSetup(final PaymentMethod payment) {
        long count = DeclareeRepo.getInstance().getPaymentMethodRepo().getCount(organizationId);
        if (count <= 0 || (setting != null && !setting.isPayment_method_enabled())) {
            ll_paymentHolder.setVisibility(View.GONE);
        } else {
            if(payment != null){
                mPaymentMethod = payment;
                tv_paymentMethod.setText(payment.getName());
            }else{
                mPaymentMethod = null;
                tv_paymentMethod.setText(getString(R.string.None));
            }
        }
    }

    /**
     * Hides the row when the organization has no categories. A null category shows None but leaves
     * mCategories as it was, unlike the payment and tag setters' callers, which clear their field.
     */
    private void setupCategories(final Categories categories) {
        long count = DeclareeRepo.getInstance().getCategoryRepo().getCount(organizationId);
        if (count <= 0) {
            ll_categoryHolder.setVisibility(View.GONE);
        } else {
            if (categories != null) {
                mCategories = categories;
                tv_category.setText(categories.getName());
            }else {
                tv_category.setText(getString(R.string.None));
            }
        }
    }

    /**
     * Stores the second-level tag and its comparison copy. When that tag has children, it shows
     * the third row and titles it from the organization's third tag level. Example: levels
     * [Project, Phase, Task] title the row "Task". With two or fewer levels, the title keeps its
     * layout text.
     */
    private void setupTag2(Tags category) {
        if (category != null) {
            mTag2 = category;
            mTag2temp = category;
            tv_tag2.setText(category.getName());
        }else{
            tv_tag2.setText(getString(R.string.None));
            category = null;
        }

        if(category != null && category.isHas_children()){
            ll_tag3Holder.setVisibility(View.VISIBLE);


            ArrayList<TagLevel> tagLevels = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);

            Log.d(TAG, "tag levels " + new Gson().toJson(tagLevels));

            if (category.isHas_children()) {
                if (tagLevels != null && tagLevels.size() > 2) {
                    String secondLevelTagName = tagLevels.get(2).getName();
                    tv_tag3_title.setText(secondLevelTagName);
                }

                ll_tag3Holder.setVisibility(View.VISIBLE);
            } else {
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }


    }

    /**
     * A null argument only shows None; mTag3 is cleared by callers beforehand when needed.
     */
    private void setupTag3(final Tags category3) {
        if (category3 != null) {
            mTag3 = category3;
            tv_tag3.setText(category3.getName());
        }else{
            tv_tag3.setText(getString(R.string.None));
        }

    }

    /**
     * Hides the first row when the organization has no tags. Otherwise it titles rows one and two
     * from tag levels 0 and 1. The second row is shown only when the chosen tag has children, and
     * is hidden for a null tag, which shows None without clearing mTag1.
     */
    private void setupTag1(final Tags tag1) {
        long count = DeclareeRepo.getInstance().getTagsRepo().getTagsCount(organizationId);
        if (count <= 0) {
            ll_tag1Holder.setVisibility(View.GONE);
        } else {

            ArrayList<TagLevel> tagLevels1 = DeclareeRepo.getInstance().getTagLevelRepo().getTagLevelsForOrg(organizationId);
            if (tagLevels1 != null && tagLevels1.size() > 0) {
                String firstLevel = tagLevels1.get(0).getName();
                tv_tag1_title.setText(firstLevel);
            }

            if (tag1 != null) {
                mTag1 = tag1;
                mTag1temp = tag1;
                tv_tag1.setText(tag1.getName());

                if (tag1.isHas_children()) {
                    if (tagLevels1 != null && tagLevels1.size() > 1) {
                        String secondLevelTagName = tagLevels1.get(1).getName();
                        tv_tag2_title.setText(secondLevelTagName);
                    }

                    ll_tag2Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag2Holder.setVisibility(View.GONE);
                }
            }else{
                tv_tag1.setText(getString(R.string.None));
                ll_tag2Holder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a fresh LocalSetting each time, so every default is written. A null field clears the
     * stored default and its id rather than keeping the earlier value. The repository's
     * insertOrUpdate returns an id, and a value of zero or less is treated as failure.
     */
    private void saveSettings() {
        LocalSetting local = new LocalSetting();
        local.setUserId(userId);
        local.setOrganizationId(organizationId);
        if (mCategories != null) {
            local.setDefaultCategory(mCategories);
            local.setDefaultCategoryId(mCategories.getId());
        } else {
            local.setDefaultCategory(null);
            local.setDefaultCategoryId(null);
        }

        if (mTag1 != null) {
            local.setDefaultTag1(mTag1);
            local.setDefaultTag1Id(mTag1.getId());
        } else {
            local.setDefaultTag1(null);
            local.setDefaultTag1Id(null);
        }


        if (mTag2 != null) {
            local.setDefaultTag2(mTag2);
            local.setDefaultTag2Id(mTag2.getId());
        } else {
            local.setDefaultTag2(null);
            local.setDefaultTag2Id(null);
        }

        if (mTag3 != null) {
            local.setDefaultTag3(mTag3);
            local.setDefaultTag3Id(mTag3.getId());
        } else {
            local.setDefaultTag3(null);
            local.setDefaultTag3Id(null);
        }

        if (mPaymentMethod != null) {
            local.setDefaultPaymentMethod(mPaymentMethod);
            local.setDefaultPaymentId(mPaymentMethod.getId());
        } else {
            local.setDefaultPaymentMethod(null);
            local.setDefaultPaymentId(null);
        }

        // EUR fallback, so the stored currency is set even when no currency was ever resolved.
        if(currency == null || currency.getCurrencyCode() == null){
            currency = Currency.getInstance("EUR");
        }

        try {
            local.setCurrency(currency.getCurrencyCode());
        }catch (Exception e){
            e.printStackTrace();
        }

        // The country preference is written only when a country was picked in this session.
        if(countryNameShort != null){
            Preferences.setDefaultCountry(context,countryNameShort,organizationId);
        }

        long id = DeclareeRepo.getInstance().getSettingLocalRepo().insertOrUpdate(local);
        if (id <= 0) {
            Utils.showToastMsgShort(context, getString(R.string.err_sav_def_set));
        }
    }
}
