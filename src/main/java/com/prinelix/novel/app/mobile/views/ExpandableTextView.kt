/*
 * A TextView that switches between a collapsed and a full state when tapped, animating maxLines
 * over 200 ms. setText keeps the first non-empty text as originalText, and updateText shows either
 * trimmedText or originalText depending on collapsed; setTrimLength rebuilds trimmedText from
 * originalText.
 */
package com.prinelix.novel.app.mobile.views

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.prinelix.novel.R

class ExpandableTextView : AppCompatTextView {
    private var trimmedText: CharSequence? = null
    var originalText: CharSequence? = null
        private set
    private var bufferType: BufferType? = null
    private var collapsed = true
    /**
     * Determines how many characters to show in collapsed mode (default is 200).
     */
    private var trimLength: Int = 0

    fun getTrimLength(): Int {
        return trimLength
    }

    /**
     * Reads originalText, so the trim only applies once text is set; the next setText puts the
     * full text back into trimmedText.
     */
    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        trimmedText = trimText(originalText)
        updateText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        trimLength = attr.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH)

        attr.recycle()
        setOnClickListener {
            toggleExpanded()
        }
    }


    interface OnCollapseListener


    fun setOnCollapseListener(onCollapseListener: OnCollapseListener?) {
    }

    private  fun animateMaxLines(
        tv: TextView,
        numLines: Int
    ) {
        val animation: ObjectAnimator =
            ObjectAnimator.ofInt(tv, "maxLines", numLines)
        animation.duration =
            200L
        animation.start()
    }

    private fun animateToFullLines(
        tv: TextView
    ) {
        val animation: ObjectAnimator = ObjectAnimator.ofInt(
            tv,
            "maxLines",
            tv.lineCount
        )
        animation.duration = 200
        animation.start()
    }

    private fun trimText(text: CharSequence?): CharSequence? {


        // Example: trimLength 200 and a 250-character originalText give its first 201 characters
        // followed by "..."; text of 200 characters or fewer is returned whole.
        return if (originalText != null && originalText!!.length > trimLength) {
            val s: CharSequence = SpannableStringBuilder(
                originalText,
                0,
                trimLength + 1
            ).append(ELLIPSIS)
            s
        } else {
            originalText
        }
    }


    private fun getDisplayableText(): CharSequence? {

        return if (collapsed) trimmedText else originalText
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // Only an empty originalText is replaced, so later calls keep showing the first text;
        // trimmedText is reset to the full text each time.
        if (TextUtils.isEmpty(originalText)) {
            originalText = text
        }
        trimmedText = originalText
        bufferType = type
        updateText()
    }

    private fun updateText() {
        // Calls super so the override above is not re-entered, which would reset trimmedText.
        super.setText(getDisplayableText(), bufferType)
    }

    /**
     * Toggle expanded state of TextView.
     */
    fun toggleExpanded() {
        // collapsed starts true, so the first tap expands to lineCount; collapsing animates
        // maxLines back to 8, the value of COLLAPSED_LINES.
        collapsed = !collapsed
        if (collapsed) {
            animateMaxLines(this,
                8
            )
        } else {
            animateToFullLines(this)
        }
        requestFocusFromTouch()
    }

    companion object {
        /**
         * Default value of how many characters to show in collapsed mode.
         */
        private const val DEFAULT_TRIM_LENGTH = 200
        private const val ELLIPSIS = "..."

        const val COLLAPSED_LINES = 8
    }
}
