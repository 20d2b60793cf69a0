/*
 * Resolves the page directory from a base path saved in the app's default shared preferences.
 * Pages are placed in a snapping_pages folder beneath that path.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager

import java.io.File
import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.util.FileUtils

class CustomPageStorage @Inject constructor(val application: Application,
                                            val pageStorageSettings: PageStorageSettings) : PageStorageBase(pageStorageSettings) {

    private val sdkImagesFolderName = "snapping_pages"

    @Throws(IOException::class)
    override fun getPagesDirectory(): File {
        // A missing preference yields an empty string, which then goes through the same check as
        // any other path.
        val filesPath = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
        // When ensureDirExists rejects the path, an IOException is thrown rather than falling back
        // to another location.
        if (FileUtils.ensureDirExists(filesPath)) {
            return FileUtils.getFilesDirOrShowError(filesPath, sdkImagesFolderName)
        } else {
            throw IOException("Custom SDK files path path cannot be empty.")
        }
    }
}
