/*
 * Immutable holder that pairs a title and action id with a JSON action payload; toString renders
 * JSON-like text with title and actionId quoted but not escaped.
 */
package app.model;

import org.json.JSONObject;

public class ActionItem {

    public final String title;
    public final String actionId;
    /**
     * The reference is final, but the JSONObject itself can still be changed by anyone holding it.
     */
    public final JSONObject action;

    public ActionItem(String title, String actionId, JSONObject actionInfo) {
        this.title = title;
        this.actionId = actionId;
        this.action = actionInfo;
    }

    @Override
    public String toString() {
        // A trailing comma comes before the closing brace, so the text is not strict JSON; a null
        // action prints as the word null.
        return "{\n" +
                "\"" + "title" + "\": " + "\"" + title +  "\" ,\n" +
                " \"" + "actionId" + "\": " + "\"" + actionId + "\" ," +
                "\n \"" + "action" + "\": " + action +  "," +
                "\n}";
    }

}
