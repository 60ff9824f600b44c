/*
 * Holds one page of users parsed from JSON with status, message and the next-page pointer.
 * getResult never returns null.
 */
package com.prinelix.novel.app.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PagenatedUserModelWrapper {

    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("result")
    private List<UserModel> userModels;

    @SerializedName("next_ptr")
    private int nextPtr;


    public int getNextPtr() {
        return nextPtr;
    }

    public List<UserModel> getResult() {
        // When no list was parsed, a new empty list is returned each time and is not stored, so
        // anything added to it is lost.
        return userModels == null ? new ArrayList<>() : userModels;
    }

    public void setNextPtr(int nextPtr) {
        this.nextPtr = nextPtr;
    }

    public int getStatus() {
        return status;
    }
}
