/*
 * Mutable holder of display size, texts, icon URL, rank and offset.
 */
package app.model2

class DisplayInfo {

    var height = 0

    var width = 0

    var iconUrl = ""

    var subtitle = ""

    var description = ""

    var label = ""

    var rank = 0

    var offset = 0

}
