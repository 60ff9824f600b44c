/*
 * Confirming the blocked-content sheet triggers a back press on the host activity of the given
 * book detail fragment.
 */
package com.prinelix.novel.app.mobile.ui

import app.explore.billboard.BlockedContentSheet

class BackPressListener (private val fragment: BookDetailFragment) : BlockedContentSheet.DismissListener {
    override fun onConfirm() {
        fragment.hostActivity.onBackPressed()
    }
}
