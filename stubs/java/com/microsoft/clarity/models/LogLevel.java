// Stand-in for Microsoft Clarity's log levels (com.microsoft.clarity:clarity is served by no
// registry): the one level that the app sets.
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
