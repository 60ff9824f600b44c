/*
 * Decrypts a chapter delivered as base64url text, using AES-256 in CBC mode with a key given as
 * hex. The decoded bytes hold a 16-byte IV followed by the ciphertext. The result is the plaintext
 * read as UTF-8, or null on any failure, with the cause sent to Crashlytics.
 */
package app.util

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.utils.ChapterDecryptionFailedException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ChapterDecryptor {

    private fun hexToBytes(hex: String): ByteArray {
        // Each pair of hex digits becomes one byte, so 64 digits give the 32 bytes checked below,
        // and a non-hex digit throws NumberFormatException.
        require(hex.length % 2 == 0) { "Hex string must have even length" }
        return ByteArray(hex.length / 2) { i ->
            hex.substring(2 * i, 2 * i + 2).toInt(16).toByte()
        }
    }

    fun decryptChapter(
        secretKeyHex: String, base64Url: String): String? {
        val crashlytics = FirebaseCrashlytics.getInstance()
        try {
            val keyBytes = hexToBytes(secretKeyHex)
            require(keyBytes.size == 32) { "Key must be 32 bytes for AES-256" }

            // 1) Decode base64url
            val decoded = Base64.decode(base64Url, Base64.URL_SAFE)

            // 2) First 16 bytes = IV, rest = ciphertext
            val iv = decoded.copyOfRange(0, 16)
            // Input that decodes to fewer than 16 bytes makes copyOfRange throw, which ends in the
            // null return.
            val ciphertext = decoded.copyOfRange(16, decoded.size)

            // 3) AES-256-CBC with PKCS5/PKCS7 padding
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val ivSpec = IvParameterSpec(iv)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            val plain = cipher.doFinal(ciphertext)
            return String(plain, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions, including a wrong key or padding that fails its check in doFinal, are
            // wrapped in ChapterDecryptionFailedException, which carries only the message.
            crashlytics.recordException(ChapterDecryptionFailedException(e.message))
        } catch (e: Throwable) {
            e.printStackTrace()
            // Throwables that are not Exceptions are recorded as they are, not wrapped.
            crashlytics.recordException(e)
        }
        return null
    }
}
