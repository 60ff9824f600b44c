/*
 * Keeps one SdkStorageProvider per instance id, created on first request and cached in a map
 * guarded by a lock on this object's class. Each provider pairs a new DatabaseAdapter with
 * key-value storage picked by the instance's encryption setting, plus a migration preference
 * factory built on the same adapter. Removing an entry, as MigrationHandler does after migrating,
 * makes the next getSdkStorage call build a fresh provider. The key-value storage wrappers
 * returned by the other getters are not cached.
 */
package app.core

import android.content.Context
import database.DatabaseAdapter
import core.encryption.EncryptedStorageManager
import helpers.CommonStorageHelper
import migration.MigrationPreferenceFactory
import model.SdkInstance
import preferences.SharedStorage
import preferences.SharedStorageImpl
import storage.SdkStorageProvider

internal object StorageManager {

    /**
     * Keyed by instance id, and read or written only inside blocks synchronized on this object's
     * class.
     */
    private val instances = LinkedHashMap<String, SdkStorageProvider>()
    private lateinit var commonStorageHelper: CommonStorageHelper

    fun removeSdkStorage(context: Context, sdkInstance: SdkInstance) {
        synchronized(this::class.java) {
            instances.remove(sdkInstance.instanceMeta.instanceId)
        }
    }

    fun getSdkStorage(context: Context, sdkInstance: SdkInstance): SdkStorageProvider {
        // looked up and created under the lock
        return synchronized(this::class.java) {
            // On a miss the provider is built and stored before the lock is released, so
            // concurrent callers asking for the same id all get the same instance.
            instances[sdkInstance.instanceMeta.instanceId] ?: createSdkStorage(context, sdkInstance)
                .apply {
                    instances[sdkInstance.instanceMeta.instanceId] = this
                }
        }
    }

    fun getEncryptedStorage(context: Context, sdkInstance: SdkInstance): SharedStorage {
        return SharedStorageImpl(
            EncryptedStorageManager.getSharedPreferences(
                context,
                sdkInstance.instanceMeta
            )
        )
    }

    fun getGlobalStorage(context: Context): SharedStorage =
        SharedStorageImpl(StorageUtils.getGlobalSharedPreference(context))

    fun getStorage(context: Context, sdkInstance: SdkInstance): SharedStorage {
        // Encrypted preferences when the instance's config enables encryption, otherwise the plain
        // per-instance preference file; a new wrapper is made on every call.
        return if (sdkInstance.initConfig.encryptionPolicy.encryptionConfig.isEnabled) {
            return getEncryptedStorage(context, sdkInstance)
        } else {
            createPreferenceStorage(context, sdkInstance)
        }
    }

    fun getCommonStorageHelper(): CommonStorageHelper {
        // Created on first use and reused afterwards.
        if (!::commonStorageHelper.isInitialized) {
            commonStorageHelper = CommonStorageHelper()
        }
        return commonStorageHelper
    }

    private fun createSdkStorage(context: Context, sdkInstance: SdkInstance): SdkStorageProvider {
        val dbAdapter = DatabaseAdapter(context, sdkInstance)
        val storage = getStorage(context, sdkInstance)
        return SdkStorageProvider(storage, dbAdapter,
            MigrationPreferenceFactory(context, dbAdapter, sdkInstance))
    }

    private fun createPreferenceStorage(context: Context, sdkInstance: SdkInstance): SharedStorage {
        return SharedStorageImpl(
            StorageUtils.getSharedPreference(context, StorageUtils.getSharedPreferenceName(sdkInstance.instanceMeta))
        )
    }
}
