// Stand-in for the scanner SDK (net.syvodor.snap.blob.BlobManager): the OCR data files; none are installed on this machine).
package net.syvodor.snap.blob;

import android.content.Context;

import net.syvodor.snap.entity.Language;
import net.syvodor.snap.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class BlobManager {
    private final Context context;

    @Inject
    public BlobManager(Context context) {
        this.context = context;
    }

    public File getOcrBlobsDirectory() throws IOException {
        return FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(context, "gallero-sdk").getPath(), "ocr_blobs");
    }

    public Set<Language> getAllLanguagesWithAvailableOcrBlobs() {
        return Collections.emptySet();
    }
}
