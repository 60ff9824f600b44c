// Stand-in for Readium's r2-shared Link, as the reader's table of contents names it (epub.TocLink;
// no registry serves r2-shared): an entry's title, its target (href) and the entries under it.
package epub

import java.io.Serializable

class TocLink : Serializable {
    var title: String? = null
    var href: String? = null
    var children: List<TocLink> = emptyList()
}
