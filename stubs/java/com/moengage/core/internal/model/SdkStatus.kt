// Stand-in for MoEngage's SDK status (com.moengage:moe-android-sdk, which no registry serves):
// whether the SDK is enabled on this device.
package com.moengage.core.internal.model

class SdkStatus(val isSdkEnabled: Boolean)
