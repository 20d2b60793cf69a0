/*
 * Models the smallest OCR unit inside an OCRCustomLine, a piece of text with its frame rectangle,
 * mapped by Gson to the keys text and frame.
 */
package com.zalvebex.declaree.pojo.ocr;

import com.google.gson.annotations.SerializedName;

public class OCRCustomElements {

    @SerializedName("text")
    private String text;

    /**
     * Serialized as frame, holding the x, y, width and height of this text.
     */
    @SerializedName("frame")
    private OCRCustomTextRect boundingBox;

    public OCRCustomElements(String text, OCRCustomTextRect boundingBox) {
        this.text = text;
        this.boundingBox = boundingBox;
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
