package app.core

import android.content.Context
import java.security.SecureRandom
import model.SdkInstance

class EncryptionKeyProvider {

    /**
     * Produces 32 code points, each from 48 up to 122 inclusive, mixing digits, letters and some
     * punctuation.
     */
    private fun generateRandomString(): String {
        val secureRandom = SecureRandom()
        val source: ArrayList<Int> = ArrayList(32)
        for (i in 0 until 32) {
            // code points in the range [48, 123)
            source.add(48 + secureRandom.nextInt(123 - 48))
        }

        val stringBuffer = StringBuffer(32)
        for (char in source) {
            stringBuffer.appendCodePoint(char)
        }
        return stringBuffer.toString()
    }

    /**
     * Returns the stored salt.
     * In case no salt is stored yet, generates a new random salt and stores it.
     */
    fun getEncryptionKey(context: Context, sdkInstance: SdkInstance): String {
        val storage = StorageManager.getEncryptedStorage(context, sdkInstance)

        val salt = storage.getString("data_encryption", null)
        // A blank stored value counts as missing and is replaced with a fresh salt.
        if (salt.isNullOrBlank()) {
            val generatedSalt = generateRandomString()
            // Persisted before returning so later calls get the same salt.
            storage.putString("data_encryption", generatedSalt)
            return generatedSalt
        }

        return salt
    }
}
