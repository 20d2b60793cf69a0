/*
 * Collects a first name, last name, email and password for a new organization and sends them to
 * the server; the organization's name arrives in the "organization" intent extra. Text watchers
 * keep the create button enabled only while no field is empty. The button, or an action key on the
 * password field, calls register(). That method checks connectivity, then the stricter rules in
 * isValidateToRegister(), then builds the request in callRegisterApi(). RegisterOrganizationAsync
 * enqueues the Retrofit call. A 204 reply posts the email and password as a LoginPojo on the
 * default EventBus and closes the screen; any other reply shows a toast.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.Account;
import com.zalvebex.declaree.pojo.LoginPojo;
import com.zalvebex.declaree.pojo.PostRegistrerNewOrg;
import com.zalvebex.declaree.pojo.RegisterOrgResponse;
import com.zalvebex.declaree.pojo.RegisterOrganization;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.DialogUtils;
import com.zalvebex.declaree.util.InitializingConfigData;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterOrganizatonAct2 extends DeclareeAppCompactActivity {

    String TAG = RegisterOrganizatonAct2.class.getSimpleName();
    TextView close_textview;
    TextView terms_textview;
    Button createButton;
    Context context;
    EditText first_name;
    EditText last_name;
    EditText email;
    EditText password;
    /**
     * Organization name from the launching intent; it stays null when the extra is missing and is
     * passed to RegisterOrganization as it is.
     */
    String  newOrganizationName;
    InitializingConfigData callConfig;
    /**
     * Assigned inside RegisterOrganizationAsync on every registration attempt, not in onCreate.
     */
    private DeclareeApi declareeApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_organizaton_act2);
        context = this;
        // init ui components
        initUIComponent();
        // register listeners
        registerLiteners();

        // The organization name is only read in callRegisterApi(), which runs after a user action,
        // so reading it after the listeners are set is enough.
        getExtra();
    }

    /**
     * Binds the views and sets their starting state; it must run before registerLiteners(), which
     * attaches listeners to these same fields.
     */
    private void initUIComponent(){
        createButton =  findViewById(R.id.createButton);
        terms_textview =  findViewById(R.id.terms_textview);
        close_textview =  findViewById(R.id.close_textview);
        first_name = (EditText) findViewById(R.id.first_name);
        last_name =  (EditText)findViewById(R.id.last_name);
        email =  (EditText)findViewById(R.id.email);
        password =  (EditText)findViewById(R.id.password);
        first_name.requestFocus();
        // The terms string resource holds HTML, so Html.fromHtml turns its markup into styled text
        // before display.
        terms_textview.setText(Html.fromHtml(getApplicationContext().getResources().getString(R.string.org_register_term_statement)));
        // The button starts disabled; the text watchers enable it once all four fields hold text.
        toggleCrateButton(false);
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                try {
                    // The tests are ORed, so a search or done action, any key-down event, or an
                    // Enter key event calls register(); the first two short-circuit before the key
                    // event is read.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            keyEvent.getAction() == KeyEvent.ACTION_DOWN ||
                                    keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        register();
                    }
                } catch (Exception e) {
                }
                // Returning true marks every editor action as handled, whether or not register()
                // ran or threw.
                return true;
            }
        });

    }

    private void getExtra(){
        try{
            // getExtras() returns null when the intent carries no extras; the exception is caught
            // below and newOrganizationName stays null.
            newOrganizationName = getIntent().getExtras().getString("organization");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pairs the enabled state with a text color, white when enabled and gray_light when disabled,
     * so the button's look matches whether a click does anything.
     */
    private void toggleCrateButton(boolean enable){
        if(enable){
            createButton.setEnabled(true);
            createButton.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        }else{
            createButton.setEnabled(false);
            createButton.setTextColor(getApplicationContext().getResources().getColor(R.color.gray_light));
        }
    }

    private void registerLiteners(){
      implemntTextWatcher();
      terms_textview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Clicking the terms text opens this fixed terms page in whatever app handles
              // ACTION_VIEW for a web address.
              String tocUrl = "https://www.company.example/en/legal/terms-and-conditions/";
              Intent tocPage = new Intent(Intent.ACTION_VIEW, Uri.parse(tocUrl));
              startActivity(tocPage);
          }
      });
      close_textview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // Closes the screen without sending anything.
              finish();
          }
      });
      createButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              register();
          }
      });
    }

    /**
     * Connectivity is checked first, so no validation toasts appear while offline.
     * isValidateToRegister() shows its own toast on failure, so this method only reports the
     * network error.
     */
    private void register(){
        if(NetworkUtils.isOnline(context)){
            if(isValidateToRegister()){
                callRegisterApi();
            }
        }else{
            Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.network_error));
        }
    }

    /**
     * Every watcher calls enableCreateButton() after each edit, so the button reflects the current
     * contents of all four fields, not just the field that changed.
     */
    private void implemntTextWatcher(){
        //Email
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                enableCreateButton();
            }
        });


        // first name
        first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                enableCreateButton();
            }
        });

        // last name
        last_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableCreateButton();
            }
        });

        // password
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableCreateButton();
            }
        });
    }

    /**
     * Only checks that each field is non-empty, so a field holding just spaces still counts; the
     * real rules are applied later by isValidateToRegister().
     */
    private void enableCreateButton(){
        if(!TextUtils.isEmpty(first_name.getText().toString())
                && !TextUtils.isEmpty(last_name.getText().toString())
                && !TextUtils.isEmpty(email.getText().toString())
                && !TextUtils.isEmpty( password.getText().toString())){
           toggleCrateButton(true);
        }else{
            toggleCrateButton(false);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and returns false.
     * The order is: all fields non-empty, trimmed first name of at least one character, last name
     * of at least two, email matching the pattern, then validatePassword().
     */
    private boolean isValidateToRegister(){
        boolean result = false;
        if(!TextUtils.isEmpty(first_name.getText().toString())
                && !TextUtils.isEmpty(last_name.getText().toString())
                && !TextUtils.isEmpty(email.getText().toString())
                && !TextUtils.isEmpty(password.getText().toString())){
            // Trimming here rejects a first name made only of spaces, which passed the non-empty
            // check.
            if(first_name.getText().toString().trim().length()>=1){
                // The last name is not trimmed, so "Li" and " L" pass while "L" fails.
                if(last_name.getText().toString().length()>=2){
                    String email_ =  email.getText().toString()+"";
                    if(email_.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,9}$")){
                        if(validatePassword()){
                            result=true;
                        }else{
                            Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.org_password_validation_alert_msg));
                        }
                    }else{
                        Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.email_validation_alert_msg));
                    }
                }else{
                    Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.last_name_validation_msg));
                }
            }else{
                Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.first_name_valid_error_msg));
            }
        }else{
            Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.plz_enter_details));
        }
        return result;
    }

    /**
     * Needs at least one uppercase letter, one digit and one of the symbols ! & ^ % $ # @ ( ) / _
     * * + -. There is no length or lowercase rule, so "A1!" passes and "Abc1" fails for lacking a
     * symbol.
     */
    private boolean validatePassword(){
        String password_ = password.getText().toString();
        boolean result = false;
        if(password_.matches(".*[A-Z]+.*")
           && password_.matches(".*[0-9]+.*")){
            if(password_.matches(".*[!&^%$#@()/_*+-]+.*")){
                result=true;
            }
        }
        return result;
    }

    /**
     * Every field is trimmed before it goes into the Account. The organization name from the
     * intent is wrapped in a RegisterOrganization inside that Account.
     */
    private void callRegisterApi(){
        RegisterOrganization registerOrganization = new RegisterOrganization(newOrganizationName);
        Account account = new Account();
        account.setFirstName(first_name.getText().toString().trim());
        account.setLastName(last_name.getText().toString().trim());
        account.setEmail(email.getText().toString().trim());
        account.setPlainPassword(password.getText().toString().trim());
        account.setRegisterOrganization(registerOrganization);

        final PostRegistrerNewOrg postRegistrerNewOrg = new PostRegistrerNewOrg(account);
        // The request object is handed to RegisterOrganizationAsync, which receives it as the
        // first varargs element.
        new RegisterOrganizationAsync().execute(postRegistrerNewOrg);
    }

    /**
     * onPreExecute shows the progress dialog. doInBackground only builds the service and enqueues
     * the call, then returns at once, so the dialog is closed in each Retrofit callback branch
     * rather than in onPostExecute. Retrofit on Android delivers these callbacks on the main
     * thread, where the toasts and finish() run.
     */
    class RegisterOrganizationAsync extends AsyncTask<PostRegistrerNewOrg, Void, Void>{
        /**
         * Set from the HTTP reply in onResponse and only read inside that callback.
         */
        int responseCode;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                DialogUtils.launchProgressWithTitle(context, getString(R.string.Loading),getString(R.string.regis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(PostRegistrerNewOrg... voids) {
            final PostRegistrerNewOrg postRegistrerNewOrg = voids[0];
            try{
                // createForgetPasswordService builds a client without the Authorization header
                // that createService adds. The shared field declareeApi is overwritten on every
                // attempt.
                declareeApi = ServiceGenerator.createForgetPasswordService(context, DeclareeApi.class);
                Call<RegisterOrgResponse> callResult = declareeApi.registerOrgnization(postRegistrerNewOrg);
                callResult.enqueue(new Callback<RegisterOrgResponse>() {
                    @Override
                    public void onResponse(Call<RegisterOrgResponse> call, Response<RegisterOrgResponse> response) {
                        responseCode = response.code();
                        // On 204 the email and plain password from the sent request are posted as
                        // a LoginPojo for any EventBus subscriber of that type; then the dialog is
                        // closed and the screen finishes.
                        if(responseCode == 204){
                            LoginPojo loginPojo = new LoginPojo();
                            loginPojo.setUsername(postRegistrerNewOrg.getAccount().getEmail());
                            loginPojo.setPassword(postRegistrerNewOrg.getAccount().getPlainPassword());
                            EventBus.getDefault().post(loginPojo);
                            DialogUtils.exitProgress();
                            finish();
                        }else if(responseCode == 400){
                            Utils.showToastMsgShort(context,""+context.getResources().getString(R.string.register_org_server_error));
                            DialogUtils.exitProgress();
                        }else{
                            Utils.showToastMsgShort(context,""+response.message());
                            DialogUtils.exitProgress();
                        }
                    }
                    @Override
                    public void onFailure(Call<RegisterOrgResponse> call, Throwable t) {
                        // Reached when no HTTP reply arrives at all; the error is shown through
                        // Utils.showProxyError, recorded to Crashlytics, and the dialog is closed.
                        Utils.showProxyError(context, t.getCause(), t.getMessage(),null);
                        FirebaseCrashlytics.getInstance().recordException(t);
                        DialogUtils.exitProgress();
                    }
                });
            }catch (Exception e){
                // Covers failures while building or enqueuing the call, where no callback will run
                // to close the dialog.
                e.printStackTrace();
                DialogUtils.exitProgress();
            }

            return null;
        }
    }
}
