package com.microsoft.clarity.e;

import com.microsoft.clarity.m.d_2;

import java.io.IOException;

import unsigned.UnsignedByte;

public final class b_2 extends c_2 {
    public final d_2 a;

    public b_2(d_2 stream) {
        this.a = stream;
    }

    // Returns a single unsigned byte as an int
    @Override
    public final int a() throws IOException {
        // The mask keeps the result in 0..255 even if the byte is negative.
        return UnsignedByte.of(a.a()) & 0xFF; // Ensure it's an unsigned byte
    }

    /**
     * Always reports the full requested length, never a shorter count.
     */
    @Override
    public final int a(byte[] buffer, int offset, int length) throws IOException {
        a.a(buffer, offset, length, false);
        return length;
    }

    public final void a(long bytes) throws IOException {
        // Throws if the count does not fit in an int
        a.a(Math.toIntExact(bytes), false);
    }
}
