/*
 * Lists selectable topics, each with an image URL, a name, an id and a fixed flag. The outer class
 * only wraps the list under the "topics" JSON key. Topic is a static nested class, so it can be
 * created without an outer instance.
 */
package com.prinelix.novel.app.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TopicChooserModel {

    @SerializedName(value = "topics")
    List<TopicChooserModel.Topic> topics;

    public static class Topic {
        @SerializedName(value = "image_url")
        String imageUrl;

        @SerializedName(value = "topic_name")
        String name;

        @SerializedName(value = "topic_id")
        String topicId;

        /**
         * The three-argument constructor never sets fixed, so topics built in code start as false
         * and only parsed JSON can mark one fixed.
         */
        @SerializedName(value = "fixed")
        boolean fixed;

        public Topic(String imageUrl, String name, String topicId) {
            this.imageUrl = imageUrl;
            this.name = name;
            this.topicId = topicId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getTopicId() {
            return topicId;
        }

        public boolean isFixed() {
            return fixed;
        }
    }

    public TopicChooserModel(List<TopicChooserModel.Topic> topics) {
        this.topics = topics;
    }

    public List<TopicChooserModel.Topic> getTopics() {
        return topics;
    }
}
