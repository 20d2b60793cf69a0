/*
 * Asks the host to start a barcode scan and passes the TextView that should show the result.
 */
package com.zalvebex.declaree.interfaces;

import android.widget.TextView;

public interface LaunchBarcodeScanner {
    void launchBarcodeScanner(TextView barcodeView);
}
