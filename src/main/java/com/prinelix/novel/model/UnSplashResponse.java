package com.prinelix.novel.model;

import java.util.List;

import sd.c_2;

/**
 * Page of results read from JSON with total, total_pages and urls.
 */
public class UnSplashResponse {

    @c_2("total")
    private int total;

    @c_2("total_pages")
    private int totalPages;

    @c_2("urls")
    private List<SplashUrl> urls;

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Null when the urls key is absent.
     */
    public List<SplashUrl> getUrls() {
        return urls;
    }
}
