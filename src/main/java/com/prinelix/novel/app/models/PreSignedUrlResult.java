/*
 * Wraps a server reply that carries a status code, a message and a list of upload targets. Each
 * target gives a URL, a map of form fields, a unique key and an image flag. Only the result list
 * has a public getter.
 */
package com.prinelix.novel.app.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class PreSignedUrlResult {
    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "result")
    private List<PreSignedUrlResponseModel> result;

    @SerializedName(value = "status")
    private int status;

    /**
     * A non-static inner class, so building one by hand needs an enclosing PreSignedUrlResult
     * instance.
     */
    public class PreSignedUrlResponseModel {
        @SerializedName(value = "s3_unique_key")
        private String s3UniqueKey;

        /**
         * Extra name/value pairs delivered with the url, kept as plain strings.
         */
        @SerializedName(value = "fields")
        private Map<String, String> fields;

        @SerializedName(value = "url")
        private String url;

        @SerializedName(value = "is_image")
        private boolean isImage;

        public Map<String, String> getFields() {
            return fields;
        }

        public String getS3UniqueKey() {
            return s3UniqueKey;
        }

        public String getUrl() {
            return url;
        }

        public boolean isImage() {
            return isImage;
        }
    }

    public List<PreSignedUrlResponseModel> getResult() {
        return result;
    }
}
