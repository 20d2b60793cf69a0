// Stand-in for com.google.firebase.components.Dependency (Firebase components).
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> anInterface;
    private final boolean required;
    private final boolean provider;

    /**
     * Stores a null interface, unlike Firebase, which throws NullPointerException.
     */
    private Dependency(Class<?> anInterface, boolean required, boolean provider) {
        this.anInterface = anInterface;
        this.required = required;
        this.provider = provider;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, true, false);
    }

    public static Dependency optional(Class<?> anInterface) {
        return new Dependency(anInterface, false, false);
    }

    public static Dependency requiredProvider(Class<?> anInterface) {
        return new Dependency(anInterface, true, true);
    }
}
