// Stand-in for Readium's r2-shared Publication, as the reader's table of contents names it
// (epub.Publication; no registry serves r2-shared): the book's nested and flat tables of contents.
package epub

import java.io.Serializable

class Publication : Serializable {
    var tableOfContents: List<TocLink>? = null
    var flatTableOfContents: List<TocLink>? = null
}
