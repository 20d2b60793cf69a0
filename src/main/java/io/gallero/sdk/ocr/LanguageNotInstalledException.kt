/*
 * Unchecked error raised when requested OCR languages lack installed data.
 */
package io.gallero.sdk.ocr

class LanguageNotInstalledException(msg: String) : IllegalArgumentException(msg)
