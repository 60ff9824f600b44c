package g6

/**
 * Where a played audio comes from; PlayAudioSimulator keeps one beside its play event.
 */
class AudioSource
