// Stand-in for Microsoft Clarity's configuration (com.microsoft.clarity:clarity is served by no
// registry): the stand-in Clarity records nothing, so nothing here is kept.
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public class ClarityConfig {
    public ClarityConfig(String projectId) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
