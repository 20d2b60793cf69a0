/*
 * Resolves where page images live on disk and deletes them. Every path is built from getPagesDir:
 * a page's directory is pagesDir/pageId, its images are files directly inside it, and filtered
 * previews sit in the filtered subdirectory under the optimization type's name. The erase methods
 * move deletion off the main thread with an AsyncTask and run it inline on any other thread.
 */
package net.syvodor.snap.persistence;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import net.syvodor.snap.entity.OptimizationType;
import net.syvodor.snap.entity.Page;
import net.syvodor.snap.util.FileUtils;
import net.syvodor.snap.util.log.Logger;
import net.syvodor.snap.util.log.LoggerProvider;

public class PageStoreStrategy {
    /**
     * Leaf directory name appended to either the custom path or the app files root.
     */
    public static final String PAGES_DIR_NAME = "sdk_snapping_pages";
    public static final String FILTERED_DIR_NAME = "filtered";
    private final Application application;
    private final SharedPreferences preferences;
    private final Logger logger = LoggerProvider.getLogger();

    @Inject
    public PageStoreStrategy(Application application, SharedPreferences preferences) {
        this.application = application;
        this.preferences = preferences;
    }

    /**
     * The preference is re-read on every call. An empty value means unset and falls back to
     * "gallero-sdk" under the app files directory. Changing the preference redirects later lookups
     * but does not move pages already stored.
     */
    public File getPagesDir() throws IOException {
        String path = preferences.getString("CUSTOM_SDK_FILES_PATH", "");
        if (!path.isEmpty())
            return FileUtils.getFilesDirOrShowError(path, PAGES_DIR_NAME);

        File rootDir = FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk");
        return FileUtils.getFilesDirOrShowError(rootDir.getPath(), PAGES_DIR_NAME);
    }

    public File getPageDir(String pageId) throws IOException {
        return org.apache.commons.io.FileUtils.getFile(getPagesDir(), pageId);
    }

    public File getImageFile(String pageId, Page.ImageType imageType) throws IOException {
        // Same as getPageDir(pageId) plus the image type's file name; the file may not exist yet.
        return org.apache.commons.io.FileUtils.getFile(getPagesDir(), pageId, imageType.getFileName());
    }

    public File getFilteredPreviewFile(String pageId, OptimizationType optimizationType) throws IOException {
        return org.apache.commons.io.FileUtils.getFile(getPageDir(pageId), FILTERED_DIR_NAME, optimizationType.getName());
    }

    public void erasePage(final String pageId) {
        // On the main thread the deletion is queued, and the method returns before the files are
        // gone. On a worker thread the deletion completes before the method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    final String pageId = params[0];

                    deletePageDirectory(pageId);

                    return null;
                }
            }).execute(pageId);
        } else {
            deletePageDirectory(pageId);
        }
    }

    /**
     * Removes only the ORIGINAL image and leaves optimized images, previews and filtered files in
     * place.
     */
    public void eraseTempPageData(final String pageId) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    final String pageId = params[0];

                    deleteOriginalImage(pageId);

                    return null;
                }
            }).execute(pageId);
        } else {
            deleteOriginalImage(pageId);
        }
    }

    private void deleteOriginalImage(String pageId) {
        try {
            final File originalImageFile = getImageFile(pageId, Page.ImageType.ORIGINAL);
            // A missing file is a no-op. An IOException from resolving the pages directory is
            // logged and not rethrown.
            if (originalImageFile.exists())
                org.apache.commons.io.FileUtils.deleteQuietly(originalImageFile);
        } catch (IOException e) {
            logger.logException(e);
        }
    }

    private void deletePageDirectory(String pageId) {
        try {
            final File pageDir = getPageDir(pageId);
            // The isDirectory check leaves a plain file at this path untouched.
            if (pageDir.exists() && pageDir.isDirectory()) {
                org.apache.commons.io.FileUtils.deleteDirectory(pageDir);
            }
        } catch (IOException e) {
            logger.logException(e);
        }
    }
}
