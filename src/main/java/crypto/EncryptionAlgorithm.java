/*
 * Names two algorithms: AES with a 256-bit key in GCM mode, and RSA.
 */
package crypto;

public enum EncryptionAlgorithm {
    AES_256_GCM, RSA
}
