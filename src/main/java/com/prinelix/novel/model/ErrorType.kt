package com.prinelix.novel.model

/**
 * Kinds of errors an [Error] can carry
 */
enum class ErrorType {
    /**
     * Entry names and order set name() and ordinal(), so renaming or reordering them changes both.
     */
    CONNECTION_ERROR,
    STORAGE_ERROR,
    UNKNOWN_ERROR,
    EMPTY_AUTH_TOKEN
}
