/*
 * Holds the reader's display settings with their defaults, builds them from JSON and writes them
 * back under the same keys, so feeding a toJson result to the JSON constructor rebuilds the same
 * settings. setAllowedDirection keeps direction inside what the allowed setting permits.
 */
package com.prinelix.novel.app.gallelio;

import org.json.JSONObject;

/**
 * The reader's display settings: night mode, font size (0 to 4), theme colour and the reading
 * direction. ConfigStore keeps it as JSON.
 */
public class Config {

    public enum Direction {
        VERTICAL, HORIZONTAL
    }

    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private boolean nightMode;
    private int fontSize = 2;
    /**
     * Written as a hex literal with the top bit set, this is a negative int in Java; put and
     * optInt carry it through JSON unchanged.
     */
    private int themeColor = 0xff6249db;
    private Direction direction = Direction.VERTICAL;
    private AllowedDirection allowedDirection = AllowedDirection.VERTICAL_AND_HORIZONTAL;

    public Config() {
    }

    public Config(JSONObject json) {
        // A missing key keeps the field's default; a missing is_night_mode reads as false.
        nightMode = json.optBoolean("is_night_mode");
        fontSize = json.optInt("font_size", fontSize);
        themeColor = json.optInt("theme_color", themeColor);
        // valueOf throws IllegalArgumentException when the stored name is not one of the
        // constants, for example a misspelled direction.
        direction = Direction.valueOf(json.optString("direction", direction.name()));
        allowedDirection = AllowedDirection.valueOf(json.optString("allowed_direction", allowedDirection.name()));
    }

    /**
     * The enums are stored by name, which is exactly what the JSON constructor's valueOf calls
     * read back.
     */
    public JSONObject toJson() throws org.json.JSONException {
        return new JSONObject().put("is_night_mode", nightMode).put("font_size", fontSize)
                .put("theme_color", themeColor).put("direction", direction.name())
                .put("allowed_direction", allowedDirection.name());
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    /**
     * A direction that the allowed ones exclude is replaced by the one they allow.
     */
    public void setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        // If direction is HORIZONTAL and ONLY_VERTICAL is set, direction becomes VERTICAL;
        // VERTICAL_AND_HORIZONTAL leaves direction as it was.
        if (allowedDirection == AllowedDirection.ONLY_VERTICAL) direction = Direction.VERTICAL;
        if (allowedDirection == AllowedDirection.ONLY_HORIZONTAL) direction = Direction.HORIZONTAL;
    }
}
