/*
 * Boolean helpers that accept null, in property, call and plain-function forms. isTrue and isFalse
 * are true only for that exact value, so null gives false for both, while orFalse and orTrue put
 * their named default in place of null.
 */
@file:JvmName("BooleanUtilsKt")

package app.util

inline val Boolean?.isTrue: Boolean
    get() = this == true

inline val Boolean?.isFalse: Boolean
    get() = this == false

inline val Boolean?.orFalse: Boolean
    get() = this ?: false

@Suppress("unused")
inline val Boolean?.orTrue: Boolean
    get() = this ?: true

// The same in the call form that most callers use: isTrue(), orFalse(), orTrue().
@JvmName("isTrueCall")
fun Boolean?.isTrue(): Boolean = this == true

/**
 * JvmName keeps these apart on the JVM, where the isTrue getter and the isTrue functions would
 * otherwise compile to the same signature.
 */
@JvmName("orFalseCall")
fun Boolean?.orFalse(): Boolean = this ?: false

@JvmName("orTrueCall")
fun Boolean?.orTrue(): Boolean = this ?: true

@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value == true

@JvmName("orFalseOf")
fun orFalse(value: Boolean?): Boolean = value ?: false
