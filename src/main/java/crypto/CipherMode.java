/*
 * Selects the direction of a cipher operation: encrypt or decrypt.
 */
package crypto;

public enum CipherMode {
    ENCRYPT, DECRYPT
}
