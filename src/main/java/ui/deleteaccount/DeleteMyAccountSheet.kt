/*
 * Draws a full-screen account deletion sheet with an image, a title and a subtitle at the top, and
 * a note and two buttons held at the bottom. It keeps no state. Each button only passes a
 * UserDeleteAccountAction to the caller's onAction, DeleteAccount from the first and Cancel from
 * the second, so the caller decides what deleting or dismissing means. The object at the end
 * forwards to the top-level function unchanged.
 */
package ui.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.base.NovelButton
import com.prinelix.novel.R
import com.prinelix.novel.app.wallet.model.UserDeleteAccountAction
import app.designsystem.base.PlainNovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage
import novel.design.AppTheme
import novel.design.appFontFamily
import com.prinelix.novel.resources.R as ResourcesR

@Composable
fun DeleteMyAccountSheetScreen(
    modifier: Modifier = Modifier,
    onAction: (UserDeleteAccountAction) -> Unit
) {
    // The caller's modifier comes before the fill, background and padding. Any size or padding it
    // sets therefore applies outside the sheet's own background.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.background)
                .padding(AppTheme.spacing.sheetPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image spans the width at a fixed theme height. Because its bottom padding comes
        // after that height, the padding sits inside it and shrinks the drawn area rather than
        // adding space below.
        novelImage(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(AppTheme.spacing.imageHeight)
                    .padding(bottom = AppTheme.spacing.sheetPadding),
            painter = painterResource(R.drawable.delete_account_img),
            contentDescription = stringResource(ResourcesR.string.delete_user_account_content_description),
        )

        // The title and the texts below load their fonts straight from font resources. The buttons
        // use appFontFamily, so changing one does not restyle the other.
        PlainNovelText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.spacing.medium),
            text = stringResource(ResourcesR.string.delete_user_account_title),
            style = TextStyle(
                color = AppTheme.colors.titleText,
                fontSize = AppTheme.textSizes.title,
                fontWeight = FontWeight.SemiBold,
                fontFamily = Font(ResourcesR.font.noto_medium).toFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = AppTheme.textSizes.titleLineHeight,
            ),
        )

        // Unlike the title, this text gets no modifier, so nothing here widens it to the sheet or
        // adds padding below it. The gap that follows comes from the weighted spacer.
        PlainNovelText(
            text = stringResource(ResourcesR.string.delete_user_account_sub_title),
            style = TextStyle(
                color = AppTheme.colors.bodyText,
                fontSize = AppTheme.textSizes.body,
                fontWeight = FontWeight.Normal,
                fontFamily = Font(ResourcesR.font.noto_regular).toFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = AppTheme.textSizes.bodyLineHeight,
            ),
        )

        // Pushes the note and the buttons to the bottom of the sheet
        Spacer(modifier = Modifier.weight(1f))

        // The note sits right above the buttons because the spacer before it takes all the
        // leftover height. If the content already fills the screen, that spacer gets no height.
        PlainNovelText(
            text = stringResource(ResourcesR.string.delete_user_account_note),
            style = TextStyle(
                color = AppTheme.colors.bodyText,
                fontSize = AppTheme.textSizes.caption,
                fontWeight = FontWeight.Normal,
                fontFamily = Font(ResourcesR.font.noto_regular).toFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = AppTheme.textSizes.captionLineHeight,
            ),
        )

        // A larger gap separates the note from the buttons than the small one between the two
        // buttons.
        VerticalSpacer(height = AppTheme.spacing.large)

        // This button sends DeleteAccount and does nothing else, so any confirmation or request
        // must come from onAction.
        NovelButton(
            text = stringResource(ResourcesR.string.delete_user_account_primary_cta_txt),
            backgroundColor = AppTheme.colors.primaryButton,
            shape = RoundedCornerShape(AppTheme.spacing.medium),
            textStyle = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.textSizes.body,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.textSizes.bodyLineHeight,
            ),
            onClick = { onAction(UserDeleteAccountAction.DeleteAccount) },
        )

        VerticalSpacer(height = AppTheme.spacing.small)

        // Shares the first button's shape and text style and differs only in background colour,
        // label and the action it sends. Change both together when restyling.
        NovelButton(
            text = stringResource(ResourcesR.string.delete_user_account_cancel_cta_txt),
            backgroundColor = AppTheme.colors.secondaryButton,
            shape = RoundedCornerShape(AppTheme.spacing.medium),
            textStyle = TextStyle(
                color = AppTheme.colors.buttonText,
                fontSize = AppTheme.textSizes.body,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = AppTheme.textSizes.bodyLineHeight,
            ),
            onClick = { onAction(UserDeleteAccountAction.Cancel) },
        )
    }
}

/** DeleteMyAccountSheetScreen in the form that callers use: DeleteMyAccountSheet.DeleteMyAccountSheetScreen(...). */
object DeleteMyAccountSheet {
    /**
     * Takes the same parameters with the same defaults and passes them through, so both call forms
     * render the same sheet.
     */
    @Composable
    fun DeleteMyAccountSheetScreen(modifier: Modifier = Modifier, onAction: (UserDeleteAccountAction) -> Unit) =
        ui.deleteaccount.DeleteMyAccountSheetScreen(modifier, onAction)
}
