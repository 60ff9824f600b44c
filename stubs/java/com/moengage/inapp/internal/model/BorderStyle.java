// Stand-in for MoEngage's in-app border style (com.moengage:moe-android-sdk, which no registry
// serves), which the project's rating styles carry.
package com.moengage.inapp.internal.model;

public class BorderStyle {
}
