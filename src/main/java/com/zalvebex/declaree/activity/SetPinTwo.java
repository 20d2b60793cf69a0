/*
 * Runs a PIN screen in one of three modes, which onCreate picks from intent extras. In JUST_LOCK
 * and ASK_PIN it checks a typed passcode against the one stored for the selected organization. In
 * NO_PIN it takes a new passcode twice and stores it. setupMode shows or hides fields for the
 * current mode, and btn_submitOnClick validates input according to that same mode. wrongCount,
 * mode, maxLength and disableBackPress are shared by the handlers, and an ASK_PIN success switches
 * the screen into NO_PIN so the user goes on to choose a new passcode.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

public class SetPinTwo extends DeclareeAppCompactActivity {



    /**
     * et_old_pin is the field used to verify an existing passcode; et_pin and et_pin_confirm take
     * a new one and are shown only in NO_PIN mode.
     */
    private EditText et_pin, et_pin_confirm, et_old_pin;
    private Button btn_clear, btn_submit;
    private ImageView iv_fingerprint;
    String pin;
    String confirmPin;

    /**
     * Counts failed verifications in both verifying modes and is kept across recreation through
     * the saved instance state. The fifth wrong entry takes it from 4 to 5, which passes the "> 4"
     * test and triggers logout.
     */
    private int wrongCount = 0;
    /**
     * The default of 4 is replaced in onCreate by the configured passcode length. setPinLength(1)
     * reads it again when entering NO_PIN mode.
     */
    private int maxLength = 4;
    private Context context;
    private int mode;
    private long orgId;
    private TextView tv_pin_note;

    private static final String KEY_NAME = "declaree";
    /**
     * True while a verifying mode is shown, so back only shows a prompt. It is cleared before
     * leaving after a correct entry.
     */
    private boolean disableBackPress;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            wrongCount = savedInstanceState.getInt("wrongCount", 0);
        }
        setContentView(R.layout.activity_set_pin);
        context = this;
        // maxLength must be read before setPinLength(0), which compares the stored passcode's
        // length against it.
        maxLength = Preferences.getPasscodeLength(this,
                Preferences.getSelectedOrganization(this));
        Utils.crashlyticsLog(getClass().getSimpleName());
        generateId();
        setPinLength(0);

        // Organization whose stored passcode both verifying branches compare against.
        orgId = Preferences.getSelectedOrganization(getApplicationContext());
        registerEvent();

        // The checks run in order, so JUST_LOCK overrides ASK_PIN when both extras are present. If
        // extras exist but none matches, mode keeps its int default of 0.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.get("ASK_PIN") != null && b.get("ASK_PIN") != null && b.get("ASK_PIN").equals("ASK_PIN")) {
                mode = Constants.ASK_PIN;
            }
            if (b.get("JUST_LOCK") != null && b.get("JUST_LOCK").equals("JUST_LOCK")) {
                mode = Constants.JUST_LOCK;
                et_old_pin.requestFocus();

            }
            if (b.get("JUST_LOCK") != null && b.get("JUST_LOCK").equals("NO_PIN")) {
                mode = Constants.NO_PIN;
            }

        } else {
            mode = Constants.NO_PIN;

        }
        // Runs only after the views are bound and mode is final, since it toggles visibility and
        // focus by mode.
        setupMode();
        Utils.changeStatusBarColor(getWindow());
    }

    private void generateId() {

        et_pin = findViewById(R.id.et_pin);
        et_pin_confirm = findViewById(R.id.et_pin_confirm);
        et_old_pin = findViewById(R.id.et_old_pin);
        btn_clear = findViewById(R.id.btn_clear);
        btn_submit = findViewById(R.id.btn_submit);
        iv_fingerprint = findViewById(R.id.iv_fingerprint);
        tv_pin_note = findViewById(R.id.tv_pin_note);
    }

    private void registerEvent() {
        // Done, Search or a hardware Enter key-down submits the form just as the button does.
        // Returning true consumes the action so the keyboard does not also handle it.
        et_pin_confirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null
                                && event.getAction() == KeyEvent.ACTION_DOWN
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    btn_submitOnClick();
                    return true;
                }

                return false;
            }
        });

        // Gives the old-PIN field the same keyboard submit so a verification can be sent without
        // tapping the button.
        et_old_pin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null
                                && event.getAction() == KeyEvent.ACTION_DOWN
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    btn_submitOnClick();
                    return true;
                }

                return false;
            }
        });


        // Clears only the two new-PIN fields. The success path reuses this listener through
        // callOnClick.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pin.setText("");
                et_pin_confirm.setText("");
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_submitOnClick();

            }

        });


    }

    /**
     * Branches on mode. JUST_LOCK and ASK_PIN verify et_old_pin, while any other mode validates
     * and saves a new passcode.
     */
    private void btn_submitOnClick() {
        if (mode == Constants.JUST_LOCK) {

            if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    disableBackPress = false;
                    hidekeyboard();
                    setResult(RESULT_OK);
                    // disableBackPress was just cleared, so onBackPressed reaches the system back
                    // handling and the activity closes with RESULT_OK.
                    onBackPressed();
                    Utils.LOCK = 0;
                } else {
                    et_old_pin.setText("");
                    wrongCount++;
                    // After the logout call, the passcode flag, the passcode and the login flag
                    // are set individually, then all preferences and database data are cleared.
                    if (wrongCount > 4) {
                        // Too many wrong attempts: log out and wipe local data
                        IntentUtil.passcodeErrorLogout(context);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, "", Preferences.getSelectedOrganization(context));
                        Preferences.setIsUserLogIn(context, false);

                        Preferences.clearAllPreferences(context);
                        Helper.clearAllDataInDataBase(context);
                    } else
                        Utils.showToastMsgShort(SetPinTwo.this, R.string.incorrect_pin);

                }
            } else {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            }
        } else if (mode == Constants.ASK_PIN) {

            if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // A correct answer turns this screen into the set-new-PIN form instead of
                    // closing it. wrongCount is not reset here.
                    mode = Constants.NO_PIN;
                    hidekeyboard();
                    disableBackPress = false;
                    setupMode();
                } else {
                    et_old_pin.setText("");
                    wrongCount++;
                    if (wrongCount > 4) {
                        // Too many wrong attempts: log out and wipe local data
                        IntentUtil.passcodeErrorLogout(context);
                        Utils.LOCK = 0;
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, null, Preferences.getSelectedOrganization(context));
                        Preferences.setIsUserLogIn(context, false);

                        Preferences.clearAllPreferences(context);
                        Helper.clearAllDataInDataBase(context);
                    } else
                        Utils.showToastMsgShort(SetPinTwo.this, R.string.incorrect_pin);

                }
            } else {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            }
        } else {
            // The new PIN must be non-empty and exactly maxLength characters long. For example,
            // with maxLength 4 the entry "123" shows the length error followed by " 4" and stops
            // before the confirm field is read.
            if (et_pin.getText() != null && !et_pin.getText().toString().equals("")) {
                pin = et_pin.getText().toString();
                if (pin.length() != maxLength) {
                    Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                    return;
                }
            } else {
                et_pin.requestFocus();
                Utils.showToastMsgShort(context, R.string.enter_new_pin);
                return;
            }
            if (et_pin_confirm.getText() != null && !et_pin_confirm.getText().toString().equals("")) {
                confirmPin = et_pin_confirm.getText().toString();
                if (confirmPin.length() != maxLength) {
                    Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                    return;
                }
            } else {
                et_pin_confirm.requestFocus();
                Utils.showToastMsgShort(context, R.string.plz_confirm_pin);
                return;
            }
            // Only an exact match of the two entries goes on to the simplicity check and saving.
            if (pin.equals(confirmPin)) {

                // Reject trivially guessable passcodes
                if (pin.equals("0000") || pin.equals("1111") || pin.equals("2222") || pin.equals("3333") || pin.equals("4444") || pin.equals("5555")
                        || pin.equals("6666") || pin.equals("7777") || pin.equals("8888") || pin.equals("9999") || pin.equals("1234")) {
                    // The listed values are all four characters long, so with a configured length
                    // of 6 none of them can match.
                    new AlertDialog.Builder(this)
                            .setCancelable(true)
                            .setMessage(R.string.simple_passcode)
                            .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    et_pin.requestFocus();

                                }
                            })
                            .show();
                    // show() does not block, so the fields and cached strings are cleared right
                    // away while the dialog is still visible.
                    et_pin.setText("");
                    et_pin_confirm.setText("");
                    pin = "";
                    confirmPin = "";
                    return;
                }
                Utils.showToastMsgShort(this, "Success");
                // Clears both PIN fields through the clear button's listener.
                btn_clear.callOnClick();
                Utils.LOCK = 0;
                hidekeyboard();

                // The passcode is stored before the active flag is set, and both use the selected
                // organization. RESULT_OK then tells the caller a passcode was set.
                Preferences.setPasscode(getApplicationContext(), String.valueOf(pin), Preferences.getSelectedOrganization(context));
                Preferences.setPasscodeActive(getApplicationContext(), true, Preferences.getSelectedOrganization(context));
                setResult(RESULT_OK);
                finish();

            } else {
                Utils.showToastMsgShort(this, R.string.pin_no_match);

            }
        }

    }

    /**
     * With argument 0, the input filters are sized to the stored passcode's length. If reading it
     * throws, for example when getPasscode returns null, maxLength is used instead. Both inner
     * branches apply length's value, because the else branch runs only when length equals
     * maxLength. For example, a stored "123456" with a configured length of 4 gives six-character
     * filters, so the old PIN can still be typed. Any other argument re-reads the configured
     * length and applies it.
     */
    private void setPinLength(int calledFromOnCreate) {
        int length;

        if (calledFromOnCreate == 0) {
            try {
                length = Preferences.getPasscode(context, Preferences.getSelectedOrganization(context)).length();
            } catch (Exception e) {
                length = maxLength;
            }
            if (maxLength != length) {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

            } else {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        } else {
            maxLength = Preferences.getPasscodeLength(context,
                    Preferences.getSelectedOrganization(context));
            et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        }
    }

    /**
     * Verifying modes show only the old-PIN field, the fingerprint icon and the note, and they
     * block back. NO_PIN first resizes the filters to the configured length, then shows the two
     * new-PIN fields and allows back.
     */
    private void setupMode() {

        if (mode == Constants.ASK_PIN || mode == Constants.JUST_LOCK) {
            et_old_pin.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open so the focused PIN field can be typed into at once.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            et_pin.setVisibility(View.GONE);
            et_pin_confirm.setVisibility(View.GONE);
            et_old_pin.setVisibility(View.VISIBLE);
            iv_fingerprint.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.GONE);
            disableBackPress = true;
            et_old_pin.requestFocus();
            tv_pin_note.setVisibility(View.VISIBLE);
        } else if (mode == Constants.NO_PIN) {
            setPinLength(1);
            et_pin.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            et_pin.setVisibility(View.VISIBLE);
            et_pin_confirm.setVisibility(View.VISIBLE);
            et_old_pin.setVisibility(View.GONE);
            iv_fingerprint.setVisibility(View.GONE);
            btn_clear.setVisibility(View.VISIBLE);
            tv_pin_note.setVisibility(View.GONE);
            disableBackPress = false;
        }

    }


    /**
     * In ASK_PIN mode the system back handling runs regardless of disableBackPress. Otherwise back
     * works only when it is not disabled, and Utils.LOCK is zeroed first.
     */
    @Override
    public void onBackPressed() {
        if (mode == Constants.ASK_PIN)
            super.onBackPressed();
        if (!disableBackPress) {
            Utils.LOCK = 0;
            super.onBackPressed();
        } else {
            Utils.showToastMsgShort(context, R.string.enter_pin);
        }
    }

    /**
     * Hides the keyboard using the focused view's window token and does nothing if no view has
     * focus.
     */
    private void hidekeyboard() {
        View view = getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is restored to the old-PIN field each time the screen resumes in a verifying mode.
        if (mode == Constants.JUST_LOCK || mode == Constants.ASK_PIN)
            et_old_pin.requestFocus();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the failure count so onCreate can restore it after the activity is recreated.
        outState.putInt("wrongCount", wrongCount);
    }


}
