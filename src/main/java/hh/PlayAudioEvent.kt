package hh

/**
 * A request to play an audio, as PlayAudioSimulator keeps it.
 */
class PlayAudioEvent
