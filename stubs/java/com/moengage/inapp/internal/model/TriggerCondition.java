// Stand-in for MoEngage's in-app trigger condition (com.moengage:moe-android-sdk, which no registry
// serves): the event that triggers a campaign and its attribute filter, which the project's
// TriggerJson (app/trigger) writes as JSON.
package com.moengage.inapp.internal.model;

import org.json.JSONObject;

public interface TriggerCondition {
    String actionName();

    JSONObject attributes();
}
