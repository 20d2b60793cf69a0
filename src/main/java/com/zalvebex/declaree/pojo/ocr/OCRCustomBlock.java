/*
 * Models one recognized text block for Gson: its lines, combined text and frame rectangle, under
 * the keys lines, text and frame. It sits between OCRCustomText, which lists blocks, and
 * OCRCustomLine, which it lists.
 */
package com.zalvebex.declaree.pojo.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OCRCustomBlock {

    @SerializedName("lines")
    private ArrayList<OCRCustomLine> ocrCustomLineArrayList;

    @SerializedName("text")
    private String text;

    @SerializedName("frame")
    private OCRCustomTextRect boundingBox;

    /**
     * Stores the given list and frame by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public OCRCustomBlock(ArrayList<OCRCustomLine> ocrCustomLineArrayList, String text, OCRCustomTextRect boundingBox) {
        this.ocrCustomLineArrayList = ocrCustomLineArrayList;
        this.text = text;
        this.boundingBox = boundingBox;
    }

    public ArrayList<OCRCustomLine> getOcrCustomLineArrayList() {
        return ocrCustomLineArrayList;
    }

    public void setOcrCustomLineArrayList(ArrayList<OCRCustomLine> ocrCustomLineArrayList) {
        this.ocrCustomLineArrayList = ocrCustomLineArrayList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public OCRCustomTextRect getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(OCRCustomTextRect boundingBox) {
        this.boundingBox = boundingBox;
    }
}
