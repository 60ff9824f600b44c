package com.prinelix.novel.app.models;

import java.util.List;
import java.util.Map;

import serialization.JsonFieldName;

/**
 * Server reply listing one pre-signed upload target per file.
 */
public class PreSignedUrlResult {
    @JsonFieldName(value = "message")
    private String message;

    @JsonFieldName(value = "result")
    private List<PreSignedUrlResponseModel> result;

    @JsonFieldName(value = "status")
    private int status;

    /**
     * Inner, not static, so each instance is bound to an enclosing result.
     */
    public class PreSignedUrlResponseModel {
        @JsonFieldName(value = "s3_unique_key")
        private String s3UniqueKey;

        /**
         * Form fields that go with the upload to the given url.
         */
        @JsonFieldName(value = "fields")
        private Map<String, String> fields;

        @JsonFieldName(value = "url")
        private String url;

        /**
         * Tells whether this target is for an image rather than another file.
         */
        @JsonFieldName(value = "is_image")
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
