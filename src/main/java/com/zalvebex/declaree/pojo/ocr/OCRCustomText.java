/*
 * Top of the OCR result tree: the full recognized text plus its blocks, each holding lines that in
 * turn hold elements, mapped by Gson to text and blocks.
 */
package com.zalvebex.declaree.pojo.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OCRCustomText {

    @SerializedName("text")
    private String text;

    /**
     * Serialized as blocks; Gson leaves it null when that key is absent from the JSON.
     */
    @SerializedName("blocks")
    private ArrayList<OCRCustomBlock> blockArrayList;

    public OCRCustomText(String text, ArrayList<OCRCustomBlock> blockArrayList) {
        this.text = text;
        this.blockArrayList = blockArrayList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<OCRCustomBlock> getBlockArrayList() {
        return blockArrayList;
    }

    public void setBlockArrayList(ArrayList<OCRCustomBlock> blockArrayList) {
        this.blockArrayList = blockArrayList;
    }
}
