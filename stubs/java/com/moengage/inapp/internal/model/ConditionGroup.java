// Stand-in for MoEngage's in-app trigger (com.moengage:moe-android-sdk, which no registry serves):
// its trigger conditions, which the project's TriggerJson (app/trigger) writes as JSON.
package com.moengage.inapp.internal.model;

import java.util.List;

public interface ConditionGroup {
    List<TriggerCondition> conditions();
}
