package com.prinelix.novel.app.gallelio.model.dictionary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One usage example of a sense; unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Example
