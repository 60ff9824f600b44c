// Stand-in for MoEngage's in-app widget style (com.moengage:moe-android-sdk, which no registry
// serves): the base that the project's custom rating style extends, built from another style.
package com.moengage.inapp.internal.model;

public class InAppStyle {
    public InAppStyle(InAppStyle style) {
    }
}
