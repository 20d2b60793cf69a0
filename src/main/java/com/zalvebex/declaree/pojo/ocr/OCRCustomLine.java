/*
 * Models one recognized line of text: its string, its frame rectangle and the elements it is split
 * into, mapped by Gson to text, frame and elements. OCRCustomBlock holds a list of these lines.
 */
package com.zalvebex.declaree.pojo.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OCRCustomLine {

    @SerializedName("text")
    private String text;

    @SerializedName("frame")
    private OCRCustomTextRect boundingBox;

    /**
     * Kept in the order supplied to the constructor or setter.
     */
    @SerializedName("elements")
    private ArrayList<OCRCustomElements> ocrCustomElementsArrayList;

    /**
     * Keeps the passed references, so the element list is shared with the caller and not copied.
     */
    public OCRCustomLine(String text, OCRCustomTextRect boundingBox, ArrayList<OCRCustomElements> ocrCustomElementsArrayList) {
        this.text = text;
        this.boundingBox = boundingBox;
        this.ocrCustomElementsArrayList = ocrCustomElementsArrayList;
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

    public ArrayList<OCRCustomElements> getOcrCustomElementsArrayList() {
        return ocrCustomElementsArrayList;
    }

    public void setOcrCustomElementsArrayList(ArrayList<OCRCustomElements> ocrCustomElementsArrayList) {
        this.ocrCustomElementsArrayList = ocrCustomElementsArrayList;
    }

}
