// Stand-in for com.google.android.gms.vision.barcode.BarcodeDetector (Play services vision): the detector module is not installed on this machine, so it is never operational.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class BarcodeDetector {
    private BarcodeDetector() {}

    public boolean isOperational() {
        return false;
    }

    /**
     * Always empty in this stub; an operational Play services detector returns the barcodes found
     * in the frame.
     */
    public SparseArray<Barcode> detect(Frame frame) {
        return new SparseArray<>();
    }

    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
