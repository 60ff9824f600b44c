// Stand-in for MoEngage's in-app enum UserInputType (com.moengage:moe-android-sdk, which no
// registry serves): the kind of input widget a user-input action reads. The project's in-app action
// models (actions/, app/actions/) only carry it.
package com.moengage.inapp.model.enums;

/**
 * No constants, unlike MoEngage's.
 */
public enum UserInputType {
}
