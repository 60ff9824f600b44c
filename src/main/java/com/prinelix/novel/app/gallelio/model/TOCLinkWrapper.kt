/*
 * Builds a tree of table-of-contents entries for the list adapter; adding the first child turns an
 * entry into a group.
 */
package com.prinelix.novel.app.gallelio.model

import adapter.BaseListAdapter
import epub.TocLink

/**
 * A table-of-contents entry at its depth (indentation), with the entries under it; an entry with
 * children starts collapsed.
 */
class TOCLinkWrapper(val tocLink: TocLink, val indentation: Int) : BaseListAdapter.Entry {
    override val children = ArrayList<TOCLinkWrapper>()
    override var isGroup = false

    fun addChild(child: TOCLinkWrapper) {
        children.add(child)
        isGroup = true
    }
}
