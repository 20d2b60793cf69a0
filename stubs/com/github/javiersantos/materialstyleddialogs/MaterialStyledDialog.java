// Stand-in for com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog (MaterialStyledDialogs): builds and shows an AndroidX AlertDialog with the icon as its header.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {
    private MaterialStyledDialog() {}

    public static class Builder {
        private final Context context;
        private final AlertDialog.Builder builder;
        private MaterialDialog.SingleButtonCallback onPositive;
        private MaterialDialog.SingleButtonCallback onNegative;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private boolean darkerOverlay;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setDescription(String description) {
            builder.setMessage(description);
            return this;
        }

        /**
         * The style is ignored here; the library lays out its header by it, while this stub always
         * builds a plain AlertDialog.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            builder.setIcon(icon);
            return this;
        }

        public Builder withDarkerOverlay(boolean darkerOverlay) {
            this.darkerOverlay = darkerOverlay;
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, which animates the header icon when this is
         * true.
         */
        public Builder withIconAnimation(boolean iconAnimation) {
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public MaterialDialog show() {
            AlertDialog dialog = builder.create();
            MaterialDialog materialDialog = new MaterialDialog(dialog);
            if (positiveText != null) {
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (onPositive != null) {
                        onPositive.onClick(materialDialog, DialogAction.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, (d, w) -> {
                    if (onNegative != null) {
                        onNegative.onClick(materialDialog, DialogAction.NEGATIVE);
                    }
                });
            }
            dialog.show();
            // The library darkens the header image for this flag; this stub dims the whole screen
            // behind the dialog instead.
            if (darkerOverlay && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0.8f);
            }
            return materialDialog;
        }
    }
}
