/*
 * Action holding a message and the text to copy, both final and stored as passed after the type
 * goes to the Action constructor.
 */
package app.actions;

import actions.Action;

import com.moengage.inapp.model.enums.ActionType;

public class CopyAction extends Action {
    public final String message;
    public final String textToCopy;

    public CopyAction(ActionType actionType, String message, String textToCopy) {
        super(actionType);
        this.message = message;
        this.textToCopy = textToCopy;
    }

    @Override
    public String toString() {
        // Renders a brace-wrapped block with one field per line, including the inherited
        // actionType.
        return "{" +
                "\nmessage:" + message +
                "\n textToCopy:" + textToCopy +
                "\n actionType:" + actionType +
                "\n}";
    }
}
