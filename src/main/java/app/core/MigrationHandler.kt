package app.core

import android.content.Context
import app.inapp2.InAppManager
import com.moengage.core.internal.push.PushManager
import app.config.DatabaseManagerConfig
import coremodule.CoreModuleMigrator
import database.DatabaseAdapter
import datamodules.ModuleDataMigrator
import core.encryption.EncryptedStorageManager
import migration.DataMigrator
import model.SdkInstance
import modules.ModuleMigrator
import security.EncryptionConfig
import security.EncryptionPolicy

/**
 * Manages migration of database and modules.
 */
internal class MigrationHandler(private val context: Context, private val sdkInstance: SdkInstance) {

    private val tag = "Core_MigrationHandler"

    fun migrate() {
        // Database first, then preferences; the cached storage is dropped last so the next lookup
        // builds it against the encrypted stores.
        migrateDatabase()
        migrateSharedPreferences()
        // Runs even if either migration failed, since both catch their own errors.
        StorageManager.removeSdkStorage(context, sdkInstance)
    }

    /**
     * Creates a new unencrypted SdkInstance. Using
     * the new database manager config - create a adapter which connects to the unencrypted database.
     * Another adapter to the existing encrypted database
     * Migrate the datasets, move data and finally delete the unencrypted database file
     */
    private fun migrateDatabase() {
        try {
            sdkInstance.logger.log { "$tag migrateDatabase() : will migrate Database" }
            val databaseManagerConfig = DatabaseManagerConfig(sdkInstance.instanceMeta.instanceId)
            // Encryption is off here so this adapter opens the old plain database under the same
            // instance id.
            databaseManagerConfig.encryptionPolicy = EncryptionPolicy(EncryptionConfig(false))
            databaseManagerConfig.dataSyncConfig = sdkInstance.initConfig.dataSyncConfig
            // Shares instance meta and remote config with the live instance; only the database
            // config differs.
            val unencryptedSdkInstance = SdkInstance(
                sdkInstance.instanceMeta,
                databaseManagerConfig, sdkInstance.remoteConfig
            )
            val unencryptedDbAdapter = DatabaseAdapter(context, unencryptedSdkInstance)
            val encryptedDbAdapter = DatabaseAdapter(context, sdkInstance)
            // Every module copies its data while both adapters are open; the adapters are closed
            // only after all of them finish.
            migrateModules(
                context, unencryptedSdkInstance, sdkInstance,
                unencryptedDbAdapter, encryptedDbAdapter
            )

            // close the database so that database file can be deleted.
            unencryptedDbAdapter.close()
            // Both connections are closed before the delete so the file is not held open.
            encryptedDbAdapter.close()

            // delete the old database
            StorageUtils.deleteDatabase(context, StorageUtils.getDatabaseName(unencryptedSdkInstance.instanceMeta))
            sdkInstance.logger.log { "$tag migrateDatabase() : Database migration completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag migrateDatabase():" }
        }
    }

    /**
     * Copies every entry of the existing shared preference into the encrypted shared preference.
     * Steps for migration are:
     *
     * 1. get pref file name. Open the existing pref instance.
     * 2. Get the encrypted shared preference instance.
     * 3. get all preference of the existing instance.
     * 4. Iterate over preference and for various data type put data into the new instance.
     *      a. For String data type put the data in new instance
     *      b. For non-empty Set data type put in new instance
     *      c. For Int, Long, Float, Boolean data types put data in new instance
     * 5. Clear the preference of the old instance.
     */
    private fun migrateSharedPreferences() {
        try {
            sdkInstance.logger.log { "$tag migrateSharedPreference() : " }
            val migratingPrefName = StorageUtils.getSharedPreferenceName(sdkInstance.instanceMeta)
            val existingPref = StorageUtils
                .getSharedPreference(context, migratingPrefName)
            val newPref = EncryptedStorageManager
                .getSharedPreferences(context, sdkInstance.instanceMeta)
            // Without encrypted preferences nothing is copied and the old preferences are left
            // intact.
            if (newPref == null) {
                return
            }
            val newPrefEditor = newPref.edit()
            val allPreferences = existingPref.all
            for ((key, value) in allPreferences) {
                // Values of any other type are dropped silently.
                when (value) {
                    is String -> {
                        newPrefEditor.putString(key, value)
                    }
                    is Set<*> -> {
                        // Read again through getStringSet so the value is typed as a set of
                        // strings.
                        val stringName = existingPref.getStringSet(key, setOf())
                        // Empty sets are skipped, so such keys are absent in the new preferences.
                        if (stringName.isNullOrEmpty()) {
                            // this would happen when the set is empty
                            continue
                        }
                        newPrefEditor.putStringSet(key, stringName)
                    }
                    is Int -> {
                        newPrefEditor.putInt(key, value)
                    }
                    is Long -> {
                        newPrefEditor.putLong(key, value)
                    }
                    is Float -> {
                        newPrefEditor.putFloat(key, value)
                    }
                    is Boolean -> {
                        newPrefEditor.putBoolean(key, value)
                    }
                }
            }
            // The old preferences are cleared only after the new ones are committed, so a failure
            // before this point leaves the source data in place.
            if (!newPrefEditor.commit()) {
                return
            }
            // delete the old shared pref
            existingPref.edit().clear().commit()
            sdkInstance.logger.log { "$tag migrateSharedPreference() : Shared preference migration completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag migrateSharedPreference():" }
        }
    }

    private fun migrateModules(
        context: Context, unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance, unencryptedDbAdapter: DatabaseAdapter,
        encryptedDbAdapter: DatabaseAdapter
    ) {
        // Modules run in this fixed order, each given both instances and both adapters.
        DataMigrator(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        ).migrate()

        CoreModuleMigrator.onDatabaseMigration(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )

        InAppManager.migrateDatabase(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )

        ModuleMigrator.onDatabaseMigration(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )

        PushManager.h(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )

        ModuleDataMigrator.onDatabaseMigration(
            context, unencryptedSdkInstance, encryptedSdkInstance,
            unencryptedDbAdapter, encryptedDbAdapter
        )
    }
}
