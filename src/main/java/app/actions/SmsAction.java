/*
 * Action holding a phone number and a message body, both final and stored as passed after the type
 * goes to the Action constructor.
 */
package app.actions;

import actions.Action;

import com.moengage.inapp.model.enums.ActionType;

public class SmsAction extends Action {
    public final String phoneNumber;
    public final String message;


    public SmsAction(ActionType actionType, String phoneNumber, String message) {
        super(actionType);
        this.phoneNumber = phoneNumber;
        this.message = message;
    }



    @Override
    public String toString() {
        // Quotes both strings; a null field prints as null inside the quotes, and the action type
        // is omitted.
        return "SmsAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
