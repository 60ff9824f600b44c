// Stand-in for MoEngage's in-app action type (com.moengage:moe-android-sdk, which no registry
// serves): the tree's copies of the in-app action models name only the type, none of its values.
package com.moengage.inapp.model.enums;

public enum ActionType {
}
