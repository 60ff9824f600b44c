/*
 * Displays the wallet balance as a rounded tile: a colored wallet icon, then a "Wallet Money"
 * caption stacked above the balance. The balance string is shown exactly as passed, so any
 * currency symbol or formatting must already be part of walletMoney. The row sets no size of its
 * own, so its extent comes from the caller's modifier and its content.
 */
package app.payment.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.prinelix.novel.resources.R

import novel.design.AppTheme
import novel.design.appFontFamily
import novel.design.novelTextStyle

import app.designsystem.base.HorizontalSpacer
import androidx.compose.material3.Text as NovelText
import app.designsystem.base.VerticalSpacer
import app.designsystem.base.novelImage

@Composable
fun WalletMoneyScreen(
    modifier: Modifier = Modifier,
    walletMoney: String
) {
  // The caller's modifier is applied first, then the background, then the padding. Any size the
  // caller sets therefore bounds the rounded fill, and the padding stays inside it.
  Row(
      modifier = modifier
          .background(
            color = AppTheme.colors.secondaryVariant2,
            shape = RoundedCornerShape(AppTheme.spacing.medium)
          )
          .padding(
            horizontal = AppTheme.spacing.large,
            vertical = AppTheme.spacing.mediumSmall
          ),
      verticalAlignment = Alignment.CenterVertically
  ) {
     novelImage(painterResource(id = R.drawable.wallet_color),
         Modifier.size(AppTheme.spacing.xlarge))

      HorizontalSpacer(AppTheme.spacing.small)

      Column {
          // The caption uses mediumFontSize as its line height. copy then adds the theme's letter
          // spacing on top of the style that novelTextStyle returns.
          NovelText(text = "Wallet Money",
              style = novelTextStyle(
                  color = AppTheme.colors.onBackground,
                  fontSize = AppTheme.typography.smallFontSize,
                  lineHeight = AppTheme.typography.mediumFontSize
              ).copy(letterSpacing = AppTheme.typography.letterSpacing))

          VerticalSpacer(AppTheme.spacing.small)

          // The balance is set larger, semibold and in the accent color.
          NovelText(text = walletMoney,
              style = TextStyle(
                  fontSize = AppTheme.typography.largeFontSize,
                  lineHeight = AppTheme.typography.largeLineHeight,
                  fontFamily = appFontFamily,
                  fontWeight = FontWeight.SemiBold,
                  color = AppTheme.colors.accent
              ))
      }
  }
}
