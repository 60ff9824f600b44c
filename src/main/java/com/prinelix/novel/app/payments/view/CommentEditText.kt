/*
 * An AppCompatEditText that lets the soft keyboard commit rich content, such as images, straight
 * into the field. onCreateInputConnection advertises the accepted MIME types on the EditorInfo and
 * wraps the base connection with callback, so keyboard commits reach handleCommitContent. That
 * method requests read access where needed, checks the content's type against mimeTypes and hands
 * matches to the listener. The listener is read only when content arrives, so it can be set or
 * replaced at any time.
 */
package com.prinelix.novel.app.payments.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.BuildCompat
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class CommentEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    private var listener: KeyboardInputListener? = null
    private var mimeTypes = arrayOf<String>()
    /**
     * The Boolean from handleCommitContent tells the keyboard whether the commit was accepted.
     */
    val callback =
        InputConnectionCompat.OnCommitContentListener { inputContentInfo, i, bundle ->
            handleCommitContent(
                this@CommentEditText,
                inputContentInfo,
                i,
                bundle
            )
        }

    fun interface KeyboardInputListener {
        fun onContentReceived(inputContentInfo: InputContentInfoCompat?, flags: Int, extras: Bundle?)
    }

    init {
        setupMimeTypes()
    }

    private fun setupMimeTypes() {
        // Only these three image types are advertised and accepted; content of any other type is
        // not passed to the listener.
        mimeTypes = arrayOf(
            "image/png",
            "image/gif",
            "image/jpeg"
        )
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = super.onCreateInputConnection(outAttrs)!!
        EditorInfoCompat.setContentMimeTypes(
            outAttrs,
            mimeTypes
        )
        return InputConnectionCompat.createWrapper(
            ic,
            outAttrs,
            callback
        )
    }

    fun setKeyBoardInputCallbackListener(keyBoardInputCallbackListener: KeyboardInputListener?) {
        listener = keyBoardInputCallbackListener
    }

    companion object {
        private fun handleCommitContent(
            text: CommentEditText,
            inputContentInfo: InputContentInfoCompat,
            i: Int,
            bundle: Bundle?
        ): Boolean {
            // On NMR1 and later, when the flags carry InputConnectionCompat's read-URI grant bit,
            // permission is requested before the content is used; a failing request rejects the
            // commit.
            if (BuildCompat.isAtLeastNMR1() && ((i and 1) != 0)) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    return false
                }
            }
            // The listener is called once, for the first matching type; with no listener set, a
            // matching commit is still reported as accepted.
            for (s in text.mimeTypes) {
                if (inputContentInfo.description.hasMimeType(s)) {
                    text.listener?.onContentReceived(inputContentInfo, i, bundle)
                    return true
                }
            }
            return false
        }
    }
}
