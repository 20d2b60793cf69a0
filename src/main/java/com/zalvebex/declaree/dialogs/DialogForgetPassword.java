/*
 * Shows a title-less dialog that takes an email address and asks the server to start a password
 * reset. onCreate wires both the keyboard's Done action and a tap on the OK view to onOkClicked,
 * and fills in the field first when the email constructor supplied a non-empty address.
 * onOkClicked checks connectivity, non-null text and the address format, then enqueues the
 * getPassword call through a service from ServiceGenerator. The asynchronous callback turns the
 * HTTP status into a toast, and it closes the dialog only for 200, 204, 400 or 404.
 */
package com.zalvebex.declaree.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ServiceGenerator;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.util.NetworkUtils;
import com.zalvebex.declaree.util.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogForgetPassword extends Dialog implements DialogInterface.OnClickListener {

    private TextView mTvOk;
    private EditText mEdtEmail;
    /**
     * Only the email constructor changes this value. The other constructors leave it empty, so
     * onCreate does not prefill the field.
     */
    private String email= "";

    public DialogForgetPassword(@NonNull Context context) {
        super(context);
    }

    public DialogForgetPassword(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only stores the address; it reaches the field once onCreate runs.
     */
    public DialogForgetPassword(@NonNull Context context, String emailP) {
        super(context);
        email = emailP;
    }

    protected DialogForgetPassword(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, or the window rejects the
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forget_password);

        mTvOk = findViewById(R.id.tv_ok);
        mEdtEmail = findViewById(R.id.Et_email_id);

        // Returning true for IME_ACTION_DONE consumes the action, so Done submits the same way the
        // OK view does. Other actions return false and keep their default handling.
        mEdtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    // Only exceptions thrown while onOkClicked runs end up here. Errors from the
                    // network call itself arrive later, in onFailure.
                    try {
                        onOkClicked();
                    }catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToastMsgShort(getContext(), R.string.server_error);
                    }
                    return true;
                }
                return false;
            }
        });

        if (!email.equals(""))
            mEdtEmail.setText(email);

        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the Done action, so both entry points report a synchronous error
                // with the same server-error toast.
                try {
                    onOkClicked();
                }catch (Exception e) {
                    e.printStackTrace();
                    Utils.showToastMsgShort(getContext(), R.string.server_error);
                }
            }
        });

        super.onCreate(savedInstanceState);
    }

    private void onOkClicked() {
        // Checks run in a fixed order: connectivity, then non-null text, then address format. Each
        // failure shows its own toast and sends nothing.
        if (NetworkUtils.isOnline(getContext())) {
            if (mEdtEmail.getText() != null) {
                if (Utils.isEmailValid(mEdtEmail.getText().toString())) {
                    Utils.crashlyticsLog("FORGET PASSWORD-> " + mEdtEmail.getText().toString());
                    // hide the keyboard, then call getPassword service
                    try {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DeclareeApi declareeApiService = ServiceGenerator.createForgetPasswordService(getContext(), DeclareeApi.class);
                    // The field text is read again here, so the address sent is whatever the field
                    // holds at this moment.
                    Call<ResponseBody> call = declareeApiService.getPassword(mEdtEmail.getText().toString());

                    // enqueue returns at once, and Retrofit delivers the callback on Android's
                    // main thread, so it can dismiss and show toasts directly.
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                            // 200 and 204 both count as success. 400 and 404 also close the
                            // dialog, each with its own message. Any other code leaves the dialog
                            // open so the user can try again.
                            if(response.code() == 200 || response.code() == 204){
                                dismiss();
                                Utils.showToastMsgShort(getContext(), R.string.check_email_pwd);
                            }else if(response.code() == 400){
                                dismiss();
                                Utils.showToastMsgShort(getContext(), R.string.pwd_nt_expired);
                            }else if(response.code() == 404){
                                dismiss();
                                Utils.showToastMsgShort(getContext(), R.string.user_email_nt_Exist);
                            }else {
                                Utils.showToastMsgShort(getContext(), R.string.server_error);
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                            // No response arrived at all. The cause and message go to
                            // Utils.showProxyError, and the dialog stays open.
                            Utils.showProxyError(getContext(),t.getCause(),t.getMessage(),null);
                        }
                    });
                } else
                    Utils.showToastMsgShort(getContext(), R.string.enter_valid_email);
            } else
                Utils.showToastMsgShort(getContext(), R.string.enter_email);
        } else
            Utils.showToastMsgShort(getContext(), getContext().getString(R.string.net_failed));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
