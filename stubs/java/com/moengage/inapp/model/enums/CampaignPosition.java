// Stand-in for MoEngage's in-app position enum (com.moengage:moe-android-sdk, which no registry
// serves): where a nudge sits; the project's in-app models name ANY.
package com.moengage.inapp.model.enums;

public enum CampaignPosition {
    ANY
}
