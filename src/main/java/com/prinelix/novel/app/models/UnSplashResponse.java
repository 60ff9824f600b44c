/*
 * Maps a paged image search reply: total hit count, total page count and a list of SplashUrl
 * entries under "urls". All three are read through getters.
 */
package com.prinelix.novel.app.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UnSplashResponse {
    @SerializedName(value = "total")
    private int total;

    @SerializedName(value = "total_pages")
    private int totalPages;

    @SerializedName(value = "urls")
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
