/*
 * Creates a page from a camera capture by wrapping the capture settings into a
 * PageStorageProcessor configuration with detection turned on. The public method builds the
 * configuration, and the private overload passes the image and configuration to createPage.
 */
package io.gallero.sdk.persistence

import android.graphics.RectF

import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.lib.detector.PageAspectRatio

class DraftPagesRepository @Inject constructor(private val pageStorageProcessor: PageStorageProcessor) {
    @Throws(IOException::class)
    fun addTakenPicture(image: ByteArray,
                        imageOrientation: Int,
                        imageScale: Float,
                        requiredAspectRatios: List<PageAspectRatio>,
                        rectOfInterest: RectF,
                        documentImageSizeLimit: PageStorageProcessor.Configuration.Size): Page {
        // Orientation becomes the output orientation offset and the rect of interest becomes the
        // parametric inset. Detection is always enabled here.
        val configuration = PageStorageProcessor.Configuration(
                detectionEnabled = true,
                documentImageSizeLimit = documentImageSizeLimit,
                imageScale = imageScale,
                outputImageOrientationOffset = imageOrientation,
                requiredAspectRatios = requiredAspectRatios,
                parametricInset = rectOfInterest)

        // An OutOfMemoryError gets exactly one retry with the same image and configuration. A
        // second one, or any IOException, propagates to the caller.
        try {
            return addTakenPicture(image, configuration)
        } catch (e: OutOfMemoryError) {
            return addTakenPicture(image, configuration)
        }
    }

    @Throws(IOException::class)
    private fun addTakenPicture(image: ByteArray, config: PageStorageProcessor.Configuration): Page {
        return pageStorageProcessor.createPage(image, config)
    }
}
