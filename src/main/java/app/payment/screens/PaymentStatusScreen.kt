/*
 * Draws the outcome of a payment as one centred column: a status animation, a bold heading, an
 * optional subheading and a full-width tappable button. Every shown value comes from
 * PaymentUiState, including the button colour, which is a colour string parsed during composition.
 * All taps on the button go to the single callback passed in.
 */
package app.payment.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.prinelix.novel.resources.R
import androidx.compose.material3.Text as NovelsText
import designsystem.widgets.PaymentStatusAnimation
import app.designsystem.base.VerticalSpacer
import novel.design.AppTheme
import novel.design.parseColor
import com.prinelix.novel.app.payment.model.PaymentUiState

/**
 * Holds no state of its own, so a change on screen comes only from recomposing with a new uiState.
 */
@Composable
fun PaymentStatusContent(
    modifier: Modifier = Modifier,
    uiState: PaymentUiState,
    primaryCtaClick: () -> Unit,
) {

    // The padding is chained after the caller's modifier, so a background set by the caller, as
    // PaymentSheetContent does, also fills the padded margins.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.dimens.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        VerticalSpacer(AppTheme.dimens.topSpacing)

        // PaymentStatusAnimation receives only uiState.status and a fixed size from the theme.
        PaymentStatusAnimation(
            uiState.status,
            Modifier.size(AppTheme.dimens.statusImageSize),
        )

        VerticalSpacer(AppTheme.dimens.itemSpacing)

        NovelsText(
            text = uiState.heading,
            style = TextStyle(
                color = AppTheme.colors.textPrimary,
                fontSize = AppTheme.typography.large,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.noto_bold)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.extraLarge,
            )
        )

        VerticalSpacer(AppTheme.dimens.itemSpacing)

        // A null subheading renders as empty text rather than removing the Text, so the spacers
        // around it stay in place.
        NovelsText(
            text = uiState.subHeading.orEmpty(),
            style = TextStyle(
                color = AppTheme.colors.textSecondary,
                fontSize = AppTheme.typography.medium,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.noto_regular)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.large,
            )
        )

        VerticalSpacer(AppTheme.dimens.itemSpacing)

        // ctaColor is handed over as subtitleMessage; SubmitCta uses that parameter only as the
        // button's background colour, never as shown text.
        SubmitCta(
            buttonText = uiState.ctaText,
            subtitleMessage = uiState.ctaColor,
            onClick = primaryCtaClick
        )
    }
}

/**
 * Renders the call to action as a single Text styled as a button, inside a full-width Row whose
 * vertical padding adds to the spacer above it.
 */
@Composable
private fun SubmitCta(
    buttonText: String,
    subtitleMessage: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.dimens.itemSpacing),
    ) {
        // Because clickable comes before background and padding in the chain, the tappable area
        // covers the whole coloured, padded box across the full width.
        NovelsText(
            text = buttonText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                // the CTA background colour comes from the ui state as a colour string
                .background(
                    color = parseColor(subtitleMessage.orEmpty()),
                    shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
                )
                .padding(AppTheme.dimens.itemSpacing),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colors.ctaText,
                fontSize = AppTheme.typography.medium,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.noto_bold)),
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.typography.large,
            ),
        )
    }
}
