// Stand-in for MoEngage's in-app type enum (com.moengage:moe-android-sdk, which no registry
// serves): the kind of an in-app campaign, which the project's payload models carry.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum CampaignType {
}
