/*
 * defaultIfNull turns a null ChapterUnlockParams into one built with zero coins and empty fields.
 */
@file:JvmName("ChapterUnlockParamsKt")

package com.prinelix.novel.model

val ChapterUnlockParams?.defaultIfNull
    get() = this ?: ChapterUnlockParams.Builder(0).build()
