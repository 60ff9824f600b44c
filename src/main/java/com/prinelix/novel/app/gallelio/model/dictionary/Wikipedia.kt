/*
 * Plain holder for a word, its definition text and a link, each nullable, all printed by toString.
 */
package com.prinelix.novel.app.gallelio.model.dictionary

class Wikipedia {
    var word: String? = null
    var definition: String? = null
    var link: String? = null

    override fun toString(): String {
        return "Wikipedia{" +
                "word='$word'" +
                ", definition='$definition'" +
                ", link='$link'" +
                '}'
    }
}
