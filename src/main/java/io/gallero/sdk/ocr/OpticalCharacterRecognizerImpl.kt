/*
 * Adapts the OCR contract to a TextRecognition engine by turning inputs into its page entities.
 * Each recognition method first checks that every requested language is installed. It then builds
 * all pages eagerly, hands them to withoutPDF or withPDF, and runs recognize. Stored pages are
 * located through PageFileStorage and carry their filter. PDF runs also get a fresh Document and
 * the requested page size.
 */
package io.gallero.sdk.ocr

import android.net.Uri

import androidx.core.net.toFile

import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.process.PDFPageSize

import java.io.File
import java.io.IOException
import java.util.UUID

import javax.inject.Inject

import net.syvodor.snap.blob.BlobManager
import net.syvodor.snap.entity.Document
import net.syvodor.snap.entity.Language
import net.syvodor.snap.entity.OcrStatus
import net.syvodor.snap.entity.Page
import net.syvodor.snap.persistence.PageFactory
import net.syvodor.snap.process.OcrResult
import net.syvodor.snap.process.TextRecognition

class OpticalCharacterRecognizerImpl @Inject internal constructor(
        private val textRecognition: TextRecognition,
        private val pageFactory: PageFactory,
        private val blobManager: BlobManager,
        private val pageFileStorage: PageFileStorage) : OpticalCharacterRecognizer {

    @Throws(IOException::class)
    override fun recognizeTextFromUris(imageFileUris: List<Uri>, languages: Set<Language>): OcrResult {
        // Runs before any page is built, so a missing language fails before pageFactory or
        // textRecognition is called. An empty language set always passes.
        checkLanguagesInstalled(languages)
        // toFile only accepts file-scheme Uris and throws IllegalArgumentException for others, for
        // example a content Uri.
        return textRecognition
                .withoutPDF(imageFileUris.map { uri -> pageFactory.buildPage(uri.toFile()) }, languages)
                .recognize()
    }

    @Throws(IOException::class)
    override fun recognizeTextFromPages(pages: List<io.gallero.sdk.persistence.Page>, languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        return textRecognition
                .withoutPDF(pages.map {
                    page ->
                    val oldPage = pageFactory.buildPage(page.pageId, File(pageFileStorage.getImageURI(page.pageId, PageFileStorage.PageFileType.DOCUMENT).path))
                    // The page's filter is translated to the engine's optimization type. Polygon
                    // and page size are not copied on this non-PDF path.
                    oldPage.optimizationType = ImageFilterType.convertFilterTypeToOptimizationType(page.filter)
                    oldPage }, languages)
                .recognize()
    }

    @Throws(IOException::class)
    override fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>,
                                              pageSize: PDFPageSize,
                                              languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        return textRecognition
                .withPDF(createDocument(),
                        imageFileUris.map { uri ->
                            val oldPage = pageFactory.buildPage(uri.toFile())
                            // Every page in the batch gets the same PDF page size.
                            oldPage.pageSize = pageSize
                            oldPage
                        },
                        languages)
                .recognize()
    }

    @Throws(IOException::class)
    override fun recognizeTextWithPdfFromPages(pages: List<io.gallero.sdk.persistence.Page>,
                                               pageSize: PDFPageSize,
                                               languages: Set<Language>): OcrResult {
        checkLanguagesInstalled(languages)
        return textRecognition
                .withPDF(createDocument(),
                        pages.map { page ->
                            val oldPage = pageFactory.buildPage(page.pageId, File(pageFileStorage.getImageURI(page.pageId,
                                    PageFileStorage.PageFileType.DOCUMENT).path))
                            oldPage.optimizationType = ImageFilterType.convertFilterTypeToOptimizationType(page.filter)
                            // The stored polygon is passed on only in this PDF path from stored
                            // pages.
                            oldPage.polygon = page.polygon
                            oldPage.pageSize = pageSize
                            oldPage
                        },
                                languages)
                .recognize()
    }

    @Throws(IOException::class)
    override fun getLanguageDataPath(): File {
        // Both this and getInstalledLanguages read from BlobManager, which also backs the language
        // check below.
        return blobManager.ocrBlobsDirectory
    }

    @Throws(IOException::class)
    override fun getInstalledLanguages(): Set<Language> {
        return blobManager.allLanguagesWithAvailableOcrBlobs
    }

    /**
     * Each call creates a new PENDING document whose name is its random UUID plus .pdf, so
     * separate PDF runs get distinct ids.
     */
    private fun createDocument(): Document {
        return Document().apply {
            this.id = UUID.randomUUID().toString()
            this.name = "$id.pdf"
            this.ocrStatus = OcrStatus.PENDING
        }
    }

    @Throws(IOException::class)
    private fun checkLanguagesInstalled(languages: Set<Language>) {
        // Set difference of requested minus installed. For example, requested {A, B} with
        // installed {A} leaves {B}, which triggers the exception.
        val notInstalled = languages.minus(getInstalledLanguages())
        if (notInstalled.isNotEmpty()) {
            // The message starts with the missing set's toString. The exception is unchecked, so
            // it is not covered by the declared IOException.
            throw LanguageNotInstalledException("$notInstalled Provided set of languages was not presented on device")
        }
    }


}
