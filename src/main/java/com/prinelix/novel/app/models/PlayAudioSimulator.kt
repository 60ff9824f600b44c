/*
 * Holds a nullable PlayAudioEvent and AudioSource that callers can read and replace through
 * explicit getters and setters; as a data class, equality and copy use both values.
 */
package com.prinelix.novel.app.models

import g6.AudioSource
import hh.PlayAudioEvent

data class PlayAudioSimulator(
    private var playAudioEvent: PlayAudioEvent?,
    private var audioSource: AudioSource?
) {

    fun getPlayAudioEvent(): PlayAudioEvent? = playAudioEvent

    fun getAudioSource(): AudioSource? = audioSource

    fun setPlayAudioEvent(type: PlayAudioEvent?) {
        this.playAudioEvent = type
    }

    fun setAudioSource(source: AudioSource?) {
        this.audioSource = source
    }
}
