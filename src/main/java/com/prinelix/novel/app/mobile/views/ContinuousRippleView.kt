/*
 * Draws a pulsing set of concentric circles behind its content and reports the animation's phases
 * to a RippleAnimationListener. startRipple stores the colour, then on its first call
 * setupAnimation adds the circles and one AnimatorSet of staggered scale animators and starts it;
 * the set's start and end go to the listener. playExitAnimation later shrinks the whole view and
 * reports when that ends. The listener may be replaced or cleared at any time, and each callback
 * checks it for null.
 */
package com.prinelix.novel.app.mobile.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.prinelix.novel.app.shared.CommonLib
import androidx.core.graphics.ColorUtils

class ContinuousRippleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var rippleColor: Int = 0
    private var minSize: Float = 0f
    private var maxSize: Float = 0f
    private var duration: Int = 0
    private var rippleCount: Int = 0
    private var delayStep: Int = 0
    private var maxScale: Float = 0f
    private var startOffset: Int = 0
    private var started: Boolean = false
    private lateinit var animatorSet: AnimatorSet
    /**
     * Holds the ten scale animators, X and Y for circles 1 to 5, that the AnimatorSet plays
     * together.
     */
    private var animators: ArrayList<Animator>? = null
    private lateinit var rippleParams: LayoutParams
    private var animationListener: RippleAnimationListener? = null
    /**
     * Only the five coloured circles; the transparent first view is added to the layout but never
     * listed or animated.
     */
    private val rippleViews = ArrayList<View>()

    /**
     * Builds rippleCount stacked circles and their scale animators. startRipple calls this on its
     * first call, so rippleColor must already be set.
     */
    private fun setupAnimation(context: Context) {

        // In the layout editor nothing is built, so the preview shows an empty frame.
        if (isInEditMode) return


        minSize = defaultMinSize
        maxSize = defaultMaxSize
        duration = defaultDuration
        rippleCount = 6
        maxScale = defaultRippleScale
        startOffset = 0

        // Integer division: 800 / 6 = 133 ms, so circles 1 to 5 start at 133, 266, 399, 532 and
        // 665 ms.
        delayStep = defaultDuration / rippleCount
        animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animators = ArrayList()

        for (i in 0 until rippleCount) {
            val rippleView = createRippleView(i)
            // Circle i is 160dp plus i times 16dp square, so sizes run from 176dp for i = 1 to
            // 240dp for i = 5.
            rippleParams = LayoutParams(
                (maxSize + CommonLib.dpToPx(i * 16.0f)).toInt(),
                (maxSize + CommonLib.dpToPx(i * 16.0f)).toInt()
            )
            rippleParams.gravity = Gravity.CENTER
            rippleParams.setMargins(0, CommonLib.dpToPx(80.0f).toInt(), 0, 0)
            // Higher elevation for smaller circles keeps each one drawn above the larger ones
            // around it: i = 1 gets 5, i = 5 gets 1.
            rippleView.elevation = (rippleCount - i).toFloat()
            addView(rippleView, rippleParams)

            if(i > 0) {
                rippleViews.add(rippleView)

                val scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale)
                // Two repeats in reverse mode grow to 1.2, shrink back and grow again, so each
                // animator runs 3 × 800 = 2400 ms and ends at the larger scale.
                scaleXAnimator.repeatCount = 2
                scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
                scaleXAnimator.startDelay = ((delayStep * i)).toLong()
                scaleXAnimator.duration = duration.toLong()
                animators!!.add(scaleXAnimator)

                val scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale)
                scaleYAnimator.repeatCount = 2
                scaleYAnimator.repeatMode = ObjectAnimator.REVERSE
                scaleYAnimator.startDelay = ((delayStep * i)).toLong()
                scaleYAnimator.duration = duration.toLong()
                animators!!.add(scaleYAnimator)
            }
        }

        // The set ends when its last child does, at 665 + 2400 = 3065 ms, which is when
        // showNewEpisodesAvailable is called.
        animatorSet.playTogether(animators);
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (animationListener != null) {
                    animationListener!!.showCheckingAnimation()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animationListener != null) {
                    animationListener!!.showNewEpisodesAvailable()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    companion object {
        const val maxRipples = 8
        private var defaultRippleScale = 1.2f
        private var defaultDuration = 800
        private var defaultMinSize = CommonLib.dpToPx(3.0f)
        private var defaultMaxSize = CommonLib.dpToPx(160.0f)

    }

    /**
     * The fill fades from the full ripple colour to the same colour at alpha 30 of 255; the 360dp
     * corner radius is more than half of the largest circle, so each square view draws round.
     */
    private fun getGradientBackgroud(): GradientDrawable {
        return GradientDrawable().apply {
            gradientType = 1
            gradientRadius = 0f
            cornerRadius = CommonLib.dpToPx(360.0f)
            colors = intArrayOf(
                rippleColor,
                ColorUtils.setAlphaComponent(rippleColor, 30)
            )
        }
    }

    /**
     * Position 0 gets no background, so that view only occupies layout space.
     */
    fun createRippleView(position: Int): View {
        val rippleView = View(context)
        if (position == 0) {
            rippleView.background = null
            return rippleView
        }
        rippleView.background = getGradientBackgroud()
        return rippleView
    }

    fun isStarted(): Boolean {
        return started
    }

    fun clearListener() {
        animationListener = null
    }

    /**
     * While started is true, a second call neither adds circles nor restarts the set. Nothing in
     * this class clears started.
     */
    fun startRipple(context: Context, rippleColor: Int) {
        // The colour is stored before setupAnimation because getGradientBackgroud reads it while
        // the circles are built; later calls change only the field, not the drawables already
        // made.
        setRippleColor(rippleColor)
        if (!isStarted()) {
            setupAnimation(context)
            for (rippleView in rippleViews) {
                rippleView.visibility = View.VISIBLE
            }
            animatorSet.start()
            started = true
        }
    }

    /**
     * Shrinks the whole view to zero over 800 ms, then reports hideCheckingAnimation.
     */
    fun playExitAnimation() {
        // Each holder has a single target value, so the scale animates from its current value to
        // 0.
        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
        val exitAnimator = ObjectAnimator.ofPropertyValuesHolder(this, scaleXHolder, scaleYHolder)
        exitAnimator.duration = 800L
        exitAnimator.start()
        exitAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (animationListener != null) {
                    animationListener!!.hideCheckingAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    fun setContinuousRippleAnimationListener(listenerActivated: RippleAnimationListener) {
        animationListener = listenerActivated
    }
    fun setRippleColor(newColor: Int){
        rippleColor = newColor
    }

    interface RippleAnimationListener {

        fun showCheckingAnimation()

        fun showNewEpisodesAvailable()

        fun hideCheckingAnimation()

    }
}
