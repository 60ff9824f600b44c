/*
 * Extends a Template built from an existing one and adds timer properties, which toString prints
 * after the base text.
 */
package app.ads.template

class TimedTemplate(
    template: Template,
    val timerProperties: WalletApi,
) : Template(template) {

    override fun toString(): String {
        return "Template(" +
                "template=${super.toString()}" +
                "timerProperties=$timerProperties" +
                ")"
    }
}
