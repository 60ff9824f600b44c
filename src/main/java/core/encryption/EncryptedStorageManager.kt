/*
 * Resolves an encrypted-storage handler once, while the object initializes, and keeps it in one
 * shared field. getSharedPreferences forwards to that handler and returns null when loading
 * failed; isHandlerAvailable lets callers check for that case first.
 */
package core.encryption

import com.moengage.core.internal.logger.Logger
import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler

internal object EncryptedStorageManager {

    private var handler: EncryptedStorageHandler? = null

    init {
        loadHandler()
    }

    // The encrypted storage module is optional and is loaded reflectively when present.
    private fun loadHandler() {
        try {
            val clazz: Class<*> =
                Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl")
            // A missing class, a failed instantiation or a failed cast lands in the catch block,
            // leaves handler null and only logs at level 3.
            handler = clazz.newInstance() as EncryptedStorageHandler
        } catch (throwable: Throwable) {
            Logger.print(3, message = HandlerMissingMessage)
        }
    }

    fun getSharedPreferences(context: Context, instanceMeta: InstanceMeta): SharedPreferences? {
        return handler?.getEncryptedSharedPreference(
            context,
            instanceMeta
        )
    }

    fun isHandlerAvailable(): Boolean = handler != null

    private object HandlerMissingMessage : () -> String {
        override fun invoke(): String =
            "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found."
    }
}
