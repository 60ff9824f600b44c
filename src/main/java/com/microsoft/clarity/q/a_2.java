package com.microsoft.clarity.q;

import unsigned.UnsignedByte;
import unsigned.UnsignedInt;

// Utility for reading integer values from byte arrays
public abstract class a_2 {

    /**
     * Reads a 32-bit integer from a byte array starting at the specified offset.
     * The bytes are assumed to be in big-endian order.
     *
     * @param data The byte array containing the integer data.
     * @param offset The starting position in the byte array.
     * @return The 32-bit integer value.
     */
    public static int a(byte[] data, int offset) {
        // Convert each byte to an unsigned value (0-255)
        int byte1 = UnsignedByte.of(data[offset]) & 0xFF;
        // Needs data[offset] through data[offset + 3]; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        int byte2 = UnsignedByte.of(data[offset + 1]) & 0xFF;
        int byte3 = UnsignedByte.of(data[offset + 2]) & 0xFF;
        int byte4 = UnsignedByte.of(data[offset + 3]) & 0xFF;

        // Most significant byte, shifted left by 24 bits
        int part1 = UnsignedInt.of(UnsignedInt.of(UnsignedInt.of(byte1) << 24));

        // Next byte, shifted left by 16 bits and added to 'part1'
        int part2 = UnsignedInt.of(UnsignedInt.of(UnsignedInt.of(byte2) << 16) + part1);

        // Next byte, shifted left by 8 bits and added to 'part2'
        int part3 = UnsignedInt.of(UnsignedInt.of(UnsignedInt.of(byte3) << 8) + part2);

        // Least significant byte, added to 'part3'
        int result = UnsignedInt.of(UnsignedInt.of(UnsignedInt.of(byte4)) + part3);

        // Example: hex bytes 12 34 56 78 give 0x12345678; a first byte of 0x80 or more gives a
        // negative int.
        return result;
    }
}
