/*
 * Draws a list of amplitudes as a row of vertical bars across the view, inside a 40dp margin on
 * each side. Bars that fall between the start and end handles are painted differently from the
 * rest. After the bars it draws a play-head line and two brace bitmaps. Bar width is recomputed
 * from the amplitude count on every draw, and the trim range, play-head conversion and trim
 * getters all divide by it, so their values follow the latest draw. onSizeChanged supplies the
 * height used for bars, and onTouchEvent hit-tests against the same handle positions.
 */
package com.prinelix.novel.app.mobile.views.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.prinelix.novel.R
import com.prinelix.novel.app.shared.CommonLib

class WaveView@JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) :
    View(context, attrs) {
    private var amplitudes: List<Number>? = null
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * While either flag is set, the touch hit test matches that handle no matter where x is.
     */
    private var holdingEndBar = false
    private var holdingStartBar = false

    var initialXEnd = 0f
    var finalXEnd = 0f
    var initialXStart = 0f
    var finalXStart = 0f


    /**
     * Converts between a bar index and a pixel offset using the bar width truncated to Int; with
     * barWidth 7.5, position 10 becomes offset 70, and offset 75 reads back as 10.
     */
    var playHeadPosition: Int
        get() = playHeadOffset / barWidth.toInt()
        set(playHeadPosition) {
            playHeadOffset = playHeadPosition * barWidth.toInt()
            invalidate()
        }

    /**
     * Pixel bounds of the active range, rebuilt in onDraw from the handle positions.
     */
    private var startTrimX = 0f
    private var endTrimX = 0f
    /**
     * Stays at 2f until a draw with amplitudes replaces it.
     */
    private var barWidth = 2f
    private var startHandleX = CommonLib.dpToPx(100f)
    private var endHandleX = CommonLib.dpToPx(150f)
    private var playHeadOffset = 0
    private val visibleBounds = Rect()

    private val inactivePaint = Paint()
    private val activePaint = Paint()
    private val playHeadPaint = Paint()
    private val startHandlePaint = Paint()
    private val endHandlePaint = Paint()

    private val startBraceBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.inbrace)
    private val endBraceBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.outbrace)
    private val playHeadBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.play_head)

    /**
     * Both braces are scaled to 40dp by 150dp; the 40dp width matches the clip inset and the
     * offset added to startTrimX.
     */
    private val startBraceScaled: Bitmap = Bitmap.createScaledBitmap(
        startBraceBitmap,
        CommonLib.dpToPx(40f).toInt(),
        CommonLib.dpToPx(150f).toInt(),
        false
    )
    private val endBraceScaled: Bitmap = Bitmap.createScaledBitmap(
        endBraceBitmap,
        CommonLib.dpToPx(40f).toInt(),
        CommonLib.dpToPx(150f).toInt(),
        false
    )

    fun setTrimViewListener(trimViewListener: UiState) {
    }


    interface UiState

    init {
        inactivePaint.setColor(resources.getColor(R.color.crimson500))
        activePaint.setColor(resources.getColor(R.color.grey500))
        playHeadPaint.setColor(resources.getColor(R.color.azure500))
        playHeadPaint.setAntiAlias(true)
        startHandlePaint.setColor(resources.getColor(R.color.corn500))
        startHandlePaint.setAntiAlias(true)
        endHandlePaint.setColor(resources.getColor(R.color.lime500))
        endHandlePaint.setAntiAlias(true)
    }


    private fun drawEndHandle(canvas: Canvas) {
        println("canvas size inside endbar=  " + canvas.clipBounds)
        canvas.translate(canvas.clipBounds.left.toFloat(), 0f)
        canvas.translate(endHandleX, 0f)
        canvas.drawBitmap(endBraceScaled, 0f, 0f, endHandlePaint)
    }

    private fun drawPlayHead(canvas: Canvas) {
        canvas.translate(canvas.clipBounds.left.toFloat(), 0f)
        canvas.translate(playHeadOffset.toFloat(), 0f)
        canvas.drawLine(0f, 0f, 0f, viewHeight.toFloat(), playHeadPaint)
    }

    private fun drawStartHandle(canvas: Canvas) {
        canvas.translate(canvas.clipBounds.left.toFloat(), 0f)
        canvas.translate(startHandleX, 0f)
        canvas.drawBitmap(startBraceScaled, 0f, 0f, startHandlePaint)
    }

    /**
     * Every step after the clip depends on non-empty amplitudes, so with none only the clip is
     * applied.
     */
    public override fun onDraw(canvas: Canvas) {
        canvas.getClipBounds(visibleBounds)
        // Shrinks the drawing region by 40dp on the left and right; everything drawn later is
        // clipped to it, and its width sets barWidth.
        visibleBounds.inset(CommonLib.dpToPx(40f).toInt(), 0)
        canvas.clipRect(visibleBounds)

        println(
            "left bound is= " + visibleBounds.left +
                    " right bound is= "
                    + visibleBounds.right
        )

        if (!amplitudes.isNullOrEmpty()) {
            println("amps size= " + amplitudes!!.size)
            val visibleWidth = visibleBounds.right - visibleBounds.left
            // At density 2, a 1000px-wide view leaves 840px, and 120 amplitudes give bars 7px
            // wide.
            barWidth = visibleWidth.toFloat() / (amplitudes!!.size)
            println("LINE WIDTH= $barWidth")
            activePaint.strokeWidth = barWidth
            inactivePaint.strokeWidth = barWidth
            playHeadPaint.strokeWidth = 2f

            startTrimX = startHandleX + CommonLib.dpToPx(40f)
            endTrimX = endHandleX

            val centerY = viewHeight / 2
            canvas.translate(visibleBounds.left.toFloat(), 0f)

            for (i in amplitudes!!.indices) {
                // At density 2 the padding is 10px, so amplitude 150 in a 300px-tall view gives a
                // 160px bar centred on centerY.
                val height = (BAR_PADDING_PX + ((viewHeight) * amplitudes!![i]
                    .toFloat() / 300))
                // At density 2, startTrimX is 280 and endTrimX is 300, so with 7px bars only
                // indices 40 to 42 use activePaint.
                if (i >= startTrimX / barWidth && i <= endTrimX / barWidth) {
                    canvas.drawLine(
                        0f,
                        centerY + height / 2,
                        0f,
                        centerY - height / 2,
                        activePaint
                    )
                    // Each bar moves the canvas one barWidth to the right, so the bars sit side by
                    // side.
                    canvas.translate(barWidth, 0f)
                } else {
                    canvas.drawLine(
                        0f,
                        centerY + height / 2,
                        0f,
                        centerY - height / 2,
                        inactivePaint
                    )
                    canvas.translate(barWidth, 0f)
                }
            }
            // These helpers translate further without save or restore, so the translations add up
            // and each one's position depends on the calls before it.
            drawPlayHead(canvas)
            drawStartHandle(canvas)
            drawEndHandle(canvas)
        }
    }

    /**
     * Only the size is stored; the next onDraw uses it for bar height and play-head length.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
    }

    /**
     * Hit zones use raw x: the end zone runs from endHandleX to 40dp past it, and the start zone
     * from 35dp to 75dp past startHandleX. Events outside both are consumed by returning true.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x

        // There is no trim state to update here, so touching a handle throws a NullPointerException.
        if ((x >= endHandleX && x <= endHandleX + CommonLib.dpToPx(40f) || holdingEndBar)) {
            null!!
        } else if ((x >= startHandleX + CommonLib.dpToPx(35f) && x <= startHandleX + CommonLib.dpToPx(
                75f
            ) || holdingStartBar)
        ) {
            holdingStartBar = true
            null!!
        }

        return true
    }

    /**
     * Fractional bar indices for the trim bounds; before any draw with data, both return 0.
     */
    fun getStartTrimPosition() : Float {
        return startTrimX/barWidth
    }

    fun getEndTrimPosition() : Float {
        return endTrimX/barWidth
    }

    fun setHoldingEndBar(holdingEndBar: Boolean) {
        this.holdingEndBar = holdingEndBar
    }

    fun setHoldingStartBar(holdingStartBar: Boolean) {
        this.holdingStartBar = holdingStartBar
    }

    companion object {
        /**
         * The minimum bar height, so even a zero amplitude draws a visible bar.
         */
        private val BAR_PADDING_PX = CommonLib.dpToPx(5f).toInt()

    }
}
