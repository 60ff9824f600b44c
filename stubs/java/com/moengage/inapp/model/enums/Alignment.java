// Stand-in for MoEngage's in-app alignment enum (com.moengage:moe-android-sdk, which no registry
// serves), which the project's native payload model carries.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum Alignment {
}
