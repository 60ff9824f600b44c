// Stand-in for MoEngage's in-app meta of a push payload (com.moengage:moe-android-sdk, which no
// registry serves).
package com.moengage.core.internal.model

class InAppV2Meta(val campaignId: String)
