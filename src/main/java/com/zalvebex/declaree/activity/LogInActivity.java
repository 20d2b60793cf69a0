/*
 * Drives the sign-in screen in two modes, username and password or single sign-on by organisation
 * domain, toggled by onSSOClick through the static flag_sso. A password login hands a LoginPojo to
 * SyncUtils.syncLogin and then reacts to EventBus events: a LoginError goes to
 * loginReponseErrorHandler, a SYNC_LOGIN status starts the config call, and a settings result
 * reaches configCompleted. configCompleted marks the user logged in, registers the FCM token and
 * opens MainActivity after a delay. An SSO login opens a browser on a domain-specific URL and
 * returns as an intent whose token query parameter becomes the stored Bearer authorization. The
 * screen also takes PDFs opened or shared from other apps and forwards them to
 * ExpenseDetailActivity, and taps on the version label collect logs.
 */
package com.zalvebex.declaree.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.test.espresso.IdlingResource;

import com.bumptech.glide.request.ResourceCallback;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncSettings;
import com.zalvebex.declaree.SyncService.ErrorEventBus.SyncStatus;
import com.zalvebex.declaree.SyncService.syncComponent.SyncUtils;
import com.zalvebex.declaree.dialogs.DialogForgetPassword;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.pojo.OrganizationResponse;
import com.zalvebex.declaree.pojo.Phone;
import com.zalvebex.declaree.pojo.RegisterPhone;
import com.zalvebex.declaree.util.ApplicationController;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeThreadExecutor;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.ErrorDialogs;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IdlingResourceTwo;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.PermantPreferences;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.SimpleIdlingResource;
import com.zalvebex.declaree.util.Utils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogInActivity extends DeclareeDialogHandlerActivity implements View.OnClickListener {

    private static final String TAG = "LogInActivity";
    /**
     * Helper that issues the config request. It is recreated in onCreate, after a server pick and
     * on each non-SSO onResume, and used by handleSSOIntent and onSyncCompleted, so it must exist
     * before an SSO intent is handled.
     */
    InitializingConfigData callConfig;
    /**
     * Counts non-SSO resumes and server changes. In the SSO flavour onResume restarts through
     * SplashActivity once this is above zero; SSO intent handling sets it to 0, or to 1 when the
     * intent has no data.
     */
    int count = 0;
    private TextView tv_forgerPassword, tv_haveAccount, mTvChooseServer, tv_signUp, tv_sso;
    private CardView btn_signIn;
    private TextView tv_register, tv_signIn;
    private Context context;
    private ImageView img_logo_2;
    /**
     * Static, so the mode outlives this instance. onCreate resets it to false before anything can
     * toggle it, and the text watchers and onActivityResult read it.
     */
    public static boolean flag_sso = false;
    private EditText et_mail, et_password;
    private DeclareeApi api;
    private TextInputLayout textInputLayoutPassword, textInputLayoutUsername;
    private SimpleIdlingResource mIdlingResource;
    private IdlingResourceTwo mIdlingResource2;
    /**
     * Taps on the version label in the current burst. LogReportThread clears it after two idle
     * seconds, and the fifth tap sends the logs by email.
     */
    private int versionClickCount = 0;
    private TextView tv_app_version, branch_name, domain_name;
    public static boolean switchUser;
    volatile ResourceCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When language setup is not finished, the app language is configured and the application
        // restarted; this method still carries on setting up the screen afterwards.
        if (!PermantPreferences.isSetupLanguageCompleted(this.getApplicationContext())) {
            ApplicationController.configureAppLanguage();
            IntentUtil.restartApplication(ApplicationController.mainContext);

        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Reset before any onSSOClick call below, because onSSOClick toggles the mode: starting
        // from false, a call always switches into SSO mode.
        flag_sso = false;
        this.context = this;

        Utils.crashlyticsLog(getClass().getSimpleName());

        initializeComponents();
        setupComponents();


        try {
            branch_name.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A launch that carries data opens the screen in SSO mode; the token itself is read later,
        // in onResume, by handleSSOIntent.
        if (getIntent().getData() != null) {
            onSSOClick();
        }
        Utils.context = this;
        mTvChooseServer.setVisibility(View.GONE);
        try {
            Utils.sendCrashlyticsLogUserDeviceDetails("LogInActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // First run with no saved server: index 0 of servers_url becomes the selection and
        // Utils.serverNumber is set to match, so later lookups in servers_short_names and
        // servers_names use the same index.
        if (Preferences.getServerSelected(context) == null) {
            Utils.serverNumber = 0;
            Preferences.setServerSelected(context, context.getResources().getStringArray(R.array.servers_url)[Utils.serverNumber]);
            String strServer = "Server: " +
                    context.getResources().getStringArray(R.array.servers_short_names)[Utils.serverNumber];
            mTvChooseServer.setText(strServer);
        }
        callConfig = new InitializingConfigData(this);


        // Must happen before any login is sent, because results only reach this screen through the
        // @Subscribe handlers; onDestroy undoes it.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // With the stored SSO-forget flag set, the screen enters SSO mode with the last used
        // domain prefilled, and an ssoForget extra of true starts the browser login straight away.
        if (PermantPreferences.isSSOforget(context)) {
            this.onSSOClick();
            et_mail.setText(PermantPreferences.getSSOserver(context));

            if (getIntent().getBooleanExtra("ssoForget", false))
                onLogInClick();
        }


    }

    /**
     * Runs on the main thread for a failed login posted on the bus. A null event is ignored;
     * otherwise the HTTP response and the submitted credentials go to loginReponseErrorHandler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginError loginError) {
        if (loginError != null) {

            loginReponseErrorHandler(loginError.getResponse(), loginError.getLogin());
        }
    }

    // Called when a proxy error event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProxyError proxyError) {
        // Only the progress dialog is closed, so the form is usable again; a failure while closing
        // it is printed and ignored.
        try {
            DialogUtils.exitProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a failed login response into user feedback and closes the progress dialog on every
     * path. 401 means wrong credentials, unless the error body holds the single sign-on message,
     * in which case the screen switches to SSO mode and explains why in a dialog. 500, 400 and any
     * other code show a toast and write the username and body to the crash log. A null response
     * throws inside the outer try and ends in the generic login_incorrect toast.
     */
    private void loginReponseErrorHandler(Response<Void> response, LoginPojo loginData) {
        try {
            if (response.code() == 401) {

                try {
                    // The error body is read as a string here; if reading it fails, the catch
                    // below falls back to the plain incorrect-login toast.
                    if (response.errorBody() != null && response.errorBody().string().contains("Please login with Single Sign-On")) {
                        DialogUtils.exitProgress();
                        // onSSOClick flips the mode, and a password login is only sent from
                        // password mode, so this switches the screen into SSO mode.
                        onSSOClick();
                        ErrorDialogs.showMaterialDialogError(context, getString(R.string.login_incorrect), getString(R.string.sso_error));
                    } else {
                        DialogUtils.exitProgress();
                        Utils.showToastMsgShort(context, getString(R.string.login_incorrect));
                    }
                } catch (Exception e) {
                    DialogUtils.exitProgress();
                    Utils.showToastMsgShort(context, getString(R.string.login_incorrect));
                }
            } else if (response.code() == 500) {
                Utils.showToastMsgShort(context, getString(R.string.Server_error));


                try {
                    DialogUtils.exitProgress();
                    // The dialog is closed before the log line is built, so it is already gone
                    // even if building the message throws.
                    Utils.crashlyticsLog("LogInActivitylogin service failed -- " + loginData.getUsername() + " -- " + response.body());
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.code() == 400) {
                Utils.showToastMsgShort(context, "Bad Request");

                try {
                    DialogUtils.exitProgress();
                    Utils.crashlyticsLog("LogInActivitylogin service failed -- " + loginData.getUsername() + " -- " + response.body());
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other code, for example 403, is shown as Error 403.
                Utils.showToastMsgShort(context, "Error " + response.code());

                try {
                    DialogUtils.exitProgress();
                    Utils.crashlyticsLog("LogInActivitylogin service failed -- " + loginData.getUsername() + " -- " + response.body());
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            DialogUtils.exitProgress();
            Utils.showToastMsgShort(context, getString(R.string.login_incorrect));
        }

    }

    @Override
    void onSyncCompleted(SyncStatus syncStatus) {
        // Only a sync whose task is SYNC_LOGIN continues the login by starting the config request;
        // other tasks are ignored here.
        if (syncStatus.getSyncTask().equals("SYNC_LOGIN")) {
            callConfig.callConfig();
        }
    }

    /**
     * Final step of the login chain. A settings result that carries an OrganizationResponse
     * finishes the login through configCompleted; without one, the progress dialog is closed and
     * the user stays on this screen.
     */
    @Override
    void onSyncSettingCompleted(SyncSettings settings) {
        if (settings.getOrganizationResponse() != null)
            configCompleted(settings.getOrganizationResponse());
        else
            DialogUtils.exitProgress();
    }

    /**
     * Binds the views and sends every clickable one to onClick. The sign-in button starts
     * non-clickable, and only the text watchers added in setupComponents enable it, so both
     * methods must run, in this order, before the user types.
     */
    private void initializeComponents() {
        branch_name = (TextView) findViewById(R.id.branch_name);
        tv_app_version = findViewById(R.id.tv_app_version);
        et_mail = (EditText) findViewById(R.id.et_mail);
        domain_name = (TextView) findViewById(R.id.domain_name);
        img_logo_2 = findViewById(R.id.img_logo_2);
        Typeface custom_font = Typeface.DEFAULT;
        et_mail.setTypeface(custom_font);
        et_password = (EditText) findViewById(R.id.et_password);
        Typeface type = Typeface.DEFAULT;
        et_password.setTypeface(type);
        btn_signIn = (CardView) findViewById(R.id.btn_signIn);
        btn_signIn.setBackgroundColor(getResources().getColor(R.color.green));
        tv_signIn = (TextView) findViewById(R.id.tv_signIn);
        tv_register = (TextView) findViewById(R.id.tv_register);
        Typeface type1 = Typeface.DEFAULT;
        tv_register.setTypeface(type1);
        tv_haveAccount = (TextView) findViewById(R.id.tv_haveAccount);
        mTvChooseServer = (TextView) findViewById(R.id.tv_server_selection);
        tv_signUp = (TextView) findViewById(R.id.tv_signUp);
        tv_sso = (TextView) findViewById(R.id.tv_sso);
        tv_forgerPassword = (TextView) findViewById(R.id.tv_forgetPassword);
        textInputLayoutPassword = (TextInputLayout) findViewById(R.id.textInputPasswordWrapper);
        textInputLayoutUsername = (TextInputLayout) findViewById(R.id.textInputUsernameWrapper);

        tv_sso.setOnClickListener(this);
        tv_app_version.setOnClickListener(this);
        tv_forgerPassword.setOnClickListener(this);
        tv_signUp.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        btn_signIn.setOnClickListener(this);
        mTvChooseServer.setOnClickListener(this);
        btn_signIn.setClickable(false);
        mTvChooseServer.setClickable(true);
        tv_signIn.setEnabled(false);


        // tv_register stays hidden but keeps its click wiring, which onClick routes to the same
        // registration screen as tv_signUp.
        tv_register.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_signIn:
                // A login is tried only when Wi-Fi or mobile data is on and the device is online.
                // Wi-Fi is checked first, and each failure case has its own toast.
                if (NetworkUtils.isWIFIOn(context)) {
                    if (NetworkUtils.isOnline(context))
                        onLogInClick();
                    else
                        Utils.showToastMsgShort(context, R.string.wifi_on_no_internet);
                } else if (NetworkUtils.isMobileOn(context)) {
                    if (NetworkUtils.isOnline(context))
                        onLogInClick();
                    else
                        Utils.showToastMsgShort(context, R.string.data_on_no_internet);
                } else
                    Utils.showToastMsgShort(context, R.string.no_internet);
                break;
            case R.id.tv_signUp:
            case R.id.tv_register:
                showRegistration();
                break;
            case R.id.tv_app_version:
                // A tap on the version label also re-runs the shared-file import; attachLogFile
                // counts the taps.
                attachLogFile();
                break;
            case R.id.tv_forgetPassword:
                openForgetPasswordDialog();
                break;
            case R.id.tv_server_selection:
                onServerSelectionClick();
                break;
            case R.id.tv_sso:
                onSSOClick();
                break;
        }
    }
    private void showRegistration() {
         Intent intent = new Intent(this, RegisterOrganizatonAct.class);
         startActivity(intent);
    }

    /**
     * Opens the forgot-password dialog, prefilled with the typed email when the field is not
     * empty, stretches it to the full screen width, and forces the soft keyboard up.
     */
    private void openForgetPasswordDialog() {
        DialogForgetPassword dialogForgetPassword;
        if (!et_mail.getText().toString().equals("")) {
            dialogForgetPassword = new DialogForgetPassword(context, String.valueOf(et_mail.getText()));
        } else {
            dialogForgetPassword = new DialogForgetPassword(context);
        }
        dialogForgetPassword.show();
        Window window = dialogForgetPassword.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(LogInActivity.this.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /**
     * Opens ObjectPicker with Constants.SERVER_CODE as both the extra and the request code;
     * onActivityResult handles the chosen server.
     */
    private void onServerSelectionClick() {
        Intent servers = new Intent(LogInActivity.this, ObjectPicker.class);
        servers.putExtra("server_url", Constants.SERVER_CODE);
        startActivityForResult(servers, Constants.SERVER_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the server picker is handled. A custom server shows Custom as
        // its label and hint. Otherwise the short name for Utils.serverNumber is shown, and the
        // full name becomes the domain hint, visible only in SSO mode.
        if (resultCode == RESULT_OK && requestCode == Constants.SERVER_CODE) {
            String strServer;
            if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER) {
                domain_name.setHint("Custom");
                strServer = "Server: Custom";
            } else {
                // Reads the index already held in Utils.serverNumber; for example, index 2 reads
                // entry 2 of both servers_short_names and servers_names.
                strServer = "Server: " + context.getResources().getStringArray(R.array.servers_short_names)[Utils.serverNumber];
                if (flag_sso) {
                    domain_name.setHint(context.getResources().getStringArray(R.array.servers_names)[Utils.serverNumber]);
                    domain_name.setVisibility(View.VISIBLE);
                } else {
                    domain_name.setVisibility(View.GONE);
                }
            }
            mTvChooseServer.setText(strServer);
            // After every server change, makeAPInull is called, a new InitializingConfigData is
            // built and count goes up.
            CustomerHttpClientCall.makeAPInull();
            callConfig = null;
            callConfig = new InitializingConfigData(this);
            count++;
        }
    }

    /**
     * Runs after onCreate and each time the screen comes back. With data on the launch intent the
     * SSO result is processed. Otherwise the server label and the config helper are refreshed as
     * after a server pick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent sso = getIntent();
        if (sso != null && sso.getData() != null) {
            handleSSOIntent(sso);
        } else {
            // For example, the first resume sees count 0 and raises it to 1; any later resume sees
            // 1 and, in the SSO flavour, sends the user to the splash screen.
            if (count > 0 && Utils.isSsoFlavour()) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
            String strServer;
            // Same label and hint logic as onActivityResult, keyed on the saved server number.
            if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER) {
                domain_name.setHint("Custom");
                strServer = "Server: Custom";
            } else {
                strServer = "Server: " + context.getResources().getStringArray(R.array.servers_short_names)[Utils.serverNumber];
                if (flag_sso) {
                    domain_name.setHint(context.getResources().getStringArray(R.array.servers_names)[Utils.serverNumber]);
                    domain_name.setVisibility(View.VISIBLE);
                } else {
                    domain_name.setVisibility(View.GONE);
                }
            }
            mTvChooseServer.setText(strServer);
            CustomerHttpClientCall.makeAPInull();
            callConfig = null;
            callConfig = new InitializingConfigData(this);
            count++;
        }

    }

    /**
     * Starts a login in the current mode after hiding the keyboard. Password mode builds a
     * LoginPojo, creates the API service with the typed credentials, shows a progress dialog and
     * hands the data to SyncUtils.syncLogin; the result comes back through the event handlers. SSO
     * mode builds the organisation's SSO URL, saves the domain and opens the URL in a browser.
     */
    private void onLogInClick() {
        try {
            hidekeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!flag_sso) {

            try {
                Utils.crashlyticsLog("onLogInClick Normal Login : " + et_mail.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoginPojo data = new LoginPojo();
            data.setUsername(et_mail.getText().toString());
            data.setPassword(et_password.getText().toString());
            api = ServiceGenerator.createService(context, DeclareeApi.class,et_mail.getText().toString(),et_password.getText().toString());
            try{
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading),getString(R.string.login_in));
            }catch (Exception e){
                e.printStackTrace();
            }

            SyncUtils.syncLogin(context, data);
        } else {
            try {
                Utils.crashlyticsLog("onLogInClick SSO Login : " + et_mail.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String server = Preferences.getServerSelected(context);
            String url;
            if (server != null && server.contains("app.")) {
                url = server.replace("app", et_mail.getText().toString().trim()) + "/sso?noredirect=1&scheme=1";
            } else if (server != null && server.contains("https://")) {
                url = "https://" + server.replace("https://", et_mail.getText().toString().trim() + ".") + "/sso?noredirect=1&scheme=1";
            } else {
                url = "https://" + et_mail.getText().toString().trim() + "." + server + "/sso?noredirect=1&scheme=1";
            }
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Saved before the browser opens, so onCreate can prefill the domain when it sees the
            // SSO-forget flag.
            PermantPreferences.setSSOserver(context, et_mail.getText().toString().trim());
            try {

                // ActivityNotFoundException means no app can open the URL, so the user is asked to
                // install a browser; a toast is the fallback if even the dialog fails.
                startActivity(intent);
            } catch (ActivityNotFoundException anf) {

                try {
                    ErrorDialogs.showLoginSSODialog(this, getString(R.string.error_only), getString(R.string.install_browser));
                } catch (Exception e) {
                    Utils.showToastMsgShort(context, getString(R.string.install_browser));
                    e.printStackTrace();
                }
                Utils.crashlyticsLog("No browser found in this device");
            } catch (Exception e) {
                try {
                    ErrorDialogs.showMaterialDialogError(this, getString(R.string.error_only), "Error in SSO login");
                } catch (Exception ex) {
                    Utils.showToastMsgShort(context, "Error in SSO login");
                    ex.printStackTrace();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Hides the keyboard for whichever view has focus; with no focused view there is nothing to
     * hide.
     */
    private void hidekeyboard() {
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(LogInActivity.this.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        0);
            }
        }
    }




    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reaching the running screen resets count, so onResume does not bounce to
        // the splash screen. getIntent() is not replaced by this intent, which is why it is passed
        // to handleSSOIntent directly.
        count = 0;
        Log.d(TAG, "onNewIntent: ");
        this.handleSSOIntent(intent);
    }

    /**
     * Reads the token query parameter of an SSO return. A non-empty token is stored as the Bearer
     * authorization and the config request is started, which later ends in onSyncSettingCompleted.
     * An empty or missing token closes the progress dialog and shows a connection error. An intent
     * without data sets count to 1, so in the SSO flavour the next resume goes to the splash
     * screen.
     */
    private void handleSSOIntent(Intent intent) {
        Log.d(TAG, "handleSSOIntent: ");
        Uri data = intent.getData();
        if (data != null) {
            count = 0;
            String token = data.getQueryParameter("token");
            if (!TextUtils.isEmpty(token)) {
                DialogUtils.launchProgressWithTitle(LogInActivity.this, getString(R.string.Loading), getString(R.string.sso_login));
                // For example, the token abc is stored as the value Bearer abc.
                Preferences.setUserAuthorization(LogInActivity.this, "Bearer " + token);

                callConfig.callConfig();

            } else {
                try {
                    DialogUtils.exitProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.showToastMsgShort(LogInActivity.this, R.string.cant_connect_to_serve);
            }
        } else {
            count = 1;
            try {
                DialogUtils.exitProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the version label and adds the watchers that keep the sign-in button in step with the
     * fields. Each watcher sets the CardView's clickability and the label's enabled state
     * together, so the two always match.
     */
    private void setupComponents() {
        // The version label shows this fixed text, not a value read from the package.
        tv_app_version.setText(String.format("%s", "3.4"));
        et_mail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Email watcher: a non-empty email together with a non-empty password enables
                // sign-in. In SSO mode the domain alone is enough, since the password field is
                // hidden. Anything else disables it.
                if (!s.toString().equals("") && et_password.getText().toString().length() > 0) {
                    btn_signIn.setClickable(true);
                    tv_signIn.setEnabled(true);
                } else if (!s.toString().equals("") && flag_sso) {
                    btn_signIn.setClickable(true);
                    tv_signIn.setEnabled(true);
                } else {
                    btn_signIn.setClickable(false);
                    tv_signIn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher ignores flag_sso. In SSO mode the password is only emptied by
                // onSSOClick, which disables sign-in until the email watcher runs again.
                if (!s.toString().equals("") && et_mail.getText().toString().length() > 0) {
                    btn_signIn.setClickable(true);
                    tv_signIn.setEnabled(true);
                } else {
                    btn_signIn.setClickable(false);
                    tv_signIn.setEnabled(false);
                }

                // The forgot-password link shows only while the password field is empty.
                if (!s.toString().equals("")) {
                    tv_forgerPassword.setVisibility(View.GONE);
                } else {
                    tv_forgerPassword.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keyboard action on the password field: GO logs in when both fields have text and the
        // device is online, and any other action moves focus back to the email field. Returning
        // false lets the system's own handling of the action go on.
        et_password.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (et_mail.length() > 0 && et_password.length() > 0) {
                    if (NetworkUtils.isOnline(context)) {
                        onLogInClick();
                    } else {
                        Utils.showToastMsgShort(context, R.string.no_internet);
                    }
                }
            } else {
                et_mail.requestFocus();
            }
            return false;
        });
    }



    /**
     * Switches between the two modes; each call flips flag_sso. Entering SSO mode shows the
     * server's full name, or Custom, as the domain hint, hides the password field and links, and
     * relabels the username field as the domain. Leaving it restores the username and password
     * hints. Both directions clear the fields, which runs the text watchers and disables sign-in.
     */
    private void onSSOClick() {
        if (!flag_sso) {
            if (Preferences.getServerNumber(context) == Constants.CUSTOM_SERVER) {
                domain_name.setHint("Custom");
            } else {
                domain_name.setHint(context.getResources().getStringArray(R.array.servers_names)[Utils.serverNumber]);
            }
            domain_name.setVisibility(View.VISIBLE);
            flag_sso = true;
            et_mail.setText("");
            et_password.setText("");
            textInputLayoutPassword.setVisibility(View.GONE);
            tv_forgerPassword.setVisibility(View.GONE);
            tv_haveAccount.setVisibility(View.GONE);
            tv_signUp.setVisibility(View.GONE);
            textInputLayoutUsername.setHint(getString(R.string.Domain));
            tv_sso.setText(getString(R.string.regularLogin));
        } else {
            domain_name.setVisibility(View.GONE);
            flag_sso = false;
            textInputLayoutPassword.setVisibility(View.VISIBLE);
            tv_haveAccount.setVisibility(View.GONE);
            tv_signUp.setVisibility(View.GONE);
            et_mail.setText("");
            et_password.setText("");
            tv_forgerPassword.setVisibility(View.VISIBLE);
            textInputLayoutUsername.setHint(getString(R.string.username));
            textInputLayoutPassword.setHint(getString(R.string.Password));
            tv_sso.setText(getString(R.string.sso));
        }

    }



    /**
     * Completes a login: the user is marked logged in and migration done. The current user is
     * recorded as the original one only when no original user is stored yet, that is, the value is
     * 0 or below. The FCM token is then fetched and registered, a login message goes to the server
     * log, and 5000 ms later the progress dialog closes and MainActivity opens as the only task.
     */
    public void configCompleted(OrganizationResponse settingsTypes) {

        Preferences.setIsUserLogIn(context, true);
        Preferences.setMigrationCompleted(context, true);
        if (Preferences.getOriginalUser(context) <= 0) {
            Preferences.setOriginalUser(context, Preferences.getCurrentUser(context));
            Preferences.addLoggedInUsers(context, Preferences.getCurrentUser(context));
            Utils.addUserId(Preferences.getCurrentUser(context));
        }
        // Bound to this activity, so the listener is removed if the activity stops before the
        // token arrives.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                Log.d(TAG, "FCM - > " + instanceIdResult.getToken());
                Preferences.setFCMtoken(context, instanceIdResult.getToken());
                registerPhone(instanceIdResult.getToken());
            }
        });

        // If the stored count cannot be read, it is taken as 0, the fresh-install case.
        int login;
        try {
            login = Preferences.getLoginCount(context);
        } catch (Exception e) {
            e.printStackTrace();
            login = 0;
        }

        // For example, a stored count of 0 logs the fresh-install message and stores 1; a stored 3
        // logs logged in 3 times and stores 4.
        if (login == 0)
            Utils.sendLogToServer(context, "Login Logout Details\n\n" + "User " + Utils.getUserMail(context) + " has just logged in from a fresh install");
        else
            Utils.sendLogToServer(context, "Login Logout Details\n\n" + "User " + Utils.getUserMail(context) + " has just logged in " + login + " times");
        Preferences.setLoginCount(context, ++login);

        // new Handler() binds to the calling thread's looper, so configCompleted has to be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try{
                    DialogUtils.exitProgress();
                    Utils.crashlyticsLog("User moving to main activity");
                    Intent mainAct = new Intent(LogInActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this screen and everything below
                    // it from the back stack, so Back in MainActivity does not return to the login
                    // screen.
                    mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    LogInActivity.this.startActivity(mainAct);
                    LogInActivity.this.finish();
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 5000);

    }

    /**
     * Espresso idling resource, created on first request and reused after that; getIdlingResource2
     * does the same for the second type.
     */
    public IdlingResource getIdlingResource() {
        if (mIdlingResource == null) {
            mIdlingResource = new SimpleIdlingResource();
        }
        return mIdlingResource;
    }

    public IdlingResourceTwo getIdlingResource2() {
        if (mIdlingResource2 == null) {
            mIdlingResource2 = new IdlingResourceTwo();
        }
        return mIdlingResource2;
    }

    @Override
    public void onBackPressed() {
        // Utils.LOCK is reset to 0 before the default back handling closes the screen.
        Utils.LOCK = 0;
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Registers this device for push messages with the FCM token. It builds a Phone record (app
     * name and version, device UUID, model, SDK level, every push option enabled) and sends it
     * with the stored authorization. The call runs asynchronously: success only writes a log line,
     * and a failure is recorded and shown as a proxy error.
     */
    private void registerPhone(String fcmToken) {
        api = CustomerHttpClientCall.getApi(this);
        String uuid = Constants.getDeviceUUID(this);
        RegisterPhone registerPhone = new RegisterPhone();
        Phone phone = new Phone();
        phone.setAppname(getString(R.string.app_name));
        phone.setAppversion(Constants.getAppVersion(this));
        phone.setDeviceuid(uuid);
        phone.setDevicename("android");
        phone.setDevicemodel(Build.MODEL);
        phone.setDeviceversion(String.valueOf(Build.VERSION.SDK_INT));
        phone.setPushalert("enabled");
        phone.setPushbadge("enabled");
        phone.setPushsound("enabled");
        phone.setFcm_token(fcmToken);
        registerPhone.setPhone(phone);

        Call<ResponseBody> response = api.registerPhone(Preferences.getUserAuthorization(LogInActivity.this), registerPhone);
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 200, 201 and 400 are all logged as an updated token; any other code produces no
                // output.
                if (response.code() == 200 || response.code() == 201 || response.code() == 400) {
                    Log.d(TAG, "FCM token updated");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "FCM onFailure: ", t);
                FirebaseCrashlytics.getInstance().recordException(t);
                // Uses the application context, since this callback can arrive after
                // configCompleted has finished the activity.
                Utils.showProxyError(getApplicationContext(), t.getCause(), t.getMessage(), null);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when the registration in onCreate succeeded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Logs in with credentials posted on the bus: filling the fields also enables sign-in through
     * the watchers, and then onLogInClick runs in whatever mode is current. The progress dialog
     * opens first. Username and password must both be non-empty, or nothing further happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginPojo event) {
        try{
            DialogUtils.launchProgressWithTitle(context ,getString(R.string.Loading),getString(R.string.register));
        }catch (Exception e){
            e.printStackTrace();
        }

        if (event != null){

            if (!TextUtils.isEmpty(event.getUsername()) && !TextUtils.isEmpty(event.getPassword())){
                et_mail.setText(event.getUsername());
                et_password.setText(event.getPassword());
                onLogInClick();
            }

        }else {
            Utils.showToastMsgShort(context,""+getResources().getString(R.string.email_validation_alert_msg));
        }


    }
    /**
     * Tap handler for the version label. With both storage permissions granted, the shared-file
     * import runs and then the tap is counted. Taps one to four each queue a LogReportThread
     * holding the new count. The fifth tap, made while the count is still 4, resets it and emails
     * the logs. For example, five taps each less than two seconds apart send the logs, while a
     * pause of over two seconds after the second tap resets the count to 0. Without the
     * permissions, request code 1 is used on API 23 and up.
     */
    private void attachLogFile() {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                createExpenseFromExternalFile();
                if(versionClickCount<4) {
                    versionClickCount++;
                    DeclareeThreadExecutor.getExecutorService().execute(()
                            -> new LogReportThread(versionClickCount).run());
                }else {
                    versionClickCount =0;
                    Utils.sendLogsInEmail(context);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    final String[] PERMISSIONS_STORAGE = {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    requestPermissions(PERMISSIONS_STORAGE, 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Resets the version click counter if no further click arrives within two seconds
    class LogReportThread implements Runnable {
        /**
         * Snapshot of versionClickCount taken when the tap was counted.
         */
        int clickCount =0;
        public LogReportThread(int clickCount) {
            this.clickCount = clickCount;
        }

        @Override
        public void run() {

            try {
                Thread.sleep(2000);
                // An unchanged count means no tap came in within two seconds, so the burst ends; a
                // newer tap leaves the reset to its own thread.
                if (clickCount == versionClickCount){
                    versionClickCount = 0;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1, used by attachLogFile and fetchFileDirectly, retries the file import and
        // creates the app folders when the first permission is granted. The folder request code
        // needs its first two results granted. Code 2 only reports a denial.
        if (requestCode == 2) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Utils.showToastMsgShort(context, getString(R.string.permission_deny));
            }
        } else if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createExpenseFromExternalFile();
                createDeclareeFolder();
            } else {
                Utils.showToastMsgShort(context, getString(R.string.permission_deny));
            }
        } else if (requestCode == Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                createDeclareeFolder();
            }

        }

    }

    /**
     * Creates the app folder on external storage with its Download and Thumbnail subfolders. Below
     * API 23 there is no runtime permission, so they are made directly. Later versions need both
     * storage permissions, or else the request goes out with the folder request code, and a grant
     * calls back here. mkdir makes one level only, so the parent folder has to be created first.
     */
    private void createDeclareeFolder() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            File innerDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");

            if (!innerDir.exists()) {
                innerDir.mkdir();
            }
            File innerNewDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!innerNewDir.exists()) {
                innerNewDir.mkdir();
            }

            File thumbnailDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");

            if (!thumbnailDir.exists()) {
                thumbnailDir.mkdir();
            }

            Utils.crashlyticsLog("external folder path->" + innerDir.getAbsolutePath());
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            File innerDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");

            if (!innerDir.exists()) {
                innerDir.mkdir();
            }
            File innerNewDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
            if (!innerNewDir.exists()) {
                innerNewDir.mkdir();
            }

            File thumbnailDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");

            if (!thumbnailDir.exists()) {
                thumbnailDir.mkdir();
            }

            Utils.crashlyticsLog("external folder path->" + innerDir.getAbsolutePath());

        } else {
            final String[] PERMISSIONS = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            requestPermissions(PERMISSIONS, Constants.REQUEST_EXTERNAL_STORAGE_FOR_DIRECTORY);
        }
    }

    /**
     * Imports a PDF that another app opened or shared with this screen. Only VIEW and SEND intents
     * are handled: SEND takes the first ClipData item and VIEW the intent data. File URIs and URIs
     * with no name found go to fetchFileDirectly, while other non-content schemes and names
     * without a .pdf extension are dropped. An accepted file is copied into the Download
     * subfolder, and ExpenseDetailActivity opens in create mode with the path in Utils.pdfPath and
     * Utils.strPdfPath.
     */
    private void createExpenseFromExternalFile() {
        InputStream fileInputStream = null;
        String filePath = null;
        String strPdfPath = "";
        Uri uri = null;
        FileOutputStream fileOutputStream = null;
        try {
            Intent intent = getIntent();
            String action = intent.getAction();

            String scheme;
            if (Intent.ACTION_VIEW.equals(action) ||
                    Intent.ACTION_SEND.equals(action)) {
                if (Intent.ACTION_SEND.equals(action)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        uri = intent.getClipData().getItemAt(0).getUri();
                } else {
                    uri = intent.getData();
                }
                if (uri != null)
                    scheme = uri.getScheme();
                else
                    scheme = null;


                String displayName = null;
                if (scheme != null) {


                    // A file URI goes to fetchFileDirectly, which uses the URI as it is, without
                    // copying.
                    if (scheme.equals("file")) {
                        fetchFileDirectly();
                        return;

                    }
                    if (!scheme.equals("content")) {
                        return;
                    }


                    // The display name comes from the provider. When this query returns no cursor,
                    // a second query is made for the DATA column, and the TITLE column is read
                    // only if that cursor has it.
                    Cursor returnCursor =
                            getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);

                    if (returnCursor != null) {
                        returnCursor.moveToFirst();
                        int nameIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                        if (nameIndex >= 0) {
                            displayName = returnCursor.getString(nameIndex);
                        }

                        if (returnCursor != null && !returnCursor.isClosed()) {
                            returnCursor.close();
                            returnCursor = null;

                        }





                    }else {



                        Cursor cursor = getContentResolver().query(uri, new String[]{android.provider.MediaStore.Images.ImageColumns.DATA}, null, null, null);
                        if (cursor == null) return;
                        cursor.moveToFirst();
                        int idx = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
                        if (idx >= 0) {
                            displayName = cursor.getString(idx);
                        }
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }




                }

                if (displayName == null) {
                    fetchFileDirectly();
                    return;
                }

                // The extension starts at the last dot, so invoice.final.pdf gives the name
                // invoice.final and the extension .pdf; a name with no dot is dropped.
                int i = displayName.lastIndexOf(".");

                if (i == -1) {
                    return;
                }
                String subFileName = displayName.substring(0, i);
                String extensionWithPoint = displayName.substring(i);


                    // The comparison is exact, so a name ending in .PDF is not imported.
                    if (!extensionWithPoint.equals(".pdf")) {
                        return;
                    }

                // Copy the shared PDF into the Declaree download folder
                File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                File targetFile = new File(downloadDir, subFileName + extensionWithPoint);
                // Canonical paths resolve .. segments, so a name such as ../x.pdf that resolves
                // outside the Download folder is dropped before anything is written.
                if (!targetFile.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                    return;
                }
                filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/" + subFileName + extensionWithPoint;
                strPdfPath = subFileName + extensionWithPoint;

                    fileInputStream = getContentResolver().openInputStream(uri);


                // An existing file with the same name is overwritten.
                fileOutputStream = new FileOutputStream(filePath);

                byte[] buffer = new byte[100096];

                int read;
                if (fileInputStream != null) {
                    // Copies in buffer-sized chunks until read returns no more bytes; a null input
                    // stream leaves an empty file.
                    while ((read = fileInputStream.read(buffer)) > 0) {

                        fileOutputStream.write(buffer, 0, read);
                    }
                }

                fileOutputStream.close();

                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                // Set to 0 on this path; fetchFileDirectly sets it to 1.
                Utils.noGmail = 0;
            } else {
                return;
            }
        } catch (Exception e) {
            // On failure, each stream that was opened is closed, and the launch below still runs.
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();

                } catch (Exception ex) {
                    e.printStackTrace();
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();

                } catch (Exception ex) {
                    e.printStackTrace();
                }
            }


            if (filePath != null) {
                File deleteFile = new File(filePath);

            }


        }
        // Reached only after the copy finished or threw; every early return above skips the
        // expense screen.
        try {
            Intent expAct = new Intent(context, ExpenseDetailActivity.class);
            expAct.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
            expAct.putExtra(Constants.EXTRAS_ACCESS_PDF, Constants.DIRECT_PDF_FROM_GALLERY);
            expAct.putExtra("pdfPath", "" + filePath);
            // The path is handed on through static fields as well as through the pdfPath extra.
            Utils.pdfPath = Uri.parse(filePath);
            Utils.strPdfPath = strPdfPath;

            Gson gson = new Gson();
            startActivity(expAct);
            try {
                if (Helper.getSettings(context) != null) {
                    Utils.crashlyticsLog("Direct pdf sharing intent " + gson.toJson(Helper.getSettings(context)) + " mode == create");
                } else {
                    Utils.crashlyticsLog("Direct pdf sharing intent setting null mode == create");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the expense screen directly on the original URI, without copying it. The intent data
     * wins over the SEND EXTRA_STREAM. Either way READ_EXTERNAL_STORAGE must be granted; otherwise
     * request code 1 is used on API 23 and up, and a grant comes back in through
     * createExpenseFromExternalFile. With neither URI present, only a debug line is logged.
     */
    public void fetchFileDirectly() {
        Utils.noGmail=1;
        Intent intent = getIntent();
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

        if (Utils.isObjNotNull(intent.getData())) {

            uri = intent.getData();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    final String[] PERMISSIONS = {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    requestPermissions(PERMISSIONS, 1);
                }
            } else {
                Intent expAct = new Intent(context, ExpenseDetailActivity.class);
                expAct.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
                expAct.putExtra(Constants.EXTRAS_ACCESS_PDF, Constants.DIRECT_PDF_FROM_GALLERY);
                Utils.pdfPath = uri;
                Gson gson = new Gson();
                startActivity(expAct);
                try {
                    if (Helper.getSettings(context) != null) {
                        Utils.crashlyticsLog("Direct pdf sharing intent fetchFileDirectly1 "+ gson.toJson(Helper.getSettings(context))+" mode == create");
                    } else {
                        Utils.crashlyticsLog("Direct pdf sharing intent fetchFileDirectly1 setting null mode == create");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (Utils.isObjNotNull(uri)) {
            // Same flow for a URI from EXTRA_STREAM, used when the intent carries no data.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    final String[] PERMISSIONS = {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    requestPermissions(PERMISSIONS, 1);
                }
            } else {
                Intent expAct = new Intent(context, ExpenseDetailActivity.class);
                expAct.putExtra(Constants.KEY_MODE, Constants.CREATE_MODE);
                expAct.putExtra(Constants.EXTRAS_ACCESS_PDF, Constants.DIRECT_PDF_FROM_GALLERY);
                Utils.pdfPath = uri;
                Gson gson = new Gson();


                startActivity(expAct);
                try {
                    if (Helper.getSettings(context) != null) {
                        Utils.crashlyticsLog("Direct pdf sharing intent fetchFileDirectly2 "+ gson.toJson(Helper.getSettings(context))+" mode == create");
                    } else {
                        Utils.crashlyticsLog("Direct pdf sharing intent fetchFileDirectly2 setting null mode == create");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d(TAG, "onCreate: Data Null");

        }
    }

}
