// Stand-in for MoEngage's in-app track action type (com.moengage:moe-android-sdk, which no registry
// serves): the tree's copy of the track action names only the type, none of its values.
package com.moengage.inapp.model.enums;

public enum TrackType {
}
