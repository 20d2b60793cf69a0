// Stand-in for the scanner SDK (io.gallero.sdk.persistence.PageFileStorage): the image files of stored pages.
package io.gallero.sdk.persistence

import android.net.Uri
import java.io.File
import java.io.IOException

class PageFileStorage(pageStorageProcessor: PageStorageProcessor, private val pageStorage: PageStorage) {

    @Throws(IOException::class)
    fun getImageURI(pageId: String, type: PageFileType): Uri =
            Uri.fromFile(File(File(pageStorage.pagesDirectory, pageId), type.fileName))

    enum class PageFileType(val fileName: String) {
        DOCUMENT("document.jpg"), ORIGINAL("original.jpg")
    }
}
