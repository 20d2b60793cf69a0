/*
 * Builds a settings screen and keeps it in step with stored preferences. onCreateView finds every
 * view, makes this fragment their click listener, and fills them from preferences, the cached or
 * stored organization list, the current user and the local settings repository. With several
 * organizations it lists them and opens SettingFragment2 for the tapped one. With exactly one it
 * shows that organization's default category, up to three chained tags, payment method and
 * currency. Row taps start pickers whose results return through onActivityResult, directly or
 * through ActivityResultBus while the fragment is started. The save action, requested only when
 * fewer than two organizations are known, writes the selections to a LocalSetting row and leaves
 * the screen.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.activity.ObjectPicker;
import com.zalvebex.declaree.activity.PinSetting;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.LocalSetting;
import com.zalvebex.declaree.pojo.ObjectPickerModel;
import com.zalvebex.declaree.pojo.Organization;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.TagLevel;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ActivityResultBus;
import com.zalvebex.declaree.util.ActivityResultEvent;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DateUtil;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.PermantPreferences;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class SettingFragment1 extends Fragment implements View.OnClickListener {

    public static final String TAG = SettingFragment1.class.getSimpleName();
    private TextView tvlastsync, tvSelectedServer, themeMode;
    private Button btn_sync, btn_ocr;
    private Context context;
    private SwitchCompat symbol_switch, custom_camera,dark_mode_switch;

    private TextView custom_camera_text;
    private TextView tv_account, tv_defaults, tv_organization, tv_app, branch_name, mTv_countryName, tv_category, tv_currency;
    private TextView tv_tag1, tv_tag2, tv_tag3, tv_tag1_title, tv_tag2_title, tv_tag3_title;
    private TextView tv_paymentMethod, language_code;
    private LinearLayout ll_tag1Holder, ll_tag2Holder, ll_tag3Holder, ll_paymentHolder, linMain, ll_defaults, ll_organization, cameraLayout, cameraLayout_ocr,version_holder,passcode_holder,language_setting, ll_currency;
    private LinearLayout ll_categoryHolder, mLl_countryHolder,ll_toggle_dark_mode;
    private DeclareeRepo declareeRepo;
    /**
     * mTag1 to mTag3 hold the tag chain that saveSettings writes. mTag1temp and mTag2temp remember
     * the tag last shown at levels one and two, so a new pick can be compared by reference to
     * decide whether the levels below it must be cleared.
     */
    private Tags mTag1, mTag2, mTag3, mTag1temp, mTag2temp;
    private PaymentMethod mPaymentMethod;
    private Categories mCategories;
    private User user;
    /**
     * organizationId is the first organization's id once the list is loaded, and stays 0 when the
     * list is empty. It keys the repository counts, tag levels, local settings and default
     * country.
     */
    private long userId, organizationId;
    private Currency currency;
    private String countryNameShort;
    /**
     * Taken from MainActivity's static list, or loaded from the repository for userId when that
     * list is null or empty. Its size decides which branch setupComponent takes and whether the
     * save menu is requested.
     */
    private ArrayList<Organization> organizations;
    private RadioGroup toggleGroup;
    private RadioButton rdo_toggle_dark_mode,rdo_toggle_light_mode;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against the
        // container.
        View view = layoutInflater.inflate(R.layout.content_setting, null);
        context = getContext();
        declareeRepo = DeclareeRepo.getInstance();
        Utils.crashlyticsLog("Setting Fragment 1");

        // Each setup step has its own try block, so a failure while finding views or loading data
        // still returns a view. The branch_name call below is guarded the same way.
        try {
            initializeComponents(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            branch_name.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.idle = true;
        Utils.setupBackgroundColor(linMain);
        View sv_background = view.findViewById(R.id.sv_background);
        Utils.setupBackgroundColor(sv_background);

        // The custom-camera row is shown only when Utils.isOnePlus6T() returns true.
        if (Utils.isOnePlus6T()) {
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            cameraLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Looks up each view by id and registers this fragment as click listener for every row, button
     * and switch, so all taps land in onClick's switch on view id. The dark-mode setup at the end
     * needs context, dark_mode_switch, toggleGroup, both radio buttons and themeMode to be
     * assigned already; onCreateView sets context before calling this.
     */
    private void initializeComponents(View view) {

        branch_name = (TextView) view.findViewById(R.id.branch_name);
        cameraLayout_ocr = (LinearLayout) view.findViewById(R.id.cameraLayout_ocr);
        btn_ocr = (Button) view.findViewById(R.id.btn_ocr);
        cb_custom_camera_ocr = (SwitchCompat) view.findViewById(R.id.cb_custom_camera_ocr);
        version_holder = (LinearLayout) view.findViewById(R.id.version_holder);
        version_holder.setOnClickListener(this);
        cameraLayout = (LinearLayout) view.findViewById(R.id.cameraLayout);
        mLl_countryHolder = (LinearLayout) view.findViewById(R.id.ll_countryHolderdefault);
        linMain = (LinearLayout) view.findViewById(R.id.linMain);
        symbol_switch = (SwitchCompat) view.findViewById(R.id.symbol_switch);
        dark_mode_switch = (SwitchCompat) view.findViewById(R.id.dark_mode_switch);
        custom_camera = (SwitchCompat) view.findViewById(R.id.custom_camera);
        custom_camera_text = (TextView) view.findViewById(R.id.custom_camera_text);
        mTv_countryName = (TextView) view.findViewById(R.id.tv_countryName);
        tv_account = (TextView) view.findViewById(R.id.tv_accountInfo);
        tv_defaults = (TextView) view.findViewById(R.id.tv_defaults);
        tv_organization = (TextView) view.findViewById(R.id.tv_organizations);
        tv_app = (TextView) view.findViewById(R.id.tv_appInfo);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_tag1 = (TextView) view.findViewById(R.id.tv_tag1);
        tv_tag2 = (TextView) view.findViewById(R.id.tv_tag2);
        tv_tag3 = (TextView) view.findViewById(R.id.tv_tag3);
        tv_tag1_title = (TextView) view.findViewById(R.id.tv_tag1_title);
        tv_tag2_title = (TextView) view.findViewById(R.id.tv_tag2_title);
        tv_tag3_title = (TextView) view.findViewById(R.id.tv_tag3_title);
        tv_currency = (TextView) view.findViewById(R.id.tv_currency);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_paymentMethod = (TextView) view.findViewById(R.id.tv_payment);
        btn_sync = (Button) view.findViewById(R.id.btn_sync);
        tvlastsync = (TextView) view.findViewById(R.id.tvlastsync);
        btn_sync.setOnClickListener(this);
        ll_tag1Holder = (LinearLayout) view.findViewById(R.id.ll_tag1Holder);
        ll_tag2Holder = (LinearLayout) view.findViewById(R.id.ll_tag2Holder);
        ll_tag3Holder = (LinearLayout) view.findViewById(R.id.ll_tag3Holder);
        ll_paymentHolder = (LinearLayout) view.findViewById(R.id.ll_paymentHolder);
        passcode_holder=(LinearLayout)view.findViewById(R.id.passcode_holder);
        language_setting=(LinearLayout)view.findViewById(R.id.language_setting);
        ll_categoryHolder = (LinearLayout) view.findViewById(R.id.ll_categoryHolder);
        ll_toggle_dark_mode =(LinearLayout)view.findViewById(R.id.ll_toggle_dark_mode);
        toggleGroup=(RadioGroup)view.findViewById(R.id.toggleGroup);
        rdo_toggle_dark_mode=(RadioButton)view.findViewById(R.id.rdo_toggle_dark_mode);
        rdo_toggle_light_mode=(RadioButton)view.findViewById(R.id.rdo_toggle_light_mode);
        themeMode=(TextView)view.findViewById(R.id.theme_mode);
        ll_currency = (LinearLayout) view.findViewById(R.id.ll_currencyHolder);
        btn_ocr.setOnClickListener(this);
        ll_tag1Holder.setOnClickListener(this);
        ll_tag2Holder.setOnClickListener(this);
        ll_tag3Holder.setOnClickListener(this);
        ll_paymentHolder.setOnClickListener(this);
        ll_categoryHolder.setOnClickListener(this);
        ll_currency.setOnClickListener(this);
        passcode_holder.setOnClickListener(this);
        language_setting.setOnClickListener(this);
        mLl_countryHolder.setOnClickListener(this);
        symbol_switch.setOnClickListener(this);
        dark_mode_switch.setOnClickListener(this);
        cb_custom_camera_ocr.setOnClickListener(this);
        custom_camera.setOnClickListener(this);
        ll_organization = (LinearLayout) view.findViewById(R.id.ll_organization);
        ll_defaults = (LinearLayout) view.findViewById(R.id.defaults);

        tvSelectedServer = (TextView) view.findViewById(R.id.tv_Selected_Server);

        language_code=(TextView)view.findViewById(R.id.language_code);
        btn_ocr.setVisibility(View.GONE);
        setupDarkModeToggleButton();
    }

    /**
     * Restores the auto-dark switch from PermantPreferences, then runs autoDarkMode once to set
     * the manual row's visibility, radio state and label. The group listener is attached only
     * after that first call, so the radio checks made there do not write the dark-mode preference.
     * Later calls from onClick can trigger it when they change the checked button.
     */
    private void setupDarkModeToggleButton() {
        if (PermantPreferences.isAutoDarkModeEnable(context)) {
            dark_mode_switch.setChecked(true);
        } else {
            dark_mode_switch.setChecked(false);
        }
        autoDarkMode(dark_mode_switch);
        toggleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                // Any checked id other than the dark button stores light mode, including -1 when
                // the group is cleared, because findViewById then returns null.
                if (checkedRadioButton != null && checkedId==R.id.rdo_toggle_dark_mode) {
                    PermantPreferences.setDarkModeEnable(SettingFragment1.this.context, true);
                } else {
                    PermantPreferences.setDarkModeEnable(SettingFragment1.this.context, false);
                }
                // The theme is applied at once, so the choice takes effect without leaving the
                // screen.
                Utils.setupAppDarkModeTheme(context);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the label shows a language chosen in ObjectPicker once this
        // screen is back in front.
        language_code.setText(PermantPreferences.getAppLanguage(context));
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_setting_save, menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // organizations is filled by setupComponent during onCreateView, which runs earlier in the
        // lifecycle. With zero or one organization the save menu appears; with two or more, or a
        // null list, it does not.
        if (organizations != null && organizations.size() < 2) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings are saved before onBackPressed, so the row is written before the screen is
        // left. saveSettings reports failure only by toast and does not stop the navigation.
        if (item.getItemId() == R.id.action_save) {
            saveSettings();
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the views from stored state. More than one organization hides the defaults section and
     * lists the organizations. Exactly one hides the organization list and loads its defaults
     * through setupData. Zero takes neither branch but still sets account, version, country,
     * server and switch states.
     */
    private void setupComponent() {
        // The OCR row is visible only when no scan failure is recorded and Utils.ocrModule is
        // true.
        if (Utils.scanFailure || Utils.ocrModule == false) {
            cameraLayout_ocr.setVisibility(View.GONE);
        } else {
            cameraLayout_ocr.setVisibility(View.VISIBLE);

        }


        organizations = MainActivity.organizationArrayList;

        user = Helper.getUser(context, false);
        // getId is called right away, so a null user throws here and onCreateView's catch leaves
        // the rest of the views unfilled.
        userId = user.getId();
        try {
            Utils.crashlyticsLog(TAG + " user Id == " + userId + " -- " + user.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (organizations == null || organizations.size() == 0) {
            organizations = declareeRepo.getOrganizationRepo().getAllOrganization(userId);
        }
        // The repository can still return null. The screen then shows a toast and goes back before
        // filling anything else.
        if (organizations == null) {
            Utils.showToastMsgShort(context, getString(R.string.err_load_org));
            getActivity().onBackPressed();
            return;
        }

        if (organizations.size() > 1) {
            tv_defaults.setVisibility(View.GONE);
            ll_defaults.setVisibility(View.GONE);
            organizationId = organizations.get(0).getOrganizationId();
            setupOrganization();
        } else if (organizations.size() == 1) {
            tv_organization.setVisibility(View.GONE);
            ll_organization.setVisibility(View.GONE);
            organizationId = organizations.get(0).getOrganizationId();
            setupData();
        }

        if (user != null) {
            tv_account.setText(user.getEmail());
        }


        tv_app.setText(Constants.getAppVersion(context));

        // The country stored for organizationId wins. Otherwise the user's default is shown and
        // copied into preferences for that organization, so later opens read it from there. When
        // country is enabled, the block below sets the label again from the selected
        // organization's entry.
        String defaultCountry = Preferences.getDefaultCountry(context, organizationId);

        if (defaultCountry != null && !defaultCountry.equals("")) {
            mTv_countryName.setText(Utils.getFullCountryNameByShortName(defaultCountry));
        } else if (user.getDefault_country() != null) {
            mTv_countryName.setText(Utils.getFullCountryNameByShortName(user.getDefault_country()));
            Preferences.setDefaultCountry(context, user.getDefault_country(), organizationId);
        }


        // The country row is shown only when the settings enable country. Its label comes from the
        // organization selected in Preferences, or None when nothing is stored for it.
        if (Helper.getSettings(context).isCountry_enabled()) {
            mLl_countryHolder.setVisibility(View.VISIBLE);
            if (Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)) != null) {
                String countryName = Utils.getFullCountryNameByShortName(Preferences.getDefaultCountry(context, Preferences.getSelectedOrganization(context)));
                mTv_countryName.setText(countryName);
            } else {
                mTv_countryName.setText(context.getResources().getString(R.string.None));
            }
        } else {
            mLl_countryHolder.setVisibility(View.GONE);
        }

        // A serverNumber below CUSTOM_SERVER indexes the servers_names array; for example, 0 shows
        // its first entry. Values from CUSTOM_SERVER upward show the literal Custom.
        if (Utils.serverNumber < Constants.CUSTOM_SERVER) {
            tvSelectedServer.setText(context.getResources().getStringArray(R.array.servers_names)[Utils.serverNumber]);
        } else {
            tvSelectedServer.setText("Custom");
        }
        if (Preferences.getSymbolButtons(context)) {
            symbol_switch.setChecked(true);
        } else {
            symbol_switch.setChecked(false);
        }
        cb_custom_camera_ocr.setChecked(Preferences.getOCRProcessing(context));
        // A stored value of 0 means the custom camera is off; any other value counts as on.
        if (Preferences.getCustom_camera(context) == 0) {
            custom_camera.setChecked(false);
            custom_camera_text.setText(getString(R.string.cust_cam_dis));
        } else {
            custom_camera.setChecked(true);
            custom_camera_text.setText(getString(R.string.cus_cam_ena));
        }

        try {
            // Wrapped because formatting the stored time may throw; the label then keeps its
            // layout text.
            tvlastsync.setText(getString(R.string.last_sync) + DateUtil.formatToDisplayDateAndTime(Preferences.getLastUpdateTime(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the organization list from scratch; clearing first keeps repeated calls from
     * duplicating rows. Each row's name TextView takes the organization id, narrowed to int, as
     * its view id. The click listener reads it back as KEY_ORG_ID, so the passed value equals the
     * organization id only for ids that fit in an int.
     */
    private void setupOrganization() {
        ll_organization.removeAllViews();
        for (int i = 0; i < organizations.size(); i++) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //noinspection ConstantConditions
            View orgContainerView = layoutInflater.inflate(R.layout.item_organization, null);
            final TextView name = (TextView) orgContainerView.findViewById(R.id.tv_organizationName);
            name.setId(organizations.get(i).getOrganizationId().intValue());
            name.setText(organizations.get(i).getName());

            orgContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SettingFragment2 fragment = new SettingFragment2();
                    Bundle args = new Bundle();
                    args.putLong(Constants.KEY_ORG_ID, name.getId());
                    args.putLong("userId", user.getId());
                    fragment.setArguments(args);
                    // Adding to the back stack lets Back return here. commitAllowingStateLoss does
                    // not throw when the activity has already saved its state, but the transaction
                    // can then be lost on restore.
                    fragmentTransaction.replace(R.id.main_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                }
            });
            ll_organization.addView(orgContainerView);
        }
    }

    private SwitchCompat cb_custom_camera_ocr;

    /**
     * Single dispatcher, chosen by view id, for every view registered in initializeComponents.
     * Switches write their preference on each tap. Picker rows start pickers through
     * Utils.pickItem, pickCurrency or ObjectPicker with request codes that onActivityResult
     * matches. Those selections are stored only by saveSettings.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // No sync runs here. When online, the fragment finishes its activity with RESULT_OK
            // and the activity's own intent, leaving the caller to act on that result; when
            // offline it only shows a toast.
            case R.id.btn_sync:
                Utils.crashlyticsLog("btn_sync");
                if (NetworkUtils.isOnline(context)) {
                    Intent returnIntent = requireActivity().getIntent();
                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                } else {
                    Utils.showToastMsgShort(context, getString(R.string.no_internet));
                }
                break;
            case R.id.btn_ocr:
                Toast.makeText(context, "OCR not available for this application", Toast.LENGTH_SHORT).show();
                break;

            case R.id.cb_custom_camera_ocr:

                // Written on every tap; the log line reads the value back from preferences.
                Preferences.setOcrProcessing(context, cb_custom_camera_ocr.isChecked());
                Log.d(TAG, "onClick: OCR processing ->" + Preferences.getOCRProcessing(context));
                break;

            case R.id.custom_camera:
                if (custom_camera.isChecked()) {
                    custom_camera_text.setText(getString(R.string.cust_cam_ena));
                    Preferences.setCustom_camera(context, 1);
                } else {
                    Preferences.setCustom_camera(context, 0);
                    custom_camera_text.setText(getString(R.string.cust_cam_disa));
                }
                break;
                // autoDarkMode stores the new state and reapplies the theme.
                case R.id.dark_mode_switch:
                    autoDarkMode(dark_mode_switch);
                    break;
            case R.id.symbol_switch:
                if (symbol_switch.isChecked()) {
                    Preferences.setSymbolButtons(context, true);
                } else {
                    Preferences.setSymbolButtons(context, false);
                }
                break;
            // Pickers are keyed by the organization selected in Preferences, while the setup
            // methods count entries for organizationId.
            case R.id.ll_countryHolderdefault:
                Utils.pickItem(getActivity(), context, Constants.COUNTRY, Constants.PAYMENT_TYPE_EXPENSE, null, null, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_categoryHolder:
                Utils.pickItem(getActivity(), context, Constants.CATEGORY_CODE, Constants.CATEGORY_ALL, null, null, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_tag1Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG1_CODE, Constants.TAG_TYPE_EXPENSE, null, null, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_tag2Holder:
                // Level two passes the current level-one tag as an argument, and level three
                // passes the level-two tag in the next position. Either is passed as null when
                // nothing is chosen above it.
                Utils.pickItem(getActivity(), context, Constants.TAG2_CODE, Constants.TAG_TYPE_EXPENSE, mTag1, null, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_tag3Holder:
                Utils.pickItem(getActivity(), context, Constants.TAG3_CODE, Constants.TAG_TYPE_EXPENSE, null, mTag2, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);
                break;
            case R.id.ll_paymentHolder:
                Utils.pickItem(getActivity(), context, Constants.PAYMENT_METHOD_CODE, Constants.PAYMENT_TYPE_EXPENSE, null, mTag2, null, true, Preferences.getSelectedOrganization(context), 0L, 0L);

                break;
            case R.id.ll_currencyHolder:
                // requireNonNull throws when the fragment has no activity, and the catch then
                // skips the picker.
                try {
                    Utils.pickCurrency(Objects.requireNonNull(getActivity()), context, Constants.REQUEST_CURRENCY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                case R.id.passcode_holder:
                    Utils.crashlyticsLog("passcode_holder");
                    openPinSetup();
                    break;
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult under LANGUAGE_SETTING.
            case R.id.language_setting:
                Intent intent=new Intent(getActivity(), ObjectPicker.class);
                intent.putExtra("LANGUAGE_SETTINGS", Constants.LANGUAGE_SETTING);
                startActivityForResult(intent, Constants.LANGUAGE_SETTING);

                break;
            case R.id.version_holder:
                attachLogFile();
                break;

        }

    }

    /**
     * Stores the switch state and toggles the manual radio row. Auto hides the row and labels the
     * theme Auto. Manual shows the row, checks the button matching the theme now in effect and
     * labels it to match. The theme is then reapplied through the application's stored main
     * context.
     */
    private void autoDarkMode(SwitchCompat switchCompat){
        if (switchCompat.isChecked()) {
            PermantPreferences.setAutoDarkModeEnable(context, true);
            ll_toggle_dark_mode.setVisibility(View.GONE);
            themeMode.setText(R.string.auto);
        } else {
            PermantPreferences.setAutoDarkModeEnable(context, false);
            ll_toggle_dark_mode.setVisibility(View.VISIBLE);
            if (Utils.isDarkThemeOn(context)){
                rdo_toggle_dark_mode.setChecked(true);
                themeMode.setText(R.string.dark_mode);
            }
            else{
                rdo_toggle_light_mode.setChecked(true);
                themeMode.setText(R.string.light_mode);

            }
        }

        Utils.setupAppDarkModeTheme(ApplicationController.mainContext);
    }

    /**
     * Both branches start PinSetting. When no passcode is active for the selected organization, a
     * failed start with the fragment's context is retried with the activity as context.
     */
    private void openPinSetup(){
        if (Preferences.getPasscodeActive(context,Preferences.getSelectedOrganization(context))) {
            startActivity(new Intent(getContext(), PinSetting.class));
        }
        else{
            try {
                startActivity(new Intent(getContext(), PinSetting.class));
            }catch(Exception exception){exception.printStackTrace();
            startActivity(new Intent(getActivity(), PinSetting.class));}
        }

    }



    // Receives activity results forwarded through the ActivityResultBus.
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
    public void onStart() {
        super.onStart();
        // Must be paired with the unregister in onStop, so the same subscriber object is never
        // registered twice.
        ActivityResultBus.getInstance().register(mActivityResultSubscriber);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityResultBus.getInstance().unregister(mActivityResultSubscriber);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the current selection
     * alone. Each branch reads the picker's extras and updates the label and, where there is one,
     * the field that saveSettings writes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constants.PAYMENT_METHOD_CODE:
                    mPaymentMethod = (PaymentMethod) data.getSerializableExtra("result");
                    paymentMethodSetup(mPaymentMethod);
                    break;
                case Constants.COUNTRY:
                    try {
                        // Built by string concatenation, so a missing extra becomes the text
                        // "null" rather than empty; only an empty extra shows None. The short code
                        // is what saveSettings stores; the full name is used only for the label.
                        countryNameShort = "" + data.getSerializableExtra("resultShort");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (countryNameShort.equals("")) {
                        mTv_countryName.setText(getString(R.string.None));
                    } else {
                        mTv_countryName.setText("" + data.getSerializableExtra("result"));
                    }
                    break;
                case Constants.CATEGORY_CODE:
                    mCategories = (Categories) data.getSerializableExtra("result");
                    setupCategories(mCategories);
                    break;
                case Constants.TAG1_CODE:
                    // A new level-one tag clears levels two and three when it is not the same
                    // object last shown. For example, with A shown and B picked, B differs from A,
                    // so mTag2 and mTag3 become null and setupTag2(null) shows None and hides the
                    // level-three row.
                    mTag1 = (Tags) data.getSerializableExtra("result");
                    if(mTag1 != null && mTag1temp != null && mTag1temp != mTag1) {
                        mTag2 = null;
                        mTag3 = null;
                    }
                    setupTag1(mTag1);
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG2_CODE:
                    mTag2 = (Tags) data.getSerializableExtra("result");

                    // The same reference check one level down clears only level three.
                    if(mTag2 != null && mTag2temp != null && mTag2temp != mTag2) {
                        mTag3 = null;
                    }
                    setupTag2(mTag2);
                    setupTag3(mTag3);
                    break;
                case Constants.TAG3_CODE:
                    mTag3 = (Tags) data.getSerializableExtra("result");
                    setupTag3(mTag3);
                    break;
                case Constants.REQUEST_CURRENCY:
                    // Currency.getInstance throws on a null or unknown code, before the label
                    // changes.
                    String stringExtra = data.getStringExtra("EXTRAS_CURRENCY");
                    currency = Currency.getInstance(stringExtra);
                    tv_currency.setText(stringExtra);
                    break;
                    case Constants.LANGUAGE_SETTING:
                        // The label is refreshed from preferences in onResume after returning.
                        ObjectPickerModel model = (ObjectPickerModel) data.getExtras().get("language");
                        Utils.setLocale(context,model.getLanguageCode());
                        break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the payment row when the repository has no payment methods for organizationId;
     * otherwise shows it with the method's name, or None. A null argument leaves mPaymentMethod as
     * it was, so an earlier choice is still saved.
     */
    private void paymentMethodSetup(PaymentMethod paymentMethod) {
        if (declareeRepo.getPaymentMethodRepo().getCount(organizationId) <= 0) {
            ll_paymentHolder.setVisibility(View.GONE);
        } else {
            ll_paymentHolder.setVisibility(View.VISIBLE);
            if (paymentMethod != null) {
                mPaymentMethod = paymentMethod;
                tv_paymentMethod.setText(paymentMethod.getName());
            } else {
                tv_paymentMethod.setText(getString(R.string.None));
            }
        }

    }

    /**
     * With no categories for organizationId the row is hidden. Otherwise its visibility is left as
     * it is, and the label shows the category name or None.
     */
    private void setupCategories(Categories categories) {
        if (declareeRepo.getCategoryRepo().getCount(organizationId) <= 0) {
            ll_categoryHolder.setVisibility(View.GONE);
        } else {
            if (categories != null) {
                mCategories = categories;
                tv_category.setText(categories.getName());
            } else {
                tv_category.setText(getString(R.string.None));
            }
        }
    }


    /**
     * Shows the level-two tag and records it in mTag2temp for the next pick's comparison. A null
     * tag shows None, drops mTag3 and hides the level-three row. When the tag has children, the
     * level-three row is shown and gets its title from the third TagLevel, if the organization has
     * at least three.
     */
    private void setupTag2(Tags tag2) {
        if (tag2 != null) {
            mTag2 = tag2;
            mTag2temp = tag2;
            tv_tag2.setText(tag2.getName());
        } else {
            tv_tag2.setText(getString(R.string.None));
            tag2 = null;
            mTag3 = null;
            mTag2temp = null;
            ll_tag3Holder.setVisibility(View.GONE);
        }
        if (tag2 != null && tag2.isHas_children()) {
            ll_tag3Holder.setVisibility(View.VISIBLE);
            ArrayList<TagLevel> tagLevels = declareeRepo.getTagLevelRepo().getTagLevelsForOrg(organizationId);
            Log.d(TAG, "tag levels " + new Gson().toJson(tagLevels));
            if (tag2.isHas_children()) {
                if (tagLevels != null && tagLevels.size() > 2) {
                    String tag3_lvl = tagLevels.get(2).getName();
                    tv_tag3_title.setText(tag3_lvl);
                }
                ll_tag3Holder.setVisibility(View.VISIBLE);
            } else {
                ll_tag3Holder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null tag shows None but does not clear mTag3. setupData sets mTag3 to null itself before
     * passing null.
     */
    private void setupTag3(Tags tag3) {
        if (tag3 != null) {
            mTag3 = tag3;
            tv_tag3.setText(tag3.getName());
        } else {
            tv_tag3.setText(getString(R.string.None));
        }
    }


    /**
     * With no tags for organizationId, hides the row and changes nothing else. Otherwise row one
     * is titled from the first TagLevel. For example, with levels Project and Phase and a tag that
     * has children, row two is titled Phase and the level-three title stays as the layout set it.
     * A null tag shows None, drops levels two and three and hides both rows.
     */
    private void setupTag1(Tags tag1) {
        if (declareeRepo.getTagsRepo().getTagsCount(organizationId) <= 0) {
            ll_tag1Holder.setVisibility(View.GONE);
        } else {
            ArrayList<TagLevel> tagLevels = declareeRepo.getTagLevelRepo().getTagLevelsForOrg(organizationId);
            Log.d(TAG, "tag levels " + new Gson().toJson(tagLevels));
            if (tagLevels != null && tagLevels.size() > 0) {
                String tag1_lvl = tagLevels.get(0).getName();
                tv_tag1_title.setText(tag1_lvl);
            }

            if (tag1 != null) {
                mTag1 = tag1;
                mTag1temp = tag1;
                tv_tag1.setText(tag1.getName());
                if (tag1.isHas_children()) {
                    if (tagLevels != null && tagLevels.size() > 1) {
                        String tag2_lvl = tagLevels.get(1).getName();
                        tv_tag2_title.setText(tag2_lvl);
                    }
                    ll_tag2Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag2Holder.setVisibility(View.GONE);
                }
                // Reads the current mTag2. In setupData this runs before setupTag2, while mTag2 is
                // still unset, so the level-three row starts hidden and setupTag2 shows it when
                // needed.
                if (mTag2 != null && mTag2.isHas_children()) {
                    if (tagLevels != null && tagLevels.size() > 2) {
                        String tag3_lvl = tagLevels.get(2).getName();
                        tv_tag3_title.setText(tag3_lvl);
                    }
                    ll_tag3Holder.setVisibility(View.VISIBLE);
                } else {
                    ll_tag3Holder.setVisibility(View.GONE);
                }
            } else {
                tv_tag1.setText(getString(R.string.None));
                mTag2 = null;
                mTag3 = null;
                mTag2temp = null;
                ll_tag3Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the single organization's LocalSetting and Settings, then fills category, the tag
     * chain (only when tags are enabled), payment method and currency. Inner try blocks keep one
     * failing default from stopping the others. A failure outside them shows the fetch-settings
     * toast.
     */
    private void setupData() {
        LocalSetting localSetting = DeclareeRepo.getInstance().getSettingLocalRepo().getLocalSettings(organizationId, userId);

        Settings mSettings = declareeRepo.getSettingRepo().getSettings(organizationId);
        User user = Helper.getUser(context, false);

        try {
            setupCategories(Utils.getDefaultCategory(localSetting, user, Preferences.getSelectedOrganization(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mSettings != null && mSettings.isTag_enabled()) {
                long defOrgId = Preferences.getSelectedOrganization(context);
                try {
                    Tags tag1 = Utils.getDefaultTag1(localSetting, user, defOrgId);
                    // A level is applied only when its default tag's org id equals the
                    // organization selected in Preferences. For example, with organization 7
                    // selected, a default tag with org id 9 resets all three levels to None.
                    if (tag1 != null && tag1.getOrg_id() == defOrgId) {
                        setupTag1(tag1);
                        try {
                            Tags tag2 = Utils.getDefaultTag2(localSetting, user, defOrgId);
                            if (tag2 != null && tag2.getOrg_id() == defOrgId) {
                                setupTag2(tag2);
                                try {
                                    Tags tag3 = Utils.getDefaultTag3(localSetting, user, defOrgId);
                                    if (tag3 != null && tag3.getOrg_id() == defOrgId) {
                                        setupTag3(tag3);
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
                        } catch (Exception e) {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ll_tag1Holder.setVisibility(View.GONE);
                ll_tag2Holder.setVisibility(View.GONE);
                ll_tag3Holder.setVisibility(View.GONE);
            }

            try {
                PaymentMethod pm = Utils.getDefaultPaymentMethod(localSetting, user, Preferences.getSelectedOrganization(context));
                paymentMethodSetup(pm);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no stored currency the code falls back to EUR. An unknown stored code makes
            // getInstance throw into the outer catch, which shows the toast and leaves tv_currency
            // unchanged.
            if (localSetting != null && localSetting.getCurrency() != null) {
                currency = Currency.getInstance(localSetting.getCurrency());
            } else {
                currency = Currency.getInstance("EUR");
            }
            tv_currency.setText(currency.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToastMsgShort(getContext(), getString(R.string.iss_fetc_sett));
        }
    }

    /**
     * Builds a new LocalSetting keyed by userId and organizationId from the current selections.
     * Each chosen object is written together with its id, and both are null when nothing is
     * chosen. Currency falls back to EUR. The country goes to Preferences, apart from the row, and
     * only when one was picked on this screen. A result of zero or less from insertOrUpdate shows
     * a save error.
     */
    private void saveSettings() {
        LocalSetting localSetting = new LocalSetting();
        localSetting.setUserId(userId);
        localSetting.setOrganizationId(organizationId);

        if (mCategories != null) {
            localSetting.setDefaultCategory(mCategories);
            localSetting.setDefaultCategoryId(mCategories.getId());
        } else {
            localSetting.setDefaultCategory(null);
            localSetting.setDefaultCategoryId(null);
        }

        if (mTag1 != null) {
            localSetting.setDefaultTag1(mTag1);
            localSetting.setDefaultTag1Id(mTag1.getId());
        } else {
            localSetting.setDefaultTag1(null);
            localSetting.setDefaultTag1Id(null);
        }

        if (mTag2 != null) {
            localSetting.setDefaultTag2(mTag2);
            localSetting.setDefaultTag2Id(mTag2.getId());
        } else {
            localSetting.setDefaultTag2(null);
            localSetting.setDefaultTag2Id(null);
        }

        if (mTag3 != null) {
            localSetting.setDefaultTag3(mTag3);
            localSetting.setDefaultTag3Id(mTag3.getId());
        } else {
            localSetting.setDefaultTag3(null);
            localSetting.setDefaultTag3Id(null);
        }

        if (mPaymentMethod != null) {
            localSetting.setDefaultPaymentMethod(mPaymentMethod);
            localSetting.setDefaultPaymentId(mPaymentMethod.getId());
        } else {
            localSetting.setDefaultPaymentMethod(null);
            localSetting.setDefaultPaymentId(null);
        }

        if (currency == null || currency.getCurrencyCode() == null) {
            currency = Currency.getInstance("EUR");
        }
        try {
            localSetting.setCurrency(currency.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countryNameShort != null) {
            Preferences.setDefaultCountry(context, countryNameShort, organizationId);
        }
        long res = declareeRepo.getSettingLocalRepo().insertOrUpdate(localSetting);
        if (res <= 0) {
            Utils.showToastMsgShort(context, getString(R.string.err_sav_def_set));
        }
    }
    /**
     * Counts recent taps on the version row. It is read and reset both by the main thread and by
     * tasks on the executor.
     */
    private int versionClickCount = 0;
    private String extraSettings = "";

    // The fifth quick tap on the version row sends the logs by e-mail; the count resets after two idle seconds.
    private void attachLogFile() {
        // Each of the first four taps raises the count and schedules a check. For example, with
        // taps at 0s and 1s, the first check sees count 2 against its own 1 and leaves it; the
        // second check, at about 3s, sees 2 against 2 and resets to 0.
        if (versionClickCount < 4) {
            versionClickCount++;
            DeclareeThreadExecutor.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    // run is called directly inside the executor task, so the two-second sleep
                    // holds an executor thread and starts no new one.
                    new LogReportThread(versionClickCount).run();
                }
            });

        } else {
            versionClickCount = 0;
            Utils.sendLogsInEmail(context);
        }
    }

    /**
     * Holds the count from the moment it was scheduled. After sleeping it resets versionClickCount
     * only if no later tap has changed it, so quick taps keep counting toward the fifth.
     */
    class LogReportThread implements Runnable {
        int clickCount = 0;

        public LogReportThread(int clickCount) {
            this.clickCount = clickCount;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(2000);
                if (clickCount == versionClickCount) {
                    versionClickCount = 0;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
