/*
 * A reusable alert whose title, message, button texts, action id and optional Serializable payload
 * are all written into the fragment arguments by the nested Builder. Button clicks go to a
 * MessageDialogListener: the target fragment if it implements the interface, otherwise the host
 * activity if it does, otherwise nobody. The callback receives the dialog itself, so the receiver
 * can call getActionId and getData to tell which prompt was answered.
 */
package com.zalvebex.declaree.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

public class MessageDialog extends DialogFragment {

    /**
     * Both callbacks receive the dialog, so one listener can serve several prompts by checking
     * their action ids.
     */
    public interface MessageDialogListener {
        void onPositiveButtonClick(MessageDialog dialog);
        void onNegativeButtonClick(MessageDialog dialog);
    }

    public static final String TAG = "MessageDialog";
    public static final String ARG_TITLE = "arg_title";
    private static final String ARG_MESSAGE = "arg_message";
    public static final String ARG_POSITIVE_BTN_TEXT = "arg_positive_btn_text";
    private static final String ARG_NEGATIVE_BTN_TEXT = "arg_negative_btn_text";
    private static final String ARG_ACTION_ID = "action_id";
    private static final String ARG_DATA = "arg_data";

    /**
     * Tags that tell handleListener which callback to invoke.
     */
    private final int POSITIVE_LISTENER_TYPE = 1;
    private final int NEGATIVE_LINTENER_TYPE = 2;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        // Missing keys become empty strings. The positive button is always added, even with empty
        // text. The negative one appears only when its text is non-empty.
        String title = arg.getString(ARG_TITLE, "");
        String message = arg.getString(ARG_MESSAGE, "");
        String posTxt = arg.getString(ARG_POSITIVE_BTN_TEXT, "");
        String negTxt = arg.getString(ARG_NEGATIVE_BTN_TEXT, "");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(posTxt, positiveListener);

        if (negTxt != null && !negTxt.isEmpty()) {
            builder.setNegativeButton(negTxt, negativeListener);
        }

        return builder.create();
    }

    /**
     * The listeners only forward a type. The listener lookup happens at click time, so the current
     * target fragment or activity is the one used.
     */
    private DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleListener(POSITIVE_LISTENER_TYPE);
        }
    };

    private DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleListener(NEGATIVE_LINTENER_TYPE);
        }
    };

    public int getActionId() {
        // Returns -1 when setActionID was never called.
        return getArguments().getInt(ARG_ACTION_ID, -1);
    }

    public Serializable getData() {
        // Returns null when setData was never called.
        return getArguments().getSerializable(ARG_DATA);
    }

    private void handleListener(int type) {
        MessageDialogListener listener = null;
        Fragment target = getTargetFragment();
        // A target fragment that implements the interface wins even if the activity also does. The
        // activity is asked only when there is no target or the target does not implement it.
        if (target != null && target instanceof MessageDialogListener) {
            listener = (MessageDialogListener) target;
        } else {
            FragmentActivity act = getActivity();
            if (act != null && act instanceof MessageDialogListener) {
                listener = (MessageDialogListener) act;
            }
        }
        // When neither the target nor the activity implements the interface, the click is dropped,
        // and the alert closes on its own.
        if (listener == null)
            return;
        if (type == POSITIVE_LISTENER_TYPE) {
            listener.onPositiveButtonClick(this);
        } else {
            listener.onNegativeButtonClick(this);
        }
    }

    /**
     * Each setter writes straight into the single Bundle that build passes to the dialog as its
     * arguments.
     */
    public static class Builder {
        private Bundle mArgs;
        private Fragment mTargetFragment;

        public Builder() {
            this.mArgs = new Bundle();
        }

        public Builder setActionID(int actionID) {
            mArgs.putInt(ARG_ACTION_ID, actionID);
            return this;
        }

        public Builder setTitle(String title) {
            mArgs.putString(ARG_TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            mArgs.putString(ARG_MESSAGE, message);
            return this;
        }

        public Builder setPositiveButton(String text) {
            mArgs.putString(ARG_POSITIVE_BTN_TEXT, text);
            return this;
        }

        public Builder setNegativeButton(String text) {
            mArgs.putString(ARG_NEGATIVE_BTN_TEXT, text);
            return this;
        }

        public Builder setTargetFragment(Fragment fragment) {
            this.mTargetFragment = fragment;
            return this;
        }

        public Builder setData(Serializable data) {
            mArgs.putSerializable(ARG_DATA, data);
            return this;
        }

        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog();
            if (mTargetFragment != null) {
                // Request code 0 is passed. handleListener uses only the target reference.
                dialog.setTargetFragment(mTargetFragment, 0);
            }
            dialog.setArguments(mArgs);
            return dialog;
        }
    }
}
