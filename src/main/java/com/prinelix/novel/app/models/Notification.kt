/*
 * Holds one notification's fields as non-null strings; as a data class it gets value equality and
 * copy from these properties.
 */
package com.prinelix.novel.app.models

data class Notification(
    val action: String,
    val big_image_url: String,
    val entity_id: String,
    val entity_type: String,
    val message: String,
    val notification_id: String,
    val small_image_url: String,
    val type: String,
    val heading: String,
    val subheading: String,
    val library_filter_tag: String,
    val chapter_id: String,
    val title:String
)
