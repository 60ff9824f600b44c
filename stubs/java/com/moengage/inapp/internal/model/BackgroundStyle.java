// Stand-in for MoEngage's in-app background style (com.moengage:moe-android-sdk, which no registry
// serves), which the project's rating icon style carries.
package com.moengage.inapp.internal.model;

public class BackgroundStyle {
}
