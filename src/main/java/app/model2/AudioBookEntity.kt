package app.model2

/**
 * A row of audio_book_table, which nothing writes through its adapter.
 */
class AudioBookEntity
