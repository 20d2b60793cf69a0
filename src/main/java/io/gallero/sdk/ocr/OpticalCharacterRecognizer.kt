/*
 * Contract for OCR over images given either as file Uris or as stored pages, with optional PDF
 * output at a chosen page size. Every call takes the set of languages to recognize, and every
 * method may throw IOException.
 */
package io.gallero.sdk.ocr

import android.net.Uri

import io.gallero.sdk.persistence.Page
import io.gallero.sdk.process.PDFPageSize

import java.io.File
import java.io.IOException

import net.syvodor.snap.entity.Language
import net.syvodor.snap.process.OcrResult

interface OpticalCharacterRecognizer {

    /**
     * The data path and installed languages let callers check a language before asking for
     * recognition.
     */
    @Throws(IOException::class)
    fun getLanguageDataPath(): File

    @Throws(IOException::class)
    fun getInstalledLanguages(): Set<Language>

    @Throws(IOException::class)
    fun recognizeTextFromUris(imageFileUris: List<Uri>, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextFromPages(pages: List<Page>, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextWithPdfFromPages(pages: List<Page>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

}
