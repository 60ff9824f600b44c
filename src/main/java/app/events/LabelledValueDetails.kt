/*
 * Pairs a nullable label with an optional value and source, plus two display flags.
 */
package app.events

class LabelledValueDetails(var label: String?, var value: String? = null, var source:String?=null) {
    var isEnabled:Boolean = false
    var isVisible:Boolean = false

    /**
     * Leaves value null; isEnabled keeps its false default.
     */
    constructor(label: String?, isVisible: Boolean,  source: String?) : this(label, null, source) {
        this.isVisible = isVisible
    }
}
