package com.prinelix.novel.ads;

public final class R {

    private R() {
        // Prevent instantiation
    }
}
