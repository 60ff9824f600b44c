package com.prinelix.novel.model

import java.io.Serializable

/**
 * The "media_meta_data" object of an ad or a story; nothing reads its keys.
 */
class MediaMetaData : Serializable
