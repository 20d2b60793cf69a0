// Stand-in for com.google.firebase.FirebaseApp (Firebase core): no Firebase project is configured
// on this machine, so there is no default app.
package com.google.firebase;

public abstract class FirebaseApp {
    private FirebaseApp() {}

    /**
     * Always throws here, while Firebase returns the default app once it is initialized.
     */
    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }

    public abstract String getName();

    public abstract <T> T get(Class<T> type);
}
