// Stand-in for MoEngage's in-app enum TrackType (com.moengage:moe-android-sdk, which no registry
// serves): what a track action tracks (an event or a user attribute). The project's in-app action
// models (actions/, app/actions/) only carry it.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum TrackType {
}
