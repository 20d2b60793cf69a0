package com.zalvebex.declaree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.adapter.ReportRecyclerAdapter;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.fragments.EditReportFragment;
import com.zalvebex.declaree.pojo.Activity;
import com.zalvebex.declaree.pojo.Categories;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.pojo.Groups;
import com.zalvebex.declaree.pojo.MileageRates;
import com.zalvebex.declaree.pojo.ObjectPickerModel;
import com.zalvebex.declaree.pojo.PaymentMethod;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.Settings;
import com.zalvebex.declaree.pojo.Tags;
import com.zalvebex.declaree.pojo.User;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.Language;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * One list picker for every choice in the app. The extras decide the list, and the result goes
 * back as the caller reads it:
 * - from Utils.pickItem / pickCurrency ("request_code"): 200 category, 300/400/499 tag of level
 *   1/2/3 under the parent tag given, 500 report, 600 mileage rate, 700 payment method, 1001
 *   country, 4000 currency ("EXTRAS_CURRENCY");
 * - "server_url" 900: stores the chosen server, the custom one with the typed address;
 * - "expenditure" 1003: Business, Cash or Private under "expenditure";
 * - "custom_field" 800: an option of the field parked in the caller's static (by "type"),
 *   with "cus_field_id";
 * - "activity" 1000, and "tag1"/"tag2"/"tag3" with the parent under "tag" from the timesheet
 *   and report screens;
 * - "LANGUAGE_SETTINGS" 1004: the app language under "language".
 * Other choices return "result", null for None; None of the report list returns result 11.
 */
public class ObjectPicker extends DeclareeAppCompactActivity implements ReportRecyclerAdapter.ReportListInterface {

    private final ArrayList<String> labels = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    private final ArrayList<Integer> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private int mode;
    private long orgId;
    private CustomField customField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_picker);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        orgId = intent.getLongExtra("organization_id", 0);
        if (orgId == 0)
            orgId = Preferences.getSelectedOrganization(this);
        int type = intent.getIntExtra("type", 0);
        Tags parent = null;
        if (intent.hasExtra("request_code")) {
            mode = intent.getIntExtra("request_code", 0);
            parent = tag(intent, mode == Constants.TAG2_CODE ? "tag1" : mode == Constants.TAG3_CODE ? "tag2" : null);
        } else if (intent.hasExtra("server_url")) {
            mode = Constants.SERVER_CODE;
        } else if (intent.hasExtra("expenditure")) {
            mode = Constants.EXPENDITURE;
        } else if (intent.hasExtra("custom_field")) {
            mode = Constants.CUSTOM_FIELD_CODE;
        } else if (intent.hasExtra("activity")) {
            mode = Constants.ACTIVITY_CODE;
        } else if (intent.hasExtra("LANGUAGE_SETTINGS")) {
            mode = Constants.LANGUAGE_SETTING;
        } else {
            mode = intent.hasExtra("tag3") ? Constants.TAG3_CODE : intent.hasExtra("tag2") ? Constants.TAG2_CODE : Constants.TAG1_CODE;
            parent = tag(intent, "tag");
        }
        Settings settings = Helper.getSettings(this);
        boolean fromSettings = intent.getBooleanExtra("from_settings", false);
        switch (mode) {
            case Constants.CATEGORY_CODE:
                setTitle(R.string.category);
                // Mileage and allowance categories cannot be cleared.
                if (fromSettings || (type == Constants.CATEGORY_EXPENSE
                        && (settings == null || !Boolean.TRUE.equals(settings.isCategory_required()))))
                    add(getString(R.string.None), null);
                for (Categories category : DeclareeRepo.getInstance().getCategoryRepo().getAllCategories(orgId)) {
                    if (enabled(category.isEnabled()) && allowed(category.getGroups())
                            && (type == Constants.CATEGORY_ALL || hasType(category.getTypes(), type)))
                        add(category.getName(), category);
                }
                break;
            case Constants.TAG1_CODE:
            case Constants.TAG2_CODE:
            case Constants.TAG3_CODE:
                int level = mode == Constants.TAG1_CODE ? Constants.TAGLEVEL1 : mode == Constants.TAG2_CODE ? Constants.TAGLEVEL2 : Constants.TAGLEVEL3;
                setTitle(Utils.getTagTitle(Helper.getOrganization(this), level));
                add(getString(R.string.None), null);
                addTags(mode == Constants.TAG1_CODE ? 0 : parent != null ? parent.getId() : -1, type);
                break;
            case Constants.REPORT_CODE:
                setTitle(R.string.reports);
                showReports(intent);
                return;
            case Constants.MILEAGE_CODE:
                setTitle(R.string.mileage_rate);
                for (MileageRates rate : DeclareeRepo.getInstance().getMileageRateRepo().getAllMileageRates(orgId)) {
                    if (enabled(rate.isEnabled()) && allowed(rate.getGroups()))
                        add(rate.getName(), rate);
                }
                break;
            case Constants.PAYMENT_METHOD_CODE:
                setTitle(R.string.payment_method);
                add(getString(R.string.None), null);
                long userId = Preferences.getCurrentUser(this);
                for (PaymentMethod paymentMethod : DeclareeRepo.getInstance().getPaymentMethodRepo().getPaymentMethods(orgId)) {
                    if (paymentMethod.getUsers() == null || paymentMethod.getUsers().isEmpty() || paymentMethod.getUsers().contains(userId))
                        add(paymentMethod.getName(), paymentMethod);
                }
                break;
            case Constants.CUSTOM_FIELD_CODE:
                addCustomFieldOptions(type);
                break;
            case Constants.SERVER_CODE:
                setTitle(R.string.server);
                String[] servers = getResources().getStringArray(R.array.servers_names);
                for (int i = 0; i < servers.length; i++)
                    add(servers[i], i);
                break;
            case Constants.ACTIVITY_CODE:
                setTitle(R.string.picker_activity);
                for (Activity activity : DeclareeRepo.getInstance().getActivityRepo().getActivities(orgId)) {
                    if (enabled(activity.isEnabled()) && allowed(activity.getGroups()))
                        add(activity.getName(), activity);
                }
                break;
            case Constants.COUNTRY:
                setTitle(R.string.country);
                addCountries(settings);
                break;
            case Constants.EXPENDITURE:
                setTitle(R.string.expenditure);
                for (String expenditure : new String[]{"Business", "Cash", "Private"})
                    add(expenditure, expenditure);
                break;
            case Constants.LANGUAGE_SETTING:
                setTitle(R.string.language);
                for (Language language : Language.values()) {
                    Locale locale = new Locale(language.name().toLowerCase(Locale.ROOT));
                    String name = locale.getDisplayLanguage(locale);
                    add(name.substring(0, 1).toUpperCase(locale) + name.substring(1), locale.getLanguage());
                }
                break;
            case Constants.REQUEST_CURRENCY:
                setTitle(R.string.currency);
                addCurrencies();
                break;
        }
        showList();
    }

    private static Tags tag(Intent intent, String key) {
        Serializable value = key == null ? null : intent.getSerializableExtra(key);
        return value instanceof Tags ? (Tags) value : null;
    }

    private static boolean enabled(Boolean enabled) {
        return !Boolean.FALSE.equals(enabled);
    }

    private static boolean hasType(List<Integer> types, int type) {
        return types == null || types.isEmpty() || types.contains(type);
    }

    /** Open to all without groups, otherwise only to a user in one of them. */
    private boolean allowed(List<Groups> groups) {
        if (groups == null || groups.isEmpty())
            return true;
        User user = Helper.getUser(this, false);
        if (user == null || user.getGroups() == null)
            return false;
        for (Groups group : groups) {
            for (Groups userGroup : user.getGroups()) {
                if (group.getId() != null && group.getId().equals(userGroup.getId()))
                    return true;
            }
        }
        return false;
    }

    private void add(String label, Object value) {
        labels.add(label == null ? "" : label);
        values.add(value);
    }

    /** Enabled tags under the parent (0: level 1), recent ones first. */
    private void addTags(long parentId, int type) {
        ArrayList<Tags> tags = parentId < 0 ? null : DeclareeRepo.getInstance().getTagsRepo().getAllTags(orgId, parentId, true);
        if (tags == null)
            return;
        ArrayList<Tags> recent = new ArrayList<>();
        ArrayList<Tags> other = new ArrayList<>();
        for (Tags tag : tags) {
            if (allowed(tag.getGroups()) && (type == Constants.CATEGORY_ALL || hasType(tag.getTypes(), type)))
                (tag.getRecentTag() != null && tag.getRecentTag() != 0 ? recent : other).add(tag);
        }
        recent.addAll(other);
        for (Tags tag : recent)
            add(tag.getName(), tag);
    }

    private void addCustomFieldOptions(int type) {
        switch (type) {
            case 0:
                customField = ExpenseDetailActivity.AllcustomField;
                break;
            case 1:
                customField = MileageActivity.AllCustomField;
                break;
            case 4:
                customField = AllowanceViewAct.AllCustomField;
                break;
            default:
                customField = EditReportFragment.AllCustomField;
                break;
        }
        if (customField == null) {
            finish();
            return;
        }
        setTitle(customField.getName());
        CustomFieldOptions none = new CustomFieldOptions();
        none.setServerId(0L);
        none.setFieldId(customField.getServerId());
        add(getString(R.string.None), none);
        List<CustomFieldOptions> options = customField.getOptions();
        if (options == null || options.isEmpty())
            options = DeclareeRepo.getInstance().getCustomFieldOptionRepo().getOptions(customField.getServerId(), 0);
        for (CustomFieldOptions option : options) {
            if (enabled(option.isEnabled()) && allowed(option.getGroups()))
                add(option.getName() != null ? option.getName() : option.getValue(), option);
        }
    }

    /**
     * The organization's available countries ("" or none: every country), the user's recent
     * choices first. Codes are lower case, as the organization lists them.
     */
    private void addCountries(Settings settings) {
        add(getString(R.string.None), "");
        TreeSet<String> codes = new TreeSet<>();
        List<String> available = settings != null ? settings.getAvailable_countries() : null;
        if (available == null || available.isEmpty() || available.contains("")) {
            for (String code : Locale.getISOCountries())
                codes.add(code.toLowerCase(Locale.ROOT));
        } else {
            for (String code : available)
                codes.add(code.toLowerCase(Locale.ROOT));
        }
        ArrayList<String> recent = Preferences.getRecentCountry(this, orgId, Preferences.getCurrentUser(this));
        Collections.reverse(recent);
        for (String code : recent) {
            if (codes.contains(code.toLowerCase(Locale.ROOT)))
                add(Utils.getFullCountryNameByShortName(code), code.toLowerCase(Locale.ROOT));
        }
        ArrayList<String> others = new ArrayList<>();
        for (String code : codes) {
            if (!values.contains(code))
                others.add(code);
        }
        Collections.sort(others, (a, b) -> Utils.getFullCountryNameByShortName(a).compareToIgnoreCase(Utils.getFullCountryNameByShortName(b)));
        for (String code : others)
            add(Utils.getFullCountryNameByShortName(code), code);
    }

    /** The organization's currencies, or every currency before they are synced. */
    private void addCurrencies() {
        ApplicationController.loadCurrencyDecimalFormat();
        TreeSet<String> codes = new TreeSet<>(ApplicationController.currencyDecimalFomrat.keySet());
        if (codes.isEmpty()) {
            for (Currency currency : Currency.getAvailableCurrencies())
                codes.add(currency.getCurrencyCode());
        }
        Locale locale = Helper.getLocale(this);
        for (String code : codes) {
            String label = code;
            try {
                label = code + " - " + Currency.getInstance(code).getDisplayName(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
            add(label, code);
        }
    }

    private void showList() {
        ListView listView = findViewById(R.id.lv_picker);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parentView, view, position, id) -> pick(values.get(shown.get(position))));
        EditText search = findViewById(R.id.et_picker_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        filter("");
    }

    private void filter(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (int i = 0; i < labels.size(); i++) {
            if (query.isEmpty() || labels.get(i).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(i);
                adapter.add(labels.get(i));
            }
        }
    }

    private void showReports(Intent intent) {
        findViewById(R.id.et_picker_search).setVisibility(View.GONE);
        findViewById(R.id.lv_picker).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_picker_reports);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<Report> reports = DeclareeRepo.getInstance().getReportRepo().getAllReport(orgId, 1,
                Preferences.getCurrentUser(this), Constants.ONLY_REPORT);
        recyclerView.setAdapter(new ReportRecyclerAdapter(this, reports, tag(intent, "tag1"), tag(intent, "tag2"),
                tag(intent, "tag3"), intent.getLongExtra("expense_local_id", 0), intent.getLongExtra("payment_method_id", 0)));
    }

    private void pick(Object value) {
        Intent data = new Intent();
        switch (mode) {
            case Constants.CUSTOM_FIELD_CODE:
                data.putExtra("result", (CustomFieldOptions) value);
                data.putExtra("cus_field_id", customField.getServerId());
                break;
            case Constants.SERVER_CODE:
                int server = (Integer) value;
                if (server == Constants.CUSTOM_SERVER) {
                    askCustomServer();
                    return;
                }
                selectServer(server, getResources().getStringArray(R.array.servers_url)[server]);
                break;
            case Constants.COUNTRY:
                String code = (String) value;
                data.putExtra("result", TextUtils.isEmpty(code) ? "" : Utils.getFullCountryNameByShortName(code));
                data.putExtra("resultShort", code);
                if (!TextUtils.isEmpty(code))
                    Preferences.saveRecentCountry(this, orgId, Preferences.getCurrentUser(this), code);
                break;
            case Constants.EXPENDITURE:
                data.putExtra("expenditure", (String) value);
                break;
            case Constants.LANGUAGE_SETTING:
                ObjectPickerModel model = new ObjectPickerModel();
                model.setLanguageCode((String) value);
                data.putExtra("language", model);
                break;
            case Constants.REQUEST_CURRENCY:
                data.putExtra("EXTRAS_CURRENCY", (String) value);
                break;
            default:
                data.putExtra("result", (Serializable) value);
                break;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private void selectServer(int number, String url) {
        Utils.serverNumber = number;
        Preferences.setServerNumber(this, number);
        Preferences.setServerSelected(this, url);
    }

    /** The custom server entry takes a typed base address; Retrofit needs its trailing slash. */
    private void askCustomServer() {
        final EditText address = new EditText(this);
        address.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        address.setHint(R.string.picker_custom_server_hint);
        if (Preferences.getServerNumber(this) == Constants.CUSTOM_SERVER)
            address.setText(Preferences.getServerSelected(this));
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getStringArray(R.array.servers_names)[Constants.CUSTOM_SERVER])
                .setView(address)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String url = address.getText().toString().trim().replace(" ", "");
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                address.setError(getString(R.string.picker_custom_server_invalid));
                return;
            }
            if (!url.endsWith("/"))
                url = url + "/";
            selectServer(Constants.CUSTOM_SERVER, url);
            dialog.dismiss();
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void reportSelect(Report report) {
        setResult(RESULT_OK, new Intent().putExtra("result", report));
        finish();
    }

    @Override
    public void invalidReport(boolean paymentError) {
        Utils.showToastMsgShort(this, paymentError ? R.string.picker_report_payment : R.string.This_report_can_not_be_chosen);
    }

    @Override
    public void close() {
        setResult(Constants.RESULT_NONE);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
