// Stand-in for MoEngage's event properties (com.moengage:moe-android-sdk, which no registry
// serves): the stand-in MoEAnalyticsHelper sends no event, so the attributes are not kept.
package com.moengage.core;

public class Properties {
    public Properties addAttribute(String name, Object value) {
        return this;
    }
}
