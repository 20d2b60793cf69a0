/*
 * Holds one image's OCR text, the total price and VAT lists read by the app and from JSON, and
 * price and VAT test results that start at -1.
 */
package com.zalvebex.declaree.pojo.ocr;

import java.util.ArrayList;

public class OCRAccuracyResult {

    public String imageName;
    public String ocrText;
    public double totalPriceFromApp;
    public ArrayList<Double> vatArrayFromApp;

    public double totalPriceFromJson;
    public ArrayList<Double> vatArrayFromJson;

    public String possibleAmountList;

    public int isTestPassedForPrice = -1;
    public int isTestPassedForVAT = -1;

}
