// Stand-in for MoEngage's in-app campaign context (com.moengage:moe-android-sdk, which no registry
// serves), which the project's payload models carry.
package com.moengage.inapp.model;

public class CampaignContext {
}
