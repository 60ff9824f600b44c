/*
 * Pairs a JSON condition attribute with a raw, untyped actionList; both references are stored
 * exactly as passed, with no copying or null checks.
 */
package app.actions;

import java.util.List;

import org.json.JSONObject;

public class Condition {
    public final JSONObject conditionAttribute;
    public final List actionList;

    public Condition(JSONObject conditionAttribute, List actionList) {
        this.conditionAttribute = conditionAttribute;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        // Each part prints through its own toString, so the JSONObject shows as its JSON text.
        return "Condition{" +
                "conditionAttribute=" + conditionAttribute +
                ", actionList=" + actionList +
                '}';
    }
}
