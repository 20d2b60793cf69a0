// Stand-in for the scanner SDK (io.gallero.sdk.GalleroSDK: its entry point). There is no licence on this machine: the licence is never valid and the licensed features are their Stub* versions).
package io.gallero.sdk;

import android.content.Context;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.barcode.StubGalleroBarcodeDetector;
import io.gallero.sdk.hicscanner.HealthInsuranceCardScanner;
import io.gallero.sdk.hicscanner.StubHealthInsuranceCardScanner;

public class GalleroSDK {
    public GalleroSDK(Context context) {
    }

    public boolean isLicenseValid() {
        return false;
    }

    public GalleroBarcodeDetector barcodeDetector() {
        return new StubGalleroBarcodeDetector();
    }

    public HealthInsuranceCardScanner healthInsuranceCardScanner() {
        return new StubHealthInsuranceCardScanner();
    }
}
