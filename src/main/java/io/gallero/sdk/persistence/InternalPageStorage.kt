/*
 * Resolves the page directory from the FileUtils app files folder named gallero-sdk, with no
 * preference lookup.
 */
package io.gallero.sdk.persistence

import android.app.Application

import java.io.File
import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.util.FileUtils

class InternalPageStorage @Inject constructor(val application: Application,
                                              val pageStorageSettings: PageStorageSettings) : PageStorageBase(pageStorageSettings) {

    private val sdkPagesFolderName = "snapping_pages"

    @Throws(IOException::class)
    override fun getPagesDirectory(): File {
        // Pages end up in gallero-sdk/snapping_pages, the same leaf folder name that
        // CustomPageStorage uses.
        val dir = FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk")
        // Both lookups go through FileUtils helpers, so failure handling for a missing folder
        // comes from them rather than from this class.
        return FileUtils.getFilesDirOrShowError(dir.path, sdkPagesFolderName)
    }
}
