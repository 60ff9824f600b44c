/*
 * Holds one search response split into stories, books, users and topics, each paired with an
 * integer position for its module. getTotalNumberOfResults sums whichever lists are present and
 * records the sum in a transient field. Setters let callers replace the story, book and user lists
 * and their positions after parsing.
 */
package com.prinelix.novel.app.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserSearchModel {
    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "stories")
    private List<SearchModel> stories;

    @SerializedName(value = "book_module_position")
    private int bookModulePosition;

    @SerializedName(value = "user_module_position")
    private int userModulePosition;

    @SerializedName(value = "show_module_position")
    private int showModulePosition;

    @SerializedName(value = "books")
    private List<SearchModel> books;

    @SerializedName(value = "users")
    private List<SearchModel> users;

    @SerializedName(value = "topics")
    private List<HierarchicalFeedModel> topics;

    @SerializedName(value = "topic_module_position")
    private int topicModulePosition;

    @SerializedName(value = "to_show_no_result_ui")
    private boolean showNoResultBanner;

    /**
     * transient keeps both Gson and Java serialization from reading or writing it. It holds the
     * last value computed by getTotalNumberOfResults.
     */
    private transient int totalNumberOfResults=0;

    public int getBookModulePosition() {
        return bookModulePosition;
    }

    public List<SearchModel> getBooks() {
        return books;
    }

    public String getMessage() {
        return message;
    }

    public int getShowModulePosition() {
        // A show position of 0, which is the value when the key is missing, reads as 1. The other
        // positions have no such default.
        return showModulePosition==0?1:showModulePosition;
    }

    public int getStatus() {
        return status;
    }

    public List<SearchModel> getStories() {
        return stories;
    }

    public int getTopicModulePosition() {
        return topicModulePosition;
    }

    public List<HierarchicalFeedModel> getTopics() {
        return topics;
    }

    /**
     * Recounts on every call, so it reflects lists swapped in by the setters, and null lists add
     * nothing. For example, 3 users, null stories, 2 books and 1 topic give 6.
     */
    public int getTotalNumberOfResults(){
        int num=0;
        if(users!=null) num+=users.size();
        if(stories!=null) num+=stories.size();
        if(books!=null) num+=books.size();
        if(topics!=null) num+=topics.size();

        totalNumberOfResults = num;
        return num;
    }

    public int getUserModulePosition() {
        return userModulePosition;
    }

    public List<SearchModel> getUsers() {
        return users;
    }

    public boolean isShowNoResultBanner() {
        return showNoResultBanner;
    }

    public void setBookModulePosition(int bookModulePosition) {
        this.bookModulePosition = bookModulePosition;
    }

    public void setBooks(List<SearchModel> books) {
        this.books = books;
    }

    public void setShowModulePosition(int showModulePosition) {
        this.showModulePosition = showModulePosition;
    }

    public void setStories(List<SearchModel> stories) {
        this.stories = stories;
    }

    public void setUserModulePosition(int userModulePosition) {
        this.userModulePosition = userModulePosition;
    }

    public void setUsers(List<SearchModel> users) {
        this.users = users;
    }
}
