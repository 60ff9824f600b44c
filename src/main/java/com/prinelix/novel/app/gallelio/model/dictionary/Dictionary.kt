/*
 * Holds a Jackson-bound response with a status code, a URL and a list of result entries, and
 * prints all three in toString.
 */
package com.prinelix.novel.app.gallelio.model.dictionary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class Dictionary {

    /**
     * status stays 0 when the JSON omits it.
     */
    @JsonProperty
    var status: Int = 0

    @JsonProperty
    var url: String? = null

    @JsonProperty
    var results: List<DictionaryResults>? = null

    override fun toString(): String {
        return "Dictionary{" +
                "status=" + status +
                ", url='" + url + '\''.toString() +
                ", results=" + results +
                '}'.toString()
    }
}
