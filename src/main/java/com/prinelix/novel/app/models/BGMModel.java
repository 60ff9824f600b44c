/*
 * Describes one background music track as Gson reads it from JSON, using the snake_case keys in
 * the annotations: URL, image, id, title and a disabled marker. It implements Serializable, so it
 * can be written with Java serialization.
 */
package com.prinelix.novel.app.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BGMModel implements Serializable {
    @SerializedName(value = "bgm_url")
    private String bgmUrl;

    @SerializedName(value = "image_url")
    private String imageUrl;

    @SerializedName(value = "bgm_id")
    private String bgmId;

    /**
     * The disabled marker is kept as raw text from is_disabled; nothing here turns it into a
     * boolean.
     */
    @SerializedName(value = "is_disabled")
    private String isDisabled;

    @SerializedName(value = "bgm_title")
    private String bgmTitle;

    public String getBgmId() {
        return bgmId;
    }

    public String getBgmTitle() {
        return bgmTitle;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsDisabled() {
        return isDisabled;
    }
}
