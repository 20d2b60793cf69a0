// Stand-in for the scanner SDK (io.gallero.sdk.persistence.PageStorageBase).
package io.gallero.sdk.persistence;

public abstract class PageStorageBase implements PageStorage {
    private final PageStorageSettings settings;

    protected PageStorageBase(PageStorageSettings settings) {
        this.settings = settings;
    }
}
