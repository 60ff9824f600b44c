/*
 * Holds one shared object between the host and the reader: the host sets args and registers a
 * dismiss listener, and the reader calls onReaderClosed, which forwards to that listener. dismiss
 * clears only args, and release swaps in a fresh object.
 */
package com.prinelix.novel.app.gallelio

import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity

/**
 * The reader's entry point for its host: it holds what the reader opens (the args the host built
 * last), and the host registers to hear when the reader closes and dismisses that state then.
 */
class GalleLio private constructor() {

    interface ReaderDismissListener {
        fun onGalleLioDismissed()
    }

    private var listener: ReaderDismissListener? = null

    /** The book and chapter the reader opens; set as the host builds them. */
    var args: FolioActivity.Factory.FolioActivityArgs? = null

    fun registerListener(listener: ReaderDismissListener?) {
        this.listener = listener
    }

    /** Called by the reader as it closes. */
    fun onReaderClosed() {
        // With no listener registered, closing does nothing.
        listener?.onGalleLioDismissed()
    }

    fun dismiss() {
        args = null
    }

    companion object {
        @JvmField
        var instance = GalleLio()

        fun getInstance(): GalleLio = instance

        /** Drops the listener and the state, as the host goes away. */
        fun release() {
            // The object is replaced rather than cleared, and @JvmField lets Java read instance
            // directly, so anyone still holding the old object keeps its args and listener.
            instance = GalleLio()
        }
    }
}
