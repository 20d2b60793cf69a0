// Stand-in for the scanner SDK (io.gallero.sdk.persistence.PageStorageSettings).
package io.gallero.sdk.persistence;

public class PageStorageSettings {
    private PageStorageSettings() {}

    public static class Builder {
        public PageStorageSettings build() {
            return new PageStorageSettings();
        }
    }
}
