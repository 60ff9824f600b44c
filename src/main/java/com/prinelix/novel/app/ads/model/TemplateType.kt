package com.prinelix.novel.app.ads.model

/**
 * The template an external ad is drawn with; no template is known yet, so Gson reads any value as
 * null.
 */
enum class TemplateType
