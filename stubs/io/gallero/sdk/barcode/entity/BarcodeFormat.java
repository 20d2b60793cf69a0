// Stand-in for the scanner SDK (io.gallero.sdk.barcode.entity.BarcodeFormat).
package io.gallero.sdk.barcode.entity;

public enum BarcodeFormat {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF_417, QR_CODE, UPC_A, UPC_E, UNKNOWN
}
