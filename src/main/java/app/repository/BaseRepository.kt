package app.repository

/**
 * The common supertype of the repositories.
 */
abstract class BaseRepository
