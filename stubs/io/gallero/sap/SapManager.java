// Stand-in for the scanner SDK licence manager (io.gallero.sap.SapManager): there is no licence here, so it is never active.
package io.gallero.sap;

public class SapManager {
    public boolean isLicenseActive() {
        return false;
    }
}
