/*
 * Action describing something to track: a TrackType, a value, a name and a raw attributes Map, all
 * final and stored as given. The map is kept by reference, so a caller that later changes it
 * changes what this action holds.
 */
package app.actions;

import actions.Action;

import java.util.Map;

import com.moengage.inapp.model.enums.ActionType;
import com.moengage.inapp.model.enums.TrackType;

public class TrackAction extends Action {
    public final TrackType trackType;
    public final String value;
    public final String name;
    public final Map attributes;

    public TrackAction(ActionType actionType, TrackType trackType, String value, String name, Map attributes) {
        super(actionType);
        this.trackType = trackType;
        this.value = value;
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        // value and name are quoted, attributes is rendered through Map.toString, and the action
        // type is left out.
        return "TrackAction{" +
                "trackType=" + trackType +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
