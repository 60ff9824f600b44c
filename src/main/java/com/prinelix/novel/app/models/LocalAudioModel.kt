/*
 * Holds one local audio item and its recording and upload settings in mutable fields, Serializable
 * so it can be passed whole. The no-argument constructor leaves every field at null, false or zero
 * for callers to assign.
 */
package com.prinelix.novel.app.models

import java.io.Serializable

class LocalAudioModel() : Serializable {
    var data: String? = null
    var title: String? = null
    var album: String? = null
    var artist: String? = null
    var duration: String? = null
    var isUploaded: Boolean = false
    var size: Long = 0
    var isCreated: Boolean = false
    var description: String? = null
    var tagModels: List<TagModel>? = null
    var contestId: String? = null
    var bgMusic: String? = null
    var volumeLevel: Float = 0f
    var bgVolLevel: Float = 0f
    var effect: String? = null
    var deviceSampleRate: Int = 0
    var isHeadPhoneConnected: Boolean = false
    var bgmType: Int = 0
    var audioImage: String? = null
    var showId: String? = null
    var voiceSample: Int = 0

    /**
     * Sets only the eight basic track fields, with the created argument going to isCreated.
     * Description, tags, volume levels, background music and the other settings keep their
     * defaults.
     */
    constructor(
        data: String?,
        title: String?,
        album: String?,
        artist: String?,
        duration: String?,
        isUploaded: Boolean,
        size: Long,
        created: Boolean
    ) : this() {
        this.data = data
        this.title = title
        this.album = album
        this.artist = artist
        this.duration = duration
        this.isUploaded = isUploaded
        this.size = size
        isCreated = created
    }

}
