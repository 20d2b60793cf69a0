// Stand-in for the scanner SDK (io.gallero.barcodescanner.model.BarCodeScannerDocumentFormat: the document a barcode encodes).
package io.gallero.barcodescanner.model;

import android.os.Parcelable;

public interface BarCodeScannerDocumentFormat extends Parcelable {
}
