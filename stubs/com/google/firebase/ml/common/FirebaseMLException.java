// Stand-in for com.google.firebase.ml.common.FirebaseMLException (Firebase ML common).
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    public static final int UNIMPLEMENTED = 12;
    public static final int UNAVAILABLE = 14;

    /**
     * The code is dropped here, while Firebase keeps it for getCode.
     */
    public FirebaseMLException(String message, int code) {
        super(message);
    }

    public FirebaseMLException(String message, int code, Throwable cause) {
        super(message, cause);
    }
}
