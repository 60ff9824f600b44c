package com.prinelix.novel.utils

/**
 * Reported to Crashlytics when a chapter text can't be decrypted.
 */
class ChapterDecryptionFailedException(message: String?) : Exception(message)
