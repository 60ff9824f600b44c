package com.prinelix.novel.app.mobile.ui

import com.google.android.material.appbar.AppBarLayout

/**
 * Drag callback for AppBarLayout behavior that controls whether drag is enabled.
 * 
 * @param canDragEnabled Whether dragging should be enabled
 */
class DragEnabledCallback(
    private val canDragEnabled: Boolean
) : AppBarLayout.Behavior.DragCallback() {
    /**
     * Fixed at construction; false stops the app bar from being dragged by touch.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = canDragEnabled
}
