/*
 * Holds an algorithm, a cipher mode, key bytes and text as private values.
 */
package crypto

class CipherRequest(
    private val algorithm: EncryptionAlgorithm,
    private val cryptographyType: CipherMode,
    private val key: ByteArray,
    private val text: String,
)
