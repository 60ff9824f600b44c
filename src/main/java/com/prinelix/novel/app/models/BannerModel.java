/*
 * Carries one banner's id, image URL, title, color, click target and contest id as parsed by Gson,
 * and adds these to whatever Data supplies. Fields are exposed only through getters.
 */
package com.prinelix.novel.app.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BannerModel extends Data implements Serializable {
    @SerializedName(value = "banner_id")
    private String bannerId;
    @SerializedName(value = "banner_image_url")
    private String bannerImageUrl;
    @SerializedName(value = "banner_title")
    private String bannerTitle;
    /**
     * The JSON key on_click_url is stored under the name deepLink and read back through
     * getDeepLink.
     */
    @SerializedName(value = "on_click_url")
    private String deepLink;
    /**
     * Kept as the raw string from banner_hex_color; no parsing into a color value happens here.
     */
    @SerializedName(value = "banner_hex_color")
    private String bannerColor;
    @SerializedName(value = "contest_id")
    private String contestId;

    public String getBannerColor() {
        return bannerColor;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public String getContestId() {
        return contestId;
    }

    public String getDeepLink() {
        return deepLink;
    }
}
