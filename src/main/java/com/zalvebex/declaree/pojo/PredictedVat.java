/*
 * Holds a text fragment and the int offset where it starts; both are fixed at construction and
 * have no setters.
 */
package com.zalvebex.declaree.pojo;

public class PredictedVat {
    private String text;
    private int start;

    public PredictedVat(String text, int start, int end) {
        this.text = text;
        this.start = start;
    }

    public String getText() {
        return text;
    }

    public int getStart() {
        return start;
    }
}
