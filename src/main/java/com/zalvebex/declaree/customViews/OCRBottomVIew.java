/*
 * Builds the receipt-scan result panel in code and keeps references to its parts for later
 * updates. The constructor assembles the result text, an indeterminate progress bar and a row of
 * three buttons wired to OcrButtons, then fills in the first result. A caller places the panel
 * with addView and calls initialiseProgressBar while reading. When new values arrive it calls
 * updateOCRResult, then setProgressCompleted to bring the buttons back.
 */
package com.zalvebex.declaree.customViews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.ScanCamera;
import com.zalvebex.declaree.util.DateUtil;

/**
 * The panel under a scanned receipt: what was read (amount, currency, VAT rates, date), a
 * progress bar while reading, and the retake / use / edit buttons.
 */
public class OCRBottomVIew {

    public interface OcrButtons {
        void onRetakeClick();

        void onUsePhotoClick();

        void onEditPhotoClick();
    }

    private final LinearLayout view;
    private final TextView result;
    private final ProgressBar progressBar;
    private final LinearLayout buttons;

    public OCRBottomVIew(Context context, OcrButtons ocrButtons, ScanCamera.OcrResult ocrResult, int ocrOnClick, String userCurrency) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        result = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        buttons = new LinearLayout(context);
        // The buttons appear from left to right as retake, use photo and edit photo.
        buttons.addView(button(context, R.string.retake, v -> ocrButtons.onRetakeClick()));
        buttons.addView(button(context, R.string.ocr_use_photo, v -> ocrButtons.onUsePhotoClick()));
        buttons.addView(button(context, R.string.ocr_edit_photo, v -> ocrButtons.onEditPhotoClick()));
        view.addView(result);
        view.addView(progressBar);
        view.addView(buttons);
        // This runs last because it needs the result view to exist already, and it makes the panel
        // show the first result at once.
        updateOCRResult(ocrResult, ocrOnClick, userCurrency);
    }

    private static Button button(Context context, int text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 makes the three buttons share the row equally, a third each.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Shows the values read from the receipt; the user's currency stands in for an unread one. */
    public void updateOCRResult(ScanCamera.OcrResult ocrResult, int ocrOnClick, String userCurrency) {
        Context context = view.getContext();
        // A null or empty currency falls back to the user's currency. For example, "" with user
        // currency "eur" shows as "EUR" below.
        String currency = ocrResult.getCurrency() == null || ocrResult.getCurrency().isEmpty() ? userCurrency : ocrResult.getCurrency();
        StringBuilder text = new StringBuilder();
        // The amount is appended exactly as the result holds it, with no number formatting.
        text.append(context.getString(R.string.amount)).append(": ").append(ocrResult.getAmount()).append(' ').append(currency.toUpperCase());
        if (ocrResult.getVatList() != null && !ocrResult.getVatList().isEmpty()) {
            // The VAT line appears only for a non-empty list, which is written through its string
            // form.
            text.append('\n').append(context.getString(R.string.vat)).append(": ").append(ocrResult.getVatList());
        }
        if (ocrResult.getDate() != null) {
            text.append('\n').append(context.getString(R.string.date)).append(": ").append(DateUtil.formatToDisplayDate(ocrResult.getDate()));
        }
        result.setText(text);
        // The text is hidden only when ocrOnClick is 1 and the amount is 0. Any other case shows
        // it, even an amount of 0.
        result.setVisibility(ocrOnClick == 1 && ocrResult.getAmount() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Puts the panel into the given container and shows it. */
    public void addView(ViewGroup container) {
        // A view can have only one parent, and adding a view that still has one throws
        // IllegalStateException. Detaching it first lets the panel move between containers or be
        // added again.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public void initialiseProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // The buttons are hidden while reading, so none of them can be pressed before the result
        // is ready.
        buttons.setVisibility(View.GONE);
    }

    public void setProgressCompleted() {
        progressBar.setVisibility(View.GONE);
        buttons.setVisibility(View.VISIBLE);
    }
}
