// Stand-in for the scanner SDK (net.syvodor.snap.payformscanner.BlobManagerHolder)).
package net.syvodor.snap.payformscanner;

import net.syvodor.snap.blob.BlobManager;

public class BlobManagerHolder {
    private final BlobManager blobManager;

    public BlobManagerHolder(BlobManager blobManager) {
        this.blobManager = blobManager;
    }
}
