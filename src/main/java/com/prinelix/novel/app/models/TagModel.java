/*
 * Represents a topic with an id, a name and a language, plus an optional list of child topics of
 * the same type, so topics can nest. The JSON topic_* keys map to fields named module*. The
 * no-argument constructor lets Gson or callers build an empty instance.
 */
package com.prinelix.novel.app.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TagModel implements Serializable {

    @SerializedName(value = "topic_name")
    private String moduleName;

    @SerializedName(value = "topic_id")
    private String moduleId;

    @SerializedName(value = "topic_language")
    private String language;

    /**
     * Left null when the JSON has no sub_topics, so callers must check for null before iterating.
     */
    @SerializedName(value = "sub_topics")
    private List<TagModel> subTopics;

    public String getLanguage() {
        return language;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public List<TagModel> getSubTopics() {
        return subTopics;
    }

    public TagModel(){
    }

    public TagModel(String moduleId, String moduleName, String language, List<TagModel> subTopics) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.language = language;
        this.subTopics = subTopics;
    }
}
