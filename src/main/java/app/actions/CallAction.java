/*
 * Action that stores a final phone number after handing its action type to the Action constructor;
 * toString prints only the number, not the type.
 */
package app.actions;

import actions.Action;

import com.moengage.inapp.model.enums.ActionType;

public class CallAction extends Action {
    public final String phoneNumber;

    public CallAction(ActionType actionType, String phoneNumber) {
        super(actionType);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "CallAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
