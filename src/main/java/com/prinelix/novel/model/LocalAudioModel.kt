/*
 * Holds one audio item's track details and recording settings in a mutable, Java-serializable
 * object, with every property starting at null, zero or false. The eight-argument constructor
 * fills only the basic track fields and the uploaded and created flags. The tag, image, effect and
 * background-music settings are left to be set later through their properties.
 */
package com.prinelix.novel.model

import java.io.Serializable

class LocalAudioModel : Serializable {
    var data: String? = null
    var title: String? = null
    var album: String? = null
    var artist: String? = null
    var duration: String? = null
    var showId: String? = null
    var contestId: String? = null
    var description: String? = null
    var tagModels: List<TagModel?>? = null
    var audioImage: String? = null
    var isUploaded = false
    var size: Long = 0
    var isCreated = false
    var isHeadPhoneConnected = false
    var volumeLevel = 0f
    var effect: String? = null
    var voiceSample = 0
    var deviceSampleRate = 0
    var bgMusic: String? = null
    var bgmType = 0
    var bgVolLevel = 0f

    constructor(
        data: String?,
        title: String?,
        album: String?,
        artist: String?,
        duration: String?,
        uploaded: Boolean,
        size: Long,
        created: Boolean
    ) {
        this.data = data
        this.title = title
        this.album = album
        this.artist = artist
        this.duration = duration
        isUploaded = uploaded
        this.size = size
        isCreated = created
    }

    /**
     * Leaves every property at its default value.
     */
    constructor()
}
