/*
 * Gson maps a paged JSON response into a total count, a page count and a list of SplashUrl
 * entries; the getters return the list as parsed, null when its key is absent.
 */
package com.prinelix.novel.model;

import com.prinelix.novel.app.models.SplashUrl;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UnSplashResponse {

    @SerializedName("total")
    private int total;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("urls")
    private List<SplashUrl> urls;

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<SplashUrl> getUrls() {
        return urls;
    }
}
