/*
 * The same stacked-circle pulse as ContinuousRippleView, but for a
 * NonActivatedRippleAnimationListener and without an exit animation. The first startRipple call
 * stores the colour, builds six views (five coloured, animated circles) with staggered scale
 * animators in one AnimatorSet and starts it; the set's start triggers onEmptyAction and its end
 * showMissedEpisodes. Callbacks are skipped while the listener is null, as after clearListener.
 */
package com.prinelix.novel.app.mobile.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.prinelix.novel.app.shared.CommonLib
import androidx.core.graphics.ColorUtils

class ContinuousRippleViewNonActivated(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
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
     * Ten animators: ScaleX and ScaleY for each of circles 1 to 5.
     */
    private var animators: ArrayList<Animator>? = null
    private lateinit var rippleParams: LayoutParams
    private var animationListener: NonActivatedRippleAnimationListener? = null
    /**
     * Lists only the animated circles, which startRipple makes visible before starting the set.
     */
    private val rippleViews = ArrayList<View>()

    /**
     * Builds the stacked circles and their staggered scale animators. startRipple calls this on its
     * first call, after setting rippleColor.
     */
    private fun setupAnimation(context: Context) {

        // In the layout editor the method returns before any view or animator exists.
        if (isInEditMode) return


        minSize = defaultMinSize
        maxSize = defaultMaxSize
        duration = defaultDuration
        rippleCount = 6
        maxScale = defaultRippleScale
        startOffset = 0

        // 800 / 6 truncates to 133 ms, so circle i starts after i × 133 ms.
        delayStep = defaultDuration / rippleCount
        animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animators = ArrayList()

        for (i in 0 until rippleCount) {
            val rippleView = createRippleView(i)
            // Sizes grow by 16dp per index from 160dp, so the outermost circle is 240dp square
            // before scaling and 288dp at scale 1.2.
            rippleParams = LayoutParams(
                (maxSize + CommonLib.dpToPx(i * 16.0f)).toInt(),
                (maxSize + CommonLib.dpToPx(i * 16.0f)).toInt()
            )
            rippleParams.gravity = Gravity.CENTER
            rippleParams.setMargins(0, CommonLib.dpToPx(80.0f).toInt(), 0, 0)
            // Elevation falls as the index rises, so inner circles draw over outer ones.
            rippleView.elevation = (rippleCount - i).toFloat()
            addView(rippleView, rippleParams)

            // Index 0 has no background and no animator; it only takes up layout space.
            if(i > 0) {
                rippleViews.add(rippleView)

                val scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale)
                // Repeat count 2 with reverse mode plays grow, shrink, grow: three 800 ms runs per
                // animator, ending at maxScale.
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

        // The last ripple starts at 665 ms, so showMissedEpisodes comes after about 3065 ms.
        animatorSet.playTogether(animators);
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (animationListener != null) {
                    animationListener!!.onEmptyAction()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animationListener != null) {
                    animationListener!!.showMissedEpisodes()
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
     * The fill fades from the full colour to that colour at alpha 30; the 360dp corner radius
     * exceeds half of any circle's side, so each view renders as a disc.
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
     * Once started is true, the set is not started again and no circles are added.
     */
    fun startRipple(context: Context, rippleColor: Int) {
        // Set first because the circles' gradients read rippleColor when setupAnimation builds
        // them; on later calls only the stored field changes.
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
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setContinuousRippleAnimationListener(listenerActivated: NonActivatedRippleAnimationListener) {
        animationListener = listenerActivated
    }
    fun setRippleColor(newColor: Int){
        rippleColor = newColor
    }

    interface NonActivatedRippleAnimationListener {

        fun onEmptyAction()

        fun showMissedEpisodes()

    }
}
