// Stand-in for MoEngage's in-app campaign answer (com.moengage:moe-android-sdk, which no registry
// serves).
package com.moengage.core.internal.model

class InAppCampaign(val campaignId: String)
