// Stand-in for MoEngage's rating widget type enum (com.moengage:moe-android-sdk, which no registry
// serves), which the project's custom rating style carries.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum RatingType {
}
