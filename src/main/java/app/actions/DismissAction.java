/*
 * Action with no data of its own beyond the type given to the Action constructor; toString shows
 * only that type.
 */
package app.actions;

import actions.Action;

import com.moengage.inapp.model.enums.ActionType;

public class DismissAction extends Action {
    public DismissAction(ActionType actionType) {
        super(actionType);
    }

    @Override
    public String toString() {
        return "DismissAction{" +
                "actionType=" + actionType +
                '}';
    }
}
