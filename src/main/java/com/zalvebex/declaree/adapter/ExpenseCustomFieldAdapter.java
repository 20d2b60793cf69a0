/*
 * Turns a list of custom fields into form rows for a plain adapter view and sends edits back
 * through the callback. getView reads each field's current value from the shared values map by
 * server id, then builds either a drop-down row, whose tap asks the callback to open a picker, or
 * a text row whose edits go to callback.onValueChange. The adapter never writes to the values map
 * itself, so a new drop-down choice appears only after the caller updates the map and the rows are
 * built again.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.interfaces.ExpenseCustomFieldCallBack;
import com.zalvebex.declaree.interfaces.LaunchBarcodeScanner;
import com.zalvebex.declaree.pojo.CustomField;
import com.zalvebex.declaree.pojo.CustomFieldOptions;
import com.zalvebex.declaree.util.CustomFieldHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Builds one row per custom field: its name (with * when required) and a text box or, for a
 * drop-down, the chosen option, which opens the picker through the callback. Values are keyed by
 * the field's server id: the text, or the chosen option as JSON. A text field whose key is
 * "barcode" gets a scan button. In mode 1 (view) nothing can be changed.
 */
public class ExpenseCustomFieldAdapter extends BaseAdapter {

    private final List<CustomField> customFields;
    private final HashMap<Long, String> values;
    private final Context context;
    private final ExpenseCustomFieldCallBack callBack;
    private final int mode;
    private final LaunchBarcodeScanner scanner;

    public ExpenseCustomFieldAdapter(List<CustomField> customFields, HashMap<Long, String> values, Context context,
                                     ExpenseCustomFieldCallBack callBack, int mode, LaunchBarcodeScanner scanner) {
        this.customFields = customFields;
        this.values = values;
        this.context = context;
        this.callBack = callBack;
        this.mode = mode;
        this.scanner = scanner;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return customFields == null ? 0 : customFields.size();
    }

    @Override
    public Object getItem(int position) {
        return customFields.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is reordered.
        return position;
    }

    /** Always builds a new row: callers pass their container, not a recycled row. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomField field = customFields.get(position);
        // Only an explicit FALSE from isUser_editable locks a field, and a null counts as
        // editable. Mode 1 locks every row, whatever the field says.
        boolean editable = mode != 1 && !Boolean.FALSE.equals(field.isUser_editable());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 8 dp to pixels: density 2.0 gives 16 px, density 1.5 gives 12 px.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        // Only an explicit TRUE adds the star, so a null isRequired shows the bare name.
        title.setText(Boolean.TRUE.equals(field.isRequired()) ? field.getName() + " *" : field.getName());
        row.addView(title);

        // A null values map is treated the same as a map with no entry for this field.
        String value = values == null ? null : values.get(field.getServerId());
        // The null test has to come first because the == comparison unboxes the type, and unboxing
        // a null would throw.
        if (field.getType() != null && field.getType() == CustomFieldHelper.TYPE_DROP_DOWN) {
            // A missing or empty stored value falls back to the field's default option. Otherwise
            // the stored string is parsed as JSON into a CustomFieldOptions.
            CustomFieldOptions option = TextUtils.isEmpty(value) ? field.getDefault_option() : new Gson().fromJson(value, CustomFieldOptions.class);
            TextView choice = new TextView(context);
            choice.setPadding(0, padding, 0, padding);
            if (option != null && option.getValue() != null) {
                choice.setText(option.getValue());
            } else {
                // With no option value, the hint shows the field's placeholder, or the "None"
                // string when there is no placeholder.
                choice.setHint(field.getPlaceholder() != null ? field.getPlaceholder() : context.getString(R.string.None));
            }
            if (editable) {
                choice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0);
                // The picker's result does not come back to this row; it shows only through the
                // values map on the next build.
                choice.setOnClickListener(v -> callBack.pickObject(field));
            }
            row.addView(choice);
            return row;
        }

        EditText text = new EditText(context);
        text.setHint(field.getPlaceholder());
        // The initial text is set before the watcher is attached, so loading a stored or default
        // value does not report a change.
        text.setText(value != null ? value : field.getDefault_value());
        text.setEnabled(editable);
        // Only gaining focus asks the callback to show the keyboard; losing focus does nothing.
        text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) callBack.showKeyborad();
        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit, keystroke by keystroke, and passes the whole current
                // text, not just the change.
                callBack.onValueChange(field, s.toString());
            }
        });
        row.addView(text);
        if (editable && scanner != null && CustomFieldHelper.KEY_BARCODE.equals(field.getKey())) {
            Button scan = new Button(context);
            scan.setText(R.string.scan_barcode);
            // The scanner receives the EditText itself so it can write the scanned code into the
            // field.
            scan.setOnClickListener(v -> scanner.launchBarcodeScanner(text));
            row.addView(scan);
        }
        return row;
    }
}
