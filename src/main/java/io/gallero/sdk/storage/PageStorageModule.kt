/*
 * Dagger module that supplies the SDK's page storage objects as singletons. The storage
 * implementation is chosen once from a shared-preference flag. Storage settings come from a static
 * value that applySettings fills, or from the builder's defaults. The file storage is built on top
 * of the chosen page storage.
 */
package io.gallero.sdk.storage

import android.app.Application
import android.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import io.gallero.sdk.persistence.CustomPageStorage
import io.gallero.sdk.persistence.InternalPageStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.PageStorageSettings

import javax.inject.Singleton

@Module
class PageStorageModule(private val application: Application) {

    @Provides
    @Singleton
    fun providePageStorage(pageStorageSettings: PageStorageSettings): PageStorage {
        // Only the presence of the key is checked here; its value is not read.
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)

        // Use the custom storage if a custom SDK files path was stored
        return if (preferences.contains("CUSTOM_SDK_FILES_PATH"))
            CustomPageStorage(application, pageStorageSettings)
        else
            InternalPageStorage(application, pageStorageSettings)
    }

    @Provides
    @Singleton
    fun providePageStorageSettings(): PageStorageSettings {
        // Uses builder defaults when applySettings was never called. Because the binding is a
        // singleton, settings applied after the component first provides them are not picked up by
        // that component.
        return settings ?: PageStorageSettings.Builder().build()
    }

    @Provides
    @Singleton
    fun providePageFileStorage(pageStorageProcessor: PageStorageProcessor,
                               pageStorage: PageStorage): PageFileStorage {
        return PageFileStorage(pageStorageProcessor, pageStorage)
    }

    companion object {
        private var settings: PageStorageSettings? = null

        @JvmStatic
        fun applySettings(pageStorageSettings: PageStorageSettings) {
            settings = pageStorageSettings
        }
    }
}
