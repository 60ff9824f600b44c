/*
 * Builds a rating bar view for an in-app campaign widget from its style and component. The
 * widget's style and component are cast to the rating types, so other widget kinds throw
 * ClassCastException. Width comes from the device dimensions and height from the style scaled by
 * density. The size is reduced for non-intrusive templates, then orientation, margins, border and
 * background are applied through WidgetViewUtils.
 */
package inapp.widget

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import app.inapp.ScreenNames
import coremodel.Dimension
import coremodel.SdkInstance
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import inapp.campaign.InAppWidget
import inapp.campaign.NativeCampaignPayload
import inapp.campaign.ViewCreationMeta
import inapp.rating.CustomRatingStyle
import customrating.CustomRatingComponent
import enums.Orientation

internal class CustomRatingBarCreator(
    private val sdkInstance: SdkInstance,
    private val viewCreationMeta: ViewCreationMeta,
    private val payload: NativeCampaignPayload,
    private val density: Float
) {

    private val logTag = "InApp_8.0.0_WidgetCreator"

    fun createCustomRatingBar(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimension,
    ): MoECustomRatingBar {

        sdkInstance.logger.log { "$logTag createCustomRatingBar() : Will create rating widget: $widget" }

        val activity = ScreenNames.currentActivity
        // The bar is interactive, so users can pick a rating.
        val customRatingBar = MoECustomRatingBar(activity, (widget.component.style as CustomRatingStyle).ratingType).apply {
            isIndicator = false
        }

        val widgetStyle = widget.component.style as CustomRatingStyle
        customRatingBar.numStars = widgetStyle.numberOfRatings
        // A step of 1 limits ratings to whole values, from 0 up to numStars.
        customRatingBar.stepSize = 1f
        val ratingComponent = widget.component as CustomRatingComponent
        customRatingBar.ratingIcons = ratingComponent.icons

        val deviceDims = viewCreationMeta.deviceDimensions

        // width comes from the style, height is scaled by density
        val value = WidgetViewUtils.calculateDimensions(deviceDims, widgetStyle).width
        // For example realHeight 40 at density 2.5 gives 100 pixels, truncated toward zero.
        val height = (widgetStyle.realHeight * density).toInt()
        val dimensions = Dimension(value, height)

        if (payload.templateType == "NON_INTRUSIVE") {
            // non-intrusive templates leave out the excluded width
            dimensions.width -= toExclude.width
        }

        sdkInstance.logger.log { "$logTag createCustomRatingBar() : Campaign dimensions: $dimensions" }
        val layoutParams = LinearLayout.LayoutParams(dimensions.width, dimensions.height)
        WidgetViewUtils.applyOrientation(layoutParams, parentOrientation)
        val margins = WidgetViewUtils.calculateMargin(sdkInstance, viewCreationMeta.deviceDimensions, widgetStyle.margin)
        layoutParams.setMargins(margins.left, margins.top, margins.right, margins.bottom)
        customRatingBar.layoutParams = layoutParams

        // The border is drawn into this drawable before applyBackground attaches it to the bar.
        val gradientDrawable = GradientDrawable()
        widgetStyle.border?.let {
            WidgetViewUtils.applyBorder(it, gradientDrawable, density)
        }
        WidgetViewUtils.applyBackground(customRatingBar, gradientDrawable, payload.templateType)

        sdkInstance.logger.log { "$logTag createCustomRatingBar() : MoECustomRatingBar created successfully." }
        return customRatingBar
    }
}
