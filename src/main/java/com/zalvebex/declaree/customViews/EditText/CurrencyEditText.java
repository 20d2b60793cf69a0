/*
 * An EditText for amounts that opens a numeric keyboard with decimals and limits typed characters
 * to digits, dots and commas.
 */
package com.zalvebex.declaree.customViews.EditText;

import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An amount field: the keyboard offers digits and both decimal separators. The text set by the
 * app may also carry the currency symbol in front of the amount.
 */
public class CurrencyEditText extends AppCompatEditText {

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Both separators are accepted, so an amount can be typed as 12,50 or as 12.50.
        setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
    }
}
