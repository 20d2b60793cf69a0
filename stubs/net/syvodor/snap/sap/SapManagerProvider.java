// Stand-in for the scanner SDK (net.syvodor.snap.sap.SapManagerProvider): the licence manager.
package net.syvodor.snap.sap;

import io.gallero.sap.SapManager;

public final class SapManagerProvider {
    private static final SapManager SAP_MANAGER = new SapManager();

    private SapManagerProvider() {}

    public static SapManager getSapManager() {
        return SAP_MANAGER;
    }

    public static SapManager getInstance() {
        return SAP_MANAGER;
    }
}
