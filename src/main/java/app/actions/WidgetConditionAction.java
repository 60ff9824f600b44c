/*
 * Action holding a widget id and a raw conditionList kept by reference, with its type passed to
 * the Action constructor.
 */
package app.actions;

import actions.Action;

import java.util.List;

import com.moengage.inapp.model.enums.ActionType;

public class WidgetConditionAction extends Action {
    public final List conditionList;
    public final int widgetId;

    public WidgetConditionAction(ActionType actionType, List conditionList, int widgetId) {
        super(actionType);
        this.conditionList = conditionList;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        // Multi-line rendering, one field per line; each list element prints through its own
        // toString.
        return "{" +
                "\nconditionList:" + conditionList +
                "\n widgetId:" + widgetId +
                "\n actionType:" + actionType +
                "\n}";
    }

}
