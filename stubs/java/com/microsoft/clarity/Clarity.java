// Stand-in for Microsoft Clarity's public API (com.microsoft.clarity:clarity, which no registry
// serves): it records no session and sends nothing. The Clarity internals that the tree holds
// (com.microsoft.clarity.a, .e, .g, .q) are the project's own files and sit beside it.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {
    public static Boolean initialize(Context context, ClarityConfig config) {
        // Always false; Clarity returns true once initialized.
        return false;
    }

    public static Boolean setCustomTag(String key, String value) {
        return false;
    }
}
