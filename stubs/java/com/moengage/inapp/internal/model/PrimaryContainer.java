// Stand-in for MoEngage's native in-app container (com.moengage:moe-android-sdk, which no registry
// serves), which the project's native payload model carries.
package com.moengage.inapp.internal.model;

public class PrimaryContainer {
}
