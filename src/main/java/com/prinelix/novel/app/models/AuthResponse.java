/*
 * Holds a Gson-parsed reply whose "config" object becomes a map of string pairs and whose "result"
 * array becomes a list of AuthModel entries. Each part is read back through a plain getter.
 */
package com.prinelix.novel.app.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName(value = "config")
    private Map<String,String> authenticationInfo = null;

    @SerializedName(value = "result")
    private List<AuthModel> result;

    public AuthResponse(List<AuthModel> result) {
        this.result = result;
    }

    public Map<String, String> getAuthenticationInfo() {
        return authenticationInfo;
    }

    public List<AuthModel> getResult() {
        return result;
    }
}
