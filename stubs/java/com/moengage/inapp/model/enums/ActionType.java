// Stand-in for MoEngage's in-app enum ActionType (com.moengage:moe-android-sdk, which no registry
// serves): the kind of an in-app action. The project's in-app action models (actions/,
// app/actions/) only carry it.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum ActionType {
}
