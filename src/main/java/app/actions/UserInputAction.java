/*
 * Action tied to one input widget, identified by the int widgetId, together with a UserInputType
 * and a raw list of nested actions.
 */
package app.actions;

import actions.Action;

import java.util.List;

import com.moengage.inapp.model.enums.ActionType;
import com.moengage.inapp.model.enums.UserInputType;

public class UserInputAction extends Action {
    public final UserInputType userInputType;
    public final int widgetId;
    /**
     * Untyped and stored by reference; toString prints each element through that element's own
     * toString.
     */
    public final List actionList;

    public UserInputAction(ActionType actionType, UserInputType userInputType, int widgetId, List actionList) {
        super(actionType);
        this.userInputType = userInputType;
        this.widgetId = widgetId;
        this.actionList = actionList;
    }


    @Override
    public String toString() {
        return "UserInputAction{" +
                "userInputType=" + userInputType +
                ", widgetId=" + widgetId +
                ", actionList=" + actionList +
                '}';
    }
}
