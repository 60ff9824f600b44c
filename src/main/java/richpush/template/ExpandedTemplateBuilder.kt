/*
 * Picks the builder for a rich notification's expanded state from the type string of the
 * template's expanded payload. The same context, template, metadata and instance go to the
 * matching builder, and that builder's success flag is returned. Both timer types also receive the
 * progress properties. A missing payload or an unknown type returns false.
 */
package richpush.template

import android.content.Context
import app.ads.template.ProgressProperties
import app.ads.template.Template
import app.ads.template.TimedTemplate
import app.model.MetaData
import core.model.SdkInstance

internal class ExpandedTemplateBuilder(
    private val context: Context,
    private val template: Template,
    private val metaData: MetaData,
    private val sdkInstance: SdkInstance,
    private val progressProperties: ProgressProperties,
) {
    private val tag = "RichPush_5.0.0_ExpandedTemplateBuilder"

    fun build(): Boolean {
        // Without an expanded payload no builder is created and the result is false.
        val expandedTemplate = template.getExpandedPayload() ?: return false
        when (expandedTemplate.getType()) {
            "stylizedBasic" -> {
                return StylizedBasicBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance
                ).build()
            }

            "timer" -> {
                // Timer builders need a TimedTemplate. For any other template the &&
                // short-circuits to false before a TimerBuilder is constructed.
                return template is TimedTemplate && TimerBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance,
                    progressProperties
                ).build()
            }

            "timerWithProgressbar" -> {
                // Uses the same TimerBuilder setup as the plain timer case but calls
                // buildWithProgressbar, and the TimedTemplate check still short-circuits first.
                return template is TimedTemplate && TimerBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance,
                    progressProperties
                ).buildWithProgressbar()
            }

            "imageCarousel" -> {
                return ImageCarouselBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance
                ).build()
            }

            "imageBanner" -> {
                return ImageBannerBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance
                ).buildExpanded()
            }

            "imageBannerText" -> {
                return ImageBannerBuilder(
                    context,
                    template,
                    metaData,
                    sdkInstance
                ).buildExpandedText()
            }
        }
        // Only reached when no branch matches, because every branch returns. The payload is read
        // again here only to put its type in the log text.
        sdkInstance.logger.log { "$tag build() : Given expanded state not supported. Mode: ${template.getExpandedPayload()?.getType()}" }
        return false
    }
}
