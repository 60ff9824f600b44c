// Stand-in for MoEngage's push message listener (com.moengage:moe-android-sdk, which no registry
// serves): the stand-in push helper hands it no push, so it has nothing to override.
package com.moengage.pushbase.push;

public class PushMessageListener {
}
