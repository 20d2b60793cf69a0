package io.gallero.sdk.persistence

/**
 * Image formats with their file extensions.
 */
enum class CameraImageFormat(val formatExtension: String) {
    /**
     * Extensions include the leading dot, so they append directly to a base name.
     */
    JPG(".jpg"), PNG(".png")
}
