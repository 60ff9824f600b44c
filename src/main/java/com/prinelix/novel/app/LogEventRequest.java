/*
 * An EventQueue whose batched events are wrapped into a LogEventModel, with the queue key also
 * used as the event name.
 */
package com.prinelix.novel.app;

import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.network.model.LogEventModel;

import group.EventQueue;
import group.FlushPolicy;

import java.util.ArrayList;

public class LogEventRequest extends EventQueue {
    private String eventName;
    public LogEventRequest(String key, String feature, FlushPolicy flushPolicy, int priority) {
        super(key,feature,flushPolicy,priority);
        this.eventName = key;
    }

    @Override
    public LogEventModel buildLogEvent(ArrayList arrayList) {
        // If building the common fields or the model throws, the stack trace is printed and null
        // is returned, so callers receive null instead of an exception.
        try {
            return  new LogEventModel(CommonLib.buildCommonFields(), arrayList, eventName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
