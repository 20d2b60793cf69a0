// Stand-in for the scanner SDK (io.gallero.sdk.persistence.PageStorageProcessor): stores a taken picture as a page; without the native detector the whole picture is the document.
package io.gallero.sdk.persistence

import android.graphics.PointF
import android.graphics.RectF
import io.gallero.sdk.process.ImageFilterType
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import net.syvodor.snap.lib.detector.PageAspectRatio

class PageStorageProcessor @Inject constructor(private val pageStorage: PageStorage) {

    @Throws(IOException::class)
    fun createPage(image: ByteArray, configuration: Configuration): Page {
        val pageId = UUID.randomUUID().toString()
        val pageDir = File(pageStorage.pagesDirectory, pageId)
        if (!pageDir.isDirectory && !pageDir.mkdirs()) {
            throw IOException("Can not create directory $pageDir")
        }
        for (type in PageFileStorage.PageFileType.values()) {
            File(pageDir, type.fileName).writeBytes(image)
        }
        return Page(pageId, ImageFilterType.NONE,
                listOf(PointF(0f, 0f), PointF(1f, 0f), PointF(1f, 1f), PointF(0f, 1f)))
    }

    class Configuration(
            val detectionEnabled: Boolean,
            val documentImageSizeLimit: Size,
            val imageScale: Float,
            val outputImageOrientationOffset: Int,
            val requiredAspectRatios: List<PageAspectRatio>,
            val parametricInset: RectF) {

        class Size(val width: Int, val height: Int)
    }
}
