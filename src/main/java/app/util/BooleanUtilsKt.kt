package app.util

/**
 * Null counts as not true.
 */
inline val Boolean?.isTrue: Boolean
    get() = this == true

/**
 * Null counts as not false, so isTrue and isFalse can both be false.
 */
inline val Boolean?.isFalse: Boolean
    get() = this == false

inline val Boolean?.orFalse: Boolean
    get() = this ?: false

@Suppress("unused")
inline val Boolean?.orTrue: Boolean
    get() = this ?: true
