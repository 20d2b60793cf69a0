/*
 * Creates a new Page and writes its image into the page directory that PageStoreStrategy resolves,
 * optionally also producing a scaled preview. The preview variants write the full image
 * synchronously at JPEG quality 100 and put the preview bitmap into the shared BitmapLruCache
 * under its file path. They then queue the quality-90 preview write on a single background thread
 * and return the page and preview at once. The plain buildPage variants write only the optimized
 * image. The File variant also reads the EXIF orientation into the page's rotation.
 */
package net.syvodor.snap.persistence;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import net.syvodor.snap.entity.Page;
import net.syvodor.snap.entity.RotationType;
import net.syvodor.snap.util.bitmap.BitmapLruCache;
import net.syvodor.snap.util.bitmap.BitmapUtils;
import net.syvodor.snap.util.log.Logger;
import net.syvodor.snap.util.log.LoggerProvider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class PageFactory {

    /**
     * Pairs the created page with its in-memory preview. The preview is the same object placed in
     * the cache, so callers have it before its file is written.
     */
    public static class Result {
        public final Page page;
        public final Bitmap preview;

        public Result(Page page, Bitmap preview) {
            this.page = page;
            this.preview = preview;
        }
    }

    private final BitmapLruCache bitmapCache;
    private final PageStoreStrategy pageStoreStrategy;
    private final Logger logger = LoggerProvider.getLogger();

    @Inject
    public PageFactory(BitmapLruCache bitmapCache, PageStoreStrategy pageStoreStrategy) {
        this.bitmapCache = bitmapCache;
        this.pageStoreStrategy = pageStoreStrategy;
    }

    @Deprecated
    public final Result buildPage(Bitmap bitmap, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final Page page = new Page();

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);
        // Also creates the filtered subdirectory that PageStoreStrategy.getFilteredPreviewFile
        // resolves into.
        FileUtils.forceMkdir(FileUtils.getFile(rootDir, PageStoreStrategy.FILTERED_DIR_NAME));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(rootDir, Page.ImageType.ORIGINAL.getFileName()));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            logger.logException(e);
        } finally {
            IOUtils.closeQuietly(fos);
        }

        final Bitmap preview = BitmapUtils.createPreview(bitmap, screenMaxWidth, screenMaxHeight);
        // Stores the preview's real pixel size on the page, not the screen limits that were passed
        // in.
        page.setImageSize(Page.ImageType.PREVIEW, preview.getWidth(), preview.getHeight());

        final String imagePath =
                pageStoreStrategy.getImageFile(page.getId(), Page.ImageType.PREVIEW).getPath();

        // Because the bitmap is cached before the background write, readers keyed by this path get
        // it even while the file does not yet exist.
        bitmapCache.put(imagePath, preview);
        // The write runs on the shared single-thread executor, so preview files are written one at
        // a time, in submission order, after this method has returned.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imagePath);
                    preview.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (IOException e) {
                    logger.logException(e);
                } finally {
                    IOUtils.closeQuietly(fos);
                }
            }
        });

        return new Result(page, preview);
    }

    @Deprecated
    public Result buildPage(byte[] imageData, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final String pageId = UUID.randomUUID().toString();
        return buildPage(pageId, imageData, screenMaxWidth, screenMaxHeight);
    }

    @Deprecated
    public Result buildPage(String pageId, byte[] imageData, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final Page page = new Page(pageId);

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);
        FileUtils.forceMkdir(FileUtils.getFile(rootDir, PageStoreStrategy.FILTERED_DIR_NAME));

        // The encoded bytes are stored unchanged; byte input is never re-encoded, unlike the
        // Bitmap overloads.
        FileUtils.writeByteArrayToFile(new File(rootDir, Page.ImageType.ORIGINAL.getFileName()), imageData);

        final Bitmap preview = BitmapUtils.createPreview(imageData, screenMaxWidth, screenMaxHeight);
        page.setImageSize(Page.ImageType.PREVIEW, preview.getWidth(), preview.getHeight());

        final String imagePath =
                pageStoreStrategy.getImageFile(page.getId(), Page.ImageType.PREVIEW).getPath();

        bitmapCache.put(imagePath, preview);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imagePath);
                    preview.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (IOException e) {
                    logger.logException(e);
                } finally {
                    IOUtils.closeQuietly(fos);
                }
            }
        });

        return new Result(page, preview);
    }

    /**
     * Same flow as the deprecated Bitmap overload, except that the full image goes to OPTIMIZED
     * and the preview to OPTIMIZED_PREVIEW, which is also the type whose size is recorded.
     */
    public final Result buildPageWithPreview(Bitmap bitmap, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final Page page = new Page();

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);
        FileUtils.forceMkdir(FileUtils.getFile(rootDir, PageStoreStrategy.FILTERED_DIR_NAME));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(rootDir, Page.ImageType.OPTIMIZED.getFileName()));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            logger.logException(e);
        } finally {
            IOUtils.closeQuietly(fos);
        }

        final Bitmap preview = BitmapUtils.createPreview(bitmap, screenMaxWidth, screenMaxHeight);
        page.setImageSize(Page.ImageType.OPTIMIZED_PREVIEW, preview.getWidth(), preview.getHeight());

        final String imagePath =
                pageStoreStrategy.getImageFile(page.getId(), Page.ImageType.OPTIMIZED_PREVIEW).getPath();

        bitmapCache.put(imagePath, preview);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imagePath);
                    preview.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (IOException e) {
                    logger.logException(e);
                } finally {
                    IOUtils.closeQuietly(fos);
                }
            }
        });

        return new Result(page, preview);
    }

    public Result buildPageWithPreview(byte[] imageData, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final String pageId = UUID.randomUUID().toString();
        return buildPageWithPreview(pageId, imageData, screenMaxWidth, screenMaxHeight);
    }

    /**
     * The caller supplies the page id. If a page directory with this id exists, it is reused and
     * its OPTIMIZED file is overwritten.
     */
    public Result buildPageWithPreview(String pageId, byte[] imageData, int screenMaxWidth, int screenMaxHeight) throws IOException {
        final Page page = new Page(pageId);

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);
        FileUtils.forceMkdir(FileUtils.getFile(rootDir, PageStoreStrategy.FILTERED_DIR_NAME));

        FileUtils.writeByteArrayToFile(new File(rootDir, Page.ImageType.OPTIMIZED.getFileName()), imageData);

        final Bitmap preview = BitmapUtils.createPreview(imageData, screenMaxWidth, screenMaxHeight);
        page.setImageSize(Page.ImageType.OPTIMIZED_PREVIEW, preview.getWidth(), preview.getHeight());

        final String imagePath =
                pageStoreStrategy.getImageFile(page.getId(), Page.ImageType.OPTIMIZED_PREVIEW).getPath();

        bitmapCache.put(imagePath, preview);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(imagePath);
                    preview.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                } catch (IOException e) {
                    logger.logException(e);
                } finally {
                    IOUtils.closeQuietly(fos);
                }
            }
        });

        return new Result(page, preview);
    }

    /**
     * Writes only the OPTIMIZED image at quality 100; it creates no preview, no cache entry and no
     * filtered directory.
     */
    public final Page buildPage(Bitmap bitmap) throws IOException {
        final Page page = new Page();

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(rootDir, Page.ImageType.OPTIMIZED.getFileName()));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            logger.logException(e);
        } finally {
            IOUtils.closeQuietly(fos);
        }

        return page;
    }

    /**
     * Byte counterpart of buildPage(Bitmap): the bytes go as-is to OPTIMIZED, and the page id
     * comes from Page's no-argument constructor.
     */
    public Page buildPage(byte[] imageData) throws IOException {
        final Page page = new Page();

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);

        FileUtils.writeByteArrayToFile(new File(rootDir, Page.ImageType.OPTIMIZED.getFileName()), imageData);

        return page;
    }

    public final Page buildPage(File file) throws IOException {
        return buildPage(UUID.randomUUID().toString(), file);
    }

    public final Page buildPage(String pageId, File file) throws IOException {
        final Page page = new Page(pageId);

        File rootDir = pageStoreStrategy.getPageDir(page.getId());
        FileUtils.forceMkdir(rootDir);

        // The source file is copied, not moved, so the caller still owns it and may delete it
        // afterwards.
        FileUtils.copyFile(file, new File(rootDir, Page.ImageType.OPTIMIZED.getFileName()));
        // EXIF is read from the source path. A missing tag yields the default 0, which
        // toRotationType maps to ROTATION_0.
        final int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        page.setRotationType(toRotationType(orientation));
        return page;
    }

    /**
     * Only the three pure rotation values are mapped; every other EXIF orientation becomes
     * ROTATION_0. For example, ORIENTATION_ROTATE_180 gives ROTATION_180, while
     * ORIENTATION_TRANSPOSE gives ROTATION_0.
     */
    private static RotationType toRotationType(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return RotationType.ROTATION_90;
        }
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return RotationType.ROTATION_180;
        }
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return RotationType.ROTATION_270;
        }
        return RotationType.ROTATION_0;
    }

    /**
     * Static, so all PageFactory instances share one background thread for preview writes.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
