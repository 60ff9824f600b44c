// Stand-in for com.rd.animation.type.AnimationType of PageIndicatorView (com.romandanylyk), which
// no registry serves: the indicator's animations, of which the app names one.
package com.rd.animation.type;

/**
 * Only WORM, unlike PageIndicatorView's fuller list.
 */
public enum AnimationType {
    WORM
}
