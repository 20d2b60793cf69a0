/*
 * Runs a PIN screen that either unlocks the app, checks the current PIN before a new one is
 * chosen, or sets and confirms a new PIN, depending on extras in the launching intent. onCreate
 * binds the views, picks a mode and calls setupMode, which shows the old-PIN field with the
 * fingerprint icon in the two checking modes, or the new-PIN and confirm fields in setting mode. A
 * typed PIN and a fingerprint match lead to the same outcomes: a passed check either returns
 * RESULT_OK or turns the screen into setting mode. A fifth wrong PIN wipes the stored passcode,
 * preferences and database. Fingerprint listening runs between onResume and onPause, and the
 * wrong-attempt count survives recreation through the saved state.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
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
import com.zalvebex.declaree.interfaces.SuccessAuth;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;
import com.zalvebex.declaree.util.Helper;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;

public class SetPin extends DeclareeAppCompactActivity implements SuccessAuth, FingerPrintAuthCallback {
    private Button btn_clear;
    private Button btn_submit;
    private EditText et_pin;
    private EditText et_pin_confirm;
    private EditText et_old_pin;
    /**
     * Hold the text read at submit time; both are reset to empty after a too-simple PIN is
     * rejected.
     */
    String pin, confirmPin;
    /**
     * setupMode sets this to true in the checking modes, so onBackPressed shows a toast instead of
     * leaving; it is cleared once a PIN or fingerprint is accepted.
     */
    private boolean disableBackPress = false;
    private Context context;
    /**
     * wrongCount counts failed old-PIN entries in both checking modes. maxLength starts at 4 and
     * onCreate replaces it with the organization's configured length; a new PIN and its
     * confirmation must be exactly this long.
     */
    private int wrongCount = 0, maxLength = 4;
    /**
     * Set from the intent extras in onCreate; if extras exist but match none of the checks, it
     * keeps the int default 0.
     */
    private int mode;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Read once in onCreate and used when comparing the old PIN; writes look up the selected
     * organization again each time.
     */
    private long orgId;
    private FingerPrintAuthHelper mFingerPrintAuthHelper;
    private TextView tv_pin_note;
    private TextView textView;
    private ImageView iv_fingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the count means recreating the activity does not grant a fresh set of five
        // attempts.
        if (savedInstanceState != null) {
            wrongCount = savedInstanceState.getInt("wrongCount", 0);
        }
        setContentView(R.layout.activity_set_pin);
        context = this;
        // Must be set before setPinLength(0), which compares the stored passcode length against
        // it.
        maxLength = Preferences.getPasscodeLength(this, Preferences.getSelectedOrganization(this));
        Utils.crashlyticsLog(getClass().getSimpleName());
        // Binds every view field; setPinLength, registerEvent and the mode branches below all
        // dereference them, so this must come first.
        generateId();

        // The helper is only created here; listening starts in onResume.
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(context, this);
        // Sizes the input filters from the stored passcode's length, so an existing PIN can be
        // typed in full: a stored "12345" with a configured length of 4 gives filters of 5.
        setPinLength(0);
        orgId = Preferences.getSelectedOrganization(getApplicationContext());
        registerEvent();
        // The checks run in order and later matches override earlier ones, so a JUST_LOCK extra
        // wins over ASK_PIN. A "JUST_LOCK" extra with the value "NO_PIN", or no extras at all,
        // selects setting mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.get("ASK_PIN") != null && bundle.get("ASK_PIN") != null && bundle.get("ASK_PIN").equals("ASK_PIN")) {
                mode = Constants.ASK_PIN;
            }
            if (bundle.get("JUST_LOCK") != null && bundle.get("JUST_LOCK").equals("JUST_LOCK")) {
                mode = Constants.JUST_LOCK;
                et_old_pin.requestFocus();
            }

            if (bundle.get("JUST_LOCK") != null && bundle.get("JUST_LOCK").equals("NO_PIN")) {
                mode = Constants.NO_PIN;
            }
        } else {
            mode = Constants.NO_PIN;
        }
        setupMode();
        Utils.changeStatusBarColor(getWindow());
    }

    private void generateId(){
        et_pin = findViewById(R.id.et_pin);
        et_pin_confirm = findViewById(R.id.et_pin_confirm);
        et_old_pin = findViewById(R.id.et_old_pin);
        btn_clear = findViewById(R.id.btn_clear);
        btn_submit = findViewById(R.id.btn_submit);
        iv_fingerprint = findViewById(R.id.iv_fingerprint);
        tv_pin_note = findViewById(R.id.tv_pin_note);
        textView = findViewById(R.id.tv_extra_info);
    }

    /**
     * The done, search and enter actions on the confirm and old-PIN fields call the same submit
     * handler as the button. The new-PIN field has no such listener, so enter there does not
     * submit.
     */
    private void registerEvent(){
        et_pin_confirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    btn_submitOnClick();
                    return true;
                }
                return false;
            }
        });

        et_old_pin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    btn_submitOnClick();
                    return true;
                }
                return false;
            }
        });

        // Clears only the new and confirm fields, not the old PIN; the success path also triggers
        // it through callOnClick.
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
     * Branches on mode. The checking modes compare the old-PIN text with the stored passcode.
     * Setting mode validates in this order: non-empty, exactly maxLength, confirmation non-empty
     * and the same length, both equal, and not on the simple-PIN list. Each failure shows a toast
     * and returns without saving anything.
     */
    private void btn_submitOnClick() {
        if (mode == Constants.JUST_LOCK) {
            if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                    // Must be cleared before onBackPressed, or that call would show the toast and
                    // stay on this screen.
                    disableBackPress = false;
                    hidekeyboard();
                    setResult(RESULT_OK);
                    onBackPressed();
                    if (Preferences.getUtilsLock(context)!=null && Preferences.getUtilsLock(context).equals("1")){
                        Preferences.setUtilsLock(context, "0");
                    }
                    Utils.LOCK = 0;
                } else {
                    et_old_pin.setText("");
                    // Since the test is greater than 4, wrong entries one to four only show a
                    // toast and the fifth triggers the wipe.
                    wrongCount++;
                    if (wrongCount > 4) {
                        Utils.LOCK = 0;
                        // The unlock-mode wipe stores an empty passcode and calls
                        // passcodeErrorLogout. The ASK_PIN wipe below stores null and calls
                        // showWrongLoginDialog instead. Both then mark the user logged out and
                        // clear preferences and the database.
                        Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                        Preferences.setPasscode(context, "", Preferences.getSelectedOrganization(context));
                        IntentUtil.passcodeErrorLogout(context);

                        Preferences.setIsUserLogIn(context, false);
                        Preferences.clearAllPreferences(context);
                        Helper.clearAllDataInDataBase(context);
                    } else {
                        Utils.showToastMsgShort(SetPin.this, R.string.incorrect_pin);
                    }
                }
            } else {
                Utils.showToastMsgShort(context, R.string.plz_enter_pin);
            }
        } else {
            if (mode == Constants.ASK_PIN) {
                if (et_old_pin.getText() != null && !et_old_pin.getText().toString().equals("")) {
                    if (et_old_pin.getText().toString().equals(Preferences.getPasscode(getApplicationContext(), orgId))) {
                        // A correct PIN does not finish the screen; it switches to setting mode in
                        // place, so the new PIN is entered on the same screen. wrongCount is not
                        // reset.
                        mode = Constants.NO_PIN;
                        hidekeyboard();
                        disableBackPress = false;
                        setupMode();
                    } else {
                        et_old_pin.setText("");
                        wrongCount++;
                        if (wrongCount > 4) {
                            Utils.LOCK = 0;
                            Preferences.setPasscodeActive(context, false, Preferences.getSelectedOrganization(context));
                            Preferences.setPasscode(context, null, Preferences.getSelectedOrganization(context));
                            IntentUtil.showWrongLoginDialog(context);

                            Preferences.setIsUserLogIn(context, false);
                            Preferences.clearAllPreferences(context);
                            Helper.clearAllDataInDataBase(context);
                        } else {
                            Utils.showToastMsgShort(SetPin.this, R.string.incorrect_pin);
                        }
                    }
                } else {
                    Utils.showToastMsgShort(context, R.string.plz_enter_pin);
                }
            } else {
                if (et_pin.getText() == null || et_pin.getText().toString().equals("")) {
                    et_pin.requestFocus();
                    Utils.showToastMsgShort(context, R.string.enter_new_pin);
                } else {
                    pin = et_pin.getText().toString();
                    // The length must match exactly. With maxLength 4, "123" gives the pin_len_err
                    // toast followed by " 4"; longer input is already cut off by the length
                    // filters.
                    if (pin.length() == maxLength) {
                        if (et_pin_confirm.getText() == null || et_pin_confirm.getText().toString().equals("")) {
                            et_pin_confirm.requestFocus();
                            Utils.showToastMsgShort(context, R.string.plz_confirm_pin);
                        } else {
                            confirmPin = et_pin_confirm.getText().toString();
                            if (confirmPin.length() == maxLength) {
                                if (pin.equals(confirmPin)) {
                                    // Rejects repeated and sequential digits. Because pin.length()
                                    // equals maxLength at this point, only entries of that length
                                    // can match; with 4, only the four-digit ones apply.
                                    if (pin.equals("0000")||pin.equals("1111")||pin.equals("2222")||pin.equals("3333")||pin.equals("4444")||pin.equals("5555")||pin.equals("6666")||pin.equals("7777")||pin.equals("8888")||pin.equals("9999")||pin.equals("1234")||pin.equals("12345")||pin.equals("23456")||pin.equals("34567")||pin.equals("45678")||pin.equals("56789")||pin.equals("67890")||pin.equals("09876")||pin.equals("98765")||pin.equals("87654")||pin.equals("76543")||pin.equals("65432")||pin.equals("54321")||pin.equals("00000")||pin.equals("11111")||pin.equals("22222")||pin.equals("33333")||pin.equals("44444")||pin.equals("55555")||pin.equals("66666")||pin.equals("77777")||pin.equals("88888")||pin.equals("99999")) {
                                        // The fields are cleared right away, not when the dialog
                                        // closes; the OK button only dismisses it and refocuses
                                        // the new-PIN field.
                                        new AlertDialog.Builder(SetPin.this).setCancelable(true).setMessage(R.string.simple_passcode).setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                et_pin.requestFocus();
                                            }
                                        }).show();
                                        et_pin.setText("");
                                        et_pin_confirm.setText("");
                                        pin="";
                                        confirmPin="";

                                    } else {
                                        // Clears the fields, saves the PIN and the active flag
                                        // under the currently selected organization, then returns
                                        // RESULT_OK to the caller.
                                        Utils.showToastMsgShort(SetPin.this, R.string.success);
                                        btn_clear.callOnClick();
                                        Utils.LOCK = 0;
                                        hidekeyboard();
                                        Preferences.setPasscode(getApplicationContext(), String.valueOf(pin), Preferences.getSelectedOrganization(context));
                                        Preferences.setPasscodeActive(getApplicationContext(), true, Preferences.getSelectedOrganization(context));
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                } else {
                                    Utils.showToastMsgShort(SetPin.this, R.string.pin_no_match);
                                }
                            } else {
                                Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);

                            }
                        }
                    } else {
                        Utils.showToastMsgShort(context, getString(R.string.pin_len_err) + " " + maxLength);
                    }
                }
            }
        }
    }

    /**
     * With 0, the filters follow the stored passcode's length, so an existing PIN of a different
     * length can still be typed. Any other value re-reads the configured length into maxLength for
     * entering a new PIN. In the first case both inner branches give the same result, because the
     * else runs only when i equals maxLength.
     */
    private void setPinLength(int aFew) {
        if (aFew == 0) {
            int i;
            try {
                // Any exception here, including a NullPointerException when no passcode string
                // comes back, falls back to maxLength.
                i = Preferences.getPasscode(context, Preferences.getSelectedOrganization(context)).length();
            } catch (Exception e) {
                i = maxLength;
            }

            if (maxLength != i) {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
            } else {
                et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        } else {
            maxLength = Preferences.getPasscodeLength(context, Preferences.getSelectedOrganization(context));
            et_old_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin_confirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            et_pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        }
    }

    /**
     * For the SuccessAuth callback, unlock mode finishes without calling setResult, while any
     * other mode switches to setting a new PIN.
     */
    @Override
    public void success() {
        if (mode == Constants.JUST_LOCK) {
            Utils.LOCK = 0;
            finish();
        } else {
            Utils.LOCK = 0;
            mode = Constants.NO_PIN;
            setupMode();
        }
    }

    /**
     * The checking modes hide the new-PIN fields, show the old-PIN field and fingerprint icon, and
     * block back. Setting mode re-reads the configured length through setPinLength(1) before
     * showing the new and confirm fields. Both branches force the soft keyboard open.
     */
    private void setupMode() {
        if (mode == Constants.ASK_PIN || mode == Constants.JUST_LOCK) {
            et_old_pin.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            et_pin.setVisibility(View.GONE);
            et_pin_confirm.setVisibility(View.GONE);
            et_old_pin.setVisibility(View.VISIBLE);
            iv_fingerprint.setVisibility(View.VISIBLE);
            btn_clear.setVisibility(View.GONE);
            disableBackPress = true;
            et_old_pin.requestFocus();
            tv_pin_note.setVisibility(View.VISIBLE);
        } else {
            if (mode == Constants.NO_PIN) {
                setPinLength(1);
                et_pin.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                et_pin.setVisibility(View.VISIBLE);
                et_pin_confirm.setVisibility(View.VISIBLE);
                et_old_pin.setVisibility(View.GONE);
                iv_fingerprint.setVisibility(View.GONE);
                btn_clear.setVisibility(View.VISIBLE);
                tv_pin_note.setVisibility(View.GONE);
                disableBackPress = false;
            }
        }
    }

    /**
     * Back leaves only while disableBackPress is false; otherwise it shows a toast. In ASK_PIN
     * mode super.onBackPressed runs first regardless of that flag.
     */
    @Override
    public void onBackPressed() {
        if (mode == Constants.ASK_PIN) {
            super.onBackPressed();
        }
        if (!disableBackPress) {
            // The global lock value is reset whenever the screen is actually left through back.
            Utils.LOCK = 0;
            super.onBackPressed();
        } else {
            Utils.showToastMsgShort(context, R.string.enter_pin);
        }
    }

    /**
     * Uses the focused view's window token; does nothing if no view has focus.
     */
    private void hidekeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Exceptions from startAuth are caught and printed so that PIN entry keeps working without
        // fingerprint support.
        try {
            mFingerPrintAuthHelper.startAuth();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts focus back on the old-PIN field when the screen returns in either checking mode.
        if (mode == Constants.JUST_LOCK || mode == Constants.ASK_PIN) {
            et_old_pin.requestFocus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBelowMarshmallow() {
    }

    /**
     * Hides the fingerprint icon and shows the explanation text in its place.
     */
    @Override
    public void onNoFingerPrintHardwareFound() {
        iv_fingerprint.setVisibility(View.GONE);
        //disable finger print scanner icon here
        textView.setText(R.string.fingerprint_support);
    }

    @Override
    public void onNoFingerPrintRegistered() {
        iv_fingerprint.setVisibility(View.GONE);
        textView.setText(R.string.register_fingerprint);
        //Disable finger scan icon here
    }


    /**
     * A fingerprint match counts as a correct old PIN. Outside unlock mode the screen switches to
     * setting a new PIN. In unlock mode it returns RESULT_OK, resets the utils lock to "0" and
     * leaves. wrongCount is not reset.
     */
    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        if (mode != Constants.JUST_LOCK) {
            mode = Constants.NO_PIN;
            hidekeyboard();
            disableBackPress = false;
            setupMode();
        } else {
            disableBackPress = false;
            hidekeyboard();
            setResult(RESULT_OK);
            Preferences.setUtilsLock(context, "0");
            onBackPressed();

            Utils.LOCK = 0;

        }
    }

    /**
     * Failures are only logged and never increase wrongCount, so fingerprint misses cannot trigger
     * the wipe.
     */
    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {
        Log.d(TAG, "onAuthFailed: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startAuth in onResume, so the sensor is only listened to while this screen is
        // in the foreground.
        mFingerPrintAuthHelper.stopAuth();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putInt("wrongCount", wrongCount);
    }
}
