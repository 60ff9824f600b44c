/*
 * Action carrying one final shareText string on top of the inherited action type; toString quotes
 * the text and leaves the type out.
 */
package app.actions;

import actions.Action;

import com.moengage.inapp.model.enums.ActionType;

public class ShareAction extends Action {
    public final String shareText;

    public ShareAction(ActionType actionType, String shareText) {
        super(actionType);
        this.shareText = shareText;
    }

    @Override
    public String toString() {
        return "ShareAction{" +
                "shareText='" + shareText + '\'' +
                '}';
    }
}
