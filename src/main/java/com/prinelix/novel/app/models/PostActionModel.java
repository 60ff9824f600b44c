/*
 * Records one user action on an entity together with its source, ranking algorithm name and
 * module, in the field names Gson maps to JSON. The constructor fixes the entity, action and
 * context fields. Story id, creator uid, action details and status stay null until their setters
 * run. Gson omits null fields unless null serialization is switched on. The algorithm name and
 * module fields can be replaced after construction.
 */
package com.prinelix.novel.app.models;

import com.google.gson.annotations.SerializedName;

public class PostActionModel {
    @SerializedName(value = "story_id")
    private String storyId;

    @SerializedName(value = "entity_type")
    private String entityType;

    @SerializedName(value = "entity_id")
    private String entityId;

    @SerializedName(value = "action")
    private String action;

    /**
     * progress_action is a separate string from action, and both are supplied at construction.
     */
    @SerializedName(value = "progress_action")
    private String progressAction;

    @SerializedName(value = "action_details")
    private String actionDetails;

    @SerializedName(value = "source")
    private String source;

    @SerializedName(value = "creator_uid")
    private String creatorUid;

    @SerializedName(value = "algo_name")
    private String algoName;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "module_id")
    private String moduleId;

    @SerializedName(value = "module_name")
    private String moduleName;

    /**
     * In the parameter list entityId comes before entityType. storyId is not a parameter at all
     * and must be filled through setStoryId.
     */
    public PostActionModel(String entityId, String entityType, String action, String progressAction, String source, String algoName, String moduleId, String moduleName) {
        this.entityId = entityId;
        this.entityType = entityType;
        this.action = action;
        this.progressAction = progressAction;
        this.source = source;
        this.algoName = algoName;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    public void setActionDetails(String actionDetails) {
        this.actionDetails = actionDetails;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }

    public String getAlgoName() {
        return algoName;
    }

    public String getActionDetails() {
        return actionDetails;
    }

    public void setAlgoName(String algoName) {
        this.algoName = algoName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
