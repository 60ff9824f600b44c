package com.prinelix.novel.app.gallelio.model.dictionary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One result of a dictionary look-up; unknown fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DictionaryResults
