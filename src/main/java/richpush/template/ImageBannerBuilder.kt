/*
 * Builds image-banner notification views as RemoteViews in three forms: collapsed, expanded, and
 * expanded with header and message text. Each public build method follows the same path: validate
 * the payload and its first card, inflate a layout chosen by Android version and settings, bind
 * the background and then the header/close views or the progress/close views, bind the image, bind
 * root navigation, and finally pass the views to the metadata handler's notify call. Any
 * validation failure returns false before the notify call. Any Throwable is logged and also
 * becomes false.
 */
package richpush.template

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import app.ads.template.Card
import app.ads.template.CollapsedTemplate
import app.ads.template.ExpandedTemplate
import app.ads.template.ImageWidget
import app.ads.template.Template
import app.ads.template.TimerState
import app.model.MetaData
import app.richpush.RichPushEvaluator
import app.richpush.RichPushUtils
import com.moengage.richnotification.R
import core.model.SdkInstance
import core.utils.CoreUtils

/**
 * The three build methods are independent. Each creates its own RemoteViews and WidgetBinder and
 * reads only the constructor fields.
 */
internal class ImageBannerBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance,
) {
    private val tag = "RichPush_5.0.0_ImageBannerBuilder"

    /**
     * Fills the custom header row with the small icon, app info, current time, app name and timer
     * state. It is reached only through bindCommonViews, so only on pre-Android-12 paths. When
     * showHeader is false the header views keep whatever state the layout gives them.
     */
    private fun bindHeader(
        remoteViews: RemoteViews,
        showHeader: Boolean,
        timerState: TimerState,
    ) {
        if (!showHeader) {
            return
        }
        remoteViews.setViewVisibility(R.id.appInfo, View.VISIBLE)
        remoteViews.setImageViewResource(
            R.id.smallIcon,
            sdkInstance.getConfig().notification.icon.resourceId
        )
        // A fresh binder is created here rather than taking one as a parameter, so header binding
        // does not depend on the caller's binder.
        val widgetBinder = WidgetBinder(sdkInstance)
        widgetBinder.bindAppInfo(context, remoteViews)
        remoteViews.setTextViewText(R.id.time, RichPushUtils.getCurrentTimeString())
        remoteViews.setTextViewText(R.id.appName, RichPushUtils.getAppName(context))
        widgetBinder.bindTimer(remoteViews, timerState)
        // Only the exact theme string "darkGrey" selects the dark separator; every other theme
        // gets the light one.
        val separatorBackground = if (template.getTheme() == "darkGrey") {
            R.drawable.moe_rich_push_dark_separator
        } else {
            R.drawable.moe_rich_push_light_separator
        }
        remoteViews.setImageViewResource(R.id.separatorTime, separatorBackground)
    }

    private fun bindCommonViews(
        widgetBinder: WidgetBinder,
        remoteViews: RemoteViews,
        showHeader: Boolean,
    ) {
        // The close button and close action are bound only when the device settings enable
        // dismissal. The header below is bound either way, subject to showHeader.
        if (metaData.getPayload().getDeviceSettings().isDismissEnabled()) {
            widgetBinder.bindCloseButton(
                template.getTheme(),
                remoteViews,
                R.id.closeButton
            )
            widgetBinder.bindCloseAction(remoteViews, context, metaData)
        }
        // Callers pass the payload's isDismissible flag as showHeader, so that flag decides
        // whether the header row is filled.
        bindHeader(remoteViews, showHeader, template.getTimerState())
    }

    /**
     * Collapsed banner. It needs at least one card whose first element has type "image", and only
     * that element of the first card is rendered. Returns true only after notifyCollapsed has
     * received the views.
     */
    fun buildCollapsed(): Boolean {
        try {
            sdkInstance.logger.log { "$tag buildCollapsedImageBanner() : Will try to build image banner template" }
            val templatePayload = template.getCollapsedPayload()
            // After this check templatePayload is smart-cast to CollapsedTemplate for the calls
            // below.
            if (templatePayload == null || templatePayload !is CollapsedTemplate) {
                return false
            }
            sdkInstance.logger.log { "$tag buildCollapsedImageBanner() : Collapsed template: $templatePayload" }
            // The views are inflated before the card check, so an empty card list still inflates a
            // layout before returning false.
            val remoteViews = createCollapsedViews()
            if (templatePayload.getCards().isEmpty()) {
                return false
            }
            val widgetBinder = WidgetBinder(sdkInstance)
            widgetBinder.bindBackground(
                templatePayload.getBackground(),
                remoteViews,
                R.id.collapsedRootView
            )

            // On Android 12 and above the handler's tag is set to an empty string and no custom
            // header or close button is bound. Older versions get both through bindCommonViews.
            if (RichPushUtils.isAndroid12OrAbove()) {
                metaData.getHandler().setTag("")
            } else {
                bindCommonViews(widgetBinder, remoteViews, templatePayload.isDismissible())
            }

            // Only the first card is used; any further cards are ignored.
            val card = templatePayload.getCards()[0]

            if (card.getElements().isEmpty()) {
                return false
            }
            val element = card.getElements()[0]
            // Requiring type "image" here is what the ImageWidget cast below relies on. Any other
            // first element ends the build with false.
            if (element.getType() != "image") {
                return false
            }

            // The height comes from getImageHeight(true): 64, or 100 when the big layout is
            // enabled. If the image is not bound, the method stops before navigation and notify.
            val imageBinded = widgetBinder.bindImage(
                context = context,
                metaData = metaData,
                template = template,
                viewsToBind = remoteViews,
                element = element as ImageWidget,
                card = card,
                height = getImageHeight(true)
            )
            if (!imageBinded) {
                return false
            }
            // Root-view navigation is bound only after the image succeeded, so a failed build
            // never gets a click target.
            widgetBinder.bindRootNavigation(
                context,
                remoteViews,
                R.id.collapsedRootView,
                template,
                metaData
            )
            metaData.getHandler().notifyCollapsed(remoteViews)
            return true
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag buildCollapsedImageBanner() : " }
        }
        return false
    }

    /**
     * Expanded banner. It applies the same first-card, first-element-image rule as the collapsed
     * form. The layout also depends on whether dismissal is enabled, and on Android 12+ the
     * progress view is bound together with the close action.
     */
    fun buildExpanded(): Boolean {
        try {
            sdkInstance.logger.log { "$tag buildExpandedImageBanner() : Will try to build image banner." }
            val templatePayload = template.getExpandedPayload()
            if (templatePayload == null || templatePayload !is ExpandedTemplate) {
                return false
            }
            sdkInstance.logger.log { "$tag buildExpandedImageBanner() : Template: $templatePayload" }
            // Empty cards are rejected before inflation here, unlike the collapsed path.
            if (templatePayload.getCards().isEmpty()) {
                return false
            }
            // Create View
            val remoteViews =
                createExpandedViews(metaData.getPayload().getDeviceSettings().isDismissEnabled())
            val builder = WidgetBinder(sdkInstance)
            builder.bindBackground(
                templatePayload.getBackground(),
                remoteViews,
                R.id.expandedRootView
            )
            // On Android 12+ the progress properties and the close action are bound only when
            // dismissal is enabled. No header or close button is bound on this path.
            if (RichPushUtils.isAndroid12OrAbove()) {
                metaData.getHandler().setTag("")
                if (metaData.getPayload().getDeviceSettings().isDismissEnabled()) {
                    builder.bindProgress(
                        remoteViews,
                        template.getProgressProperties()
                    )
                    builder.bindCloseAction(remoteViews, context, metaData)
                }
            } else {
                bindCommonViews(builder, remoteViews, templatePayload.isDismissible())
            }

            val card = templatePayload.getCards()[0]

            if (card.getElements().isEmpty()) {
                return false
            }
            val element = card.getElements()[0]
            if (element.getType() != "image") {
                return false
            }

            // The expanded height is 256, or 286 when the big layout is enabled.
            val imageBinded = builder.bindImage(
                context = context,
                metaData = metaData,
                template = template,
                viewsToBind = remoteViews,
                element = element as ImageWidget,
                card = card,
                height = getImageHeight(false)
            )

            if (!imageBinded) {
                return false
            }
            builder.bindRootNavigation(
                context,
                remoteViews,
                R.id.expandedRootView,
                template,
                metaData
            )
            // The handler receives the views only after every step has succeeded; every early
            // return skips this call.
            metaData.getHandler().notifyExpanded(remoteViews)
            return true
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag buildExpandedImageBanner() : " }
        }
        return false
    }

    /**
     * Builds an expanded banner with an image and optional header and message text. Elements are
     * placed by position: 0 is the image, 1 is the header text and 2 is the message text. The card
     * must pass hasImageElement before any views are inflated.
     */
    fun buildExpandedText(): Boolean {
        try {
            sdkInstance.logger.log { "$tag buildExpandedImageBannerText() : Will try to build image banner text." }
            val templatePayload = template.getExpandedPayload()
            if (templatePayload == null || templatePayload !is ExpandedTemplate) {
                return false
            }
            sdkInstance.logger.log { "$tag buildExpandedImageBannerText() : Template payload: $templatePayload" }
            if (templatePayload.getCards().isEmpty()) {
                return false
            }

            val card = templatePayload.getCards()[0]

            val evaluator = RichPushEvaluator(sdkInstance.logger)
            // Cards without an image element are rejected here, so no layout is inflated for them.
            if (!evaluator.hasImageElement(card)) {
                return false
            }
            // Create View
            val remoteViews =
                createExpandedTextViews(metaData.getPayload().getDeviceSettings().isDismissEnabled())
            val widgetBinder = WidgetBinder(sdkInstance)

            widgetBinder.bindBackground(
                templatePayload.getBackground(),
                remoteViews,
                R.id.expandedRootView
            )

            // On Android 12+ the tag is set to an empty string and the progress and close action
            // are bound only when dismissal is enabled. Older versions use bindCommonViews for the
            // header and close button.
            if (RichPushUtils.isAndroid12OrAbove()) {
                metaData.getHandler().setTag("")
                if (metaData.getPayload().getDeviceSettings().isDismissEnabled()) {
                    widgetBinder.bindProgress(
                        remoteViews,
                        template.getProgressProperties()
                    )
                    widgetBinder.bindCloseAction(remoteViews, context, metaData)
                }
            } else {
                bindCommonViews(widgetBinder, remoteViews, templatePayload.isDismissible())
            }

            // Position and type must both match. For example, a text element at position 0 falls
            // to the else branch and is skipped. When two elements share a matching position and
            // type, both run in list order, so the later text overwrites the earlier one.
            for (element in card.getElements()) {
                when {
                    element.getPosition() == 0 && element.getType() == "image" -> {
                        val result = bindImageWidget(
                            context, metaData, template, widgetBinder, remoteViews,
                            element as ImageWidget, card
                        )
                        // An image at position 0 that cannot be decoded aborts the whole build,
                        // even if text views were already set.
                        if (!result) {
                            return false
                        }
                    }

                    element.getPosition() == 1 && element.getType() == "text" -> {
                        // Blank content leaves the header's visibility as the layout sets it.
                        // Non-blank content is parsed as HTML and the view is made VISIBLE.
                        if (element.getContent().isNotBlank()) {
                            remoteViews.setTextViewText(
                                R.id.headerText,
                                RichPushUtils.fromHtmlString(
                                    element.getContent()
                                )
                            )
                            remoteViews.setViewVisibility(R.id.headerText, View.VISIBLE)
                        }
                    }

                    // The message text follows the same rule as the header: it is shown only when
                    // its content is not blank.
                    element.getPosition() == 2 && element.getType() == "text" -> {
                        if (element.getContent().isNotBlank()) {
                            remoteViews.setTextViewText(
                                R.id.messageText,
                                RichPushUtils.fromHtmlString(
                                    element.getContent()
                                )
                            )
                            remoteViews.setViewVisibility(R.id.messageText, View.VISIBLE)
                        }
                    }

                    else -> {
                        // Logged at level 2 and skipped, so unknown elements never fail the build.
                        sdkInstance.logger.log(2) { "$tag buildExpandedImageBannerText() : Unknown widget. Ignoring" }
                    }
                }
            }
            widgetBinder.bindRootNavigation(
                context,
                remoteViews,
                R.id.expandedRootView,
                template,
                metaData
            )
            metaData.getHandler().notifyExpanded(remoteViews)
            return true
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) { "$tag buildExpandedImageBannerText() : " }
        }
        return false
    }

    /**
     * Decodes the element's content into a bitmap and returns false if decoding yields null. The
     * target view depends on version and scale type. On Android 12+ CENTER_CROP uses the
     * center-crop view, which bindCenterCrop prepares first, and any other scale type uses the
     * center-inside view. Older versions always use the banner image view. The bitmap is set and
     * the view made visible, then bindWidget is called with the same view id.
     */
    private fun bindImageWidget(
        context: Context,
        metaData: MetaData,
        template: Template,
        widgetBinder: WidgetBinder,
        remoteViews: RemoteViews,
        element: ImageWidget,
        card: Card,
    ): Boolean {
        val image = CoreUtils.getBitmap(element.getContent())
            ?: return false
        // Only one of the image views is made visible and used for each build, and that id is the
        // one passed to bindWidget.
        val viewId = if (RichPushUtils.isAndroid12OrAbove()) {
            if (element.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                widgetBinder.bindCenterCrop(remoteViews, R.id.centerCropImage)
                R.id.centerCropImage
            } else {
                R.id.centerInsideImage
            }
        } else {
            R.id.imageBanner
        }
        remoteViews.setImageViewBitmap(viewId, image)
        remoteViews.setViewVisibility(viewId, View.VISIBLE)
        widgetBinder.bindWidget(
            context, metaData, template, remoteViews,
            element, card, viewId
        )
        return true
    }

    /**
     * On Android 12+ getDecoratedStyleTemplateLayout chooses between a small and a regular
     * decorated-style layout. Older versions use getTemplateLayout to choose between a standard
     * and a big layout. Both helpers are given sdkInstance to make the choice.
     */
    private fun createCollapsedViews(): RemoteViews {
        val remoteViews: RemoteViews
        if (RichPushUtils.isAndroid12OrAbove()) {
            remoteViews = RemoteViews(
                context.packageName,
                RichPushUtils.getDecoratedStyleTemplateLayout(
                    R.layout.moe_rich_push_image_banner_collapsed_small_layout_decorated_style,
                    R.layout.moe_rich_push_image_banner_collapsed_layout_decorated_style,
                    sdkInstance
                )
            )
        } else {
            remoteViews = RemoteViews(
                context.packageName,
                RichPushUtils.getTemplateLayout(
                    R.layout.moe_rich_push_image_banner_collapsed,
                    R.layout.moe_rich_push_image_banner_collapsed_layout_big,
                    sdkInstance
                )

            )
        }
        return remoteViews
    }

    /**
     * showDismiss affects only Android 12+, where it selects the with-dismiss layout. The pre-12
     * choice ignores it and relies on getTemplateLayout alone.
     */
    private fun createExpandedViews(showDismiss: Boolean): RemoteViews {
        val remoteViews: RemoteViews

        if (RichPushUtils.isAndroid12OrAbove()) {
            remoteViews = if (showDismiss) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_expanded_layout_decorated_style
                )
            }
        } else {
            remoteViews = RemoteViews(
                context.packageName,
                RichPushUtils.getTemplateLayout(
                    R.layout.moe_rich_push_image_banner_expanded,
                    R.layout.moe_rich_push_image_banner_expanded_layout_big,
                    sdkInstance
                )
            )
        }

        return remoteViews
    }

    /**
     * Mirrors createExpandedViews using the text-banner layouts. Here too, showDismiss matters
     * only on Android 12 and above.
     */
    private fun createExpandedTextViews(showDismiss: Boolean): RemoteViews {
        var remoteViews: RemoteViews
        if (RichPushUtils.isAndroid12OrAbove()) {
            remoteViews = if (showDismiss) {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style_with_dismiss
                )
            } else {
                RemoteViews(
                    context.packageName,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_decorated_style
                )
            }
        } else {
            remoteViews = RemoteViews(
                context.packageName,
                RichPushUtils.getTemplateLayout(
                    R.layout.moe_rich_push_image_banner_text_expanded,
                    R.layout.moe_rich_push_image_banner_text_expanded_layout_big,
                    sdkInstance
                )
            )
        }

        return remoteViews
    }

    // Banner image height; larger values are used when the big layout is enabled
    private fun getImageHeight(isCollapsedBanner: Boolean): Int {
        // The big-layout check reads the instance's UI state on every call. The possible results
        // are 64 or 100 for collapsed and 256 or 286 for expanded.
        if (isCollapsedBanner) {
            return if (RichPushUtils.isBigLayoutEnabled(sdkInstance.getUiState()))
                100 else 64
        }
        return if (RichPushUtils.isBigLayoutEnabled(sdkInstance.getUiState()))
            286 else
            256
    }
}
