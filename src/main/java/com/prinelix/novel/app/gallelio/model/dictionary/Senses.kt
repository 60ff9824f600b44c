/*
 * Maps one sense entry from JSON into a definition array and a list of examples. The definition
 * field goes through the nested deserializer, which turns either a lone string or an array of
 * strings into a String array. Unknown keys are ignored.
 */
package com.prinelix.novel.app.gallelio.model.dictionary

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import java.io.IOException
import java.util.Arrays

@JsonIgnoreProperties(ignoreUnknown = true)
class Senses {

    /**
     * If the key is absent, definition stays null, because the custom deserializer only runs when
     * the key is present.
     */
    @JsonProperty
    @JsonDeserialize(using = DefinitionDeserializer::class)
    var definition: Array<String>? = null

    @JsonProperty
    var examples: List<Example>? = null

    override fun toString(): String {
        return "Senses{" +
                "definition=" + Arrays.toString(definition) +
                ", examples=" + examples +
                '}'.toString()
    }

    // Accepts either a single definition string or an array of them.
    open class DefinitionDeserializer : StdDeserializer<Array<String>> {

        /**
         * The no-argument constructor lets Jackson create the deserializer from the annotation's
         * class reference.
         */
        constructor() : super(Array<String>::class.java)

        protected constructor(vc: Class<*>) : super(vc) {}

        @Throws(IOException::class, JsonProcessingException::class)
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Array<String> {
            // Reads the whole value as a tree so that its shape can be checked before conversion.
            val node = p.codec.readTree<JsonNode>(p)
            val definitionArray = ArrayList<String>()
            var definitionText: String

            val codec = p.codec
            // For example, ["a","b"] yields two entries in order, while "a" yields a one-element
            // array.
            if (node.isArray) {
                val elements = node.iterator()
                while (elements.hasNext()) {
                    definitionText = codec.treeToValue(elements.next(), String::class.java)
                    definitionArray.add(definitionText)
                }
            } else {
                definitionText = codec.treeToValue(node, String::class.java)
                definitionArray.add(definitionText)
            }

            return definitionArray.toTypedArray()
        }
    }

}
