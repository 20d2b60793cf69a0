/*
 * Unchecked validation error that carries an integer error id and an optional title along with its
 * message. The one-argument constructor uses an empty message, and the title is set only by the
 * three-argument constructor, otherwise it stays null.
 */
package com.zalvebex.declaree.util;

public class ValidationException extends IllegalArgumentException {

    private int mErrorId;
    private String mTitle;
    private String mMessage;

    public ValidationException(int errorId) {
        this(errorId, "");
    }

    public ValidationException(int errorId, String message) {
        super(message);
        mErrorId = errorId;
    }
    public ValidationException(int errorId, String title, String message) {
        this(errorId, message);
        mTitle = title;
    }

    public int getErrorId() {
        return mErrorId;
    }

    public String getTitle() { return mTitle; }
}
