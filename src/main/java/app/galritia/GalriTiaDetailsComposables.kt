/*
 * Supplies three reusable composable lambdas for a details screen: a themed divider and a loading
 * spinner, both usable as lazy-list items, plus a tinted back icon. Public getters return private
 * lambdas that are created once inside the object, so callers receive the same instance on every
 * access.
 */
package app.galritia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.designsystem.base.novelImage
import app.theme.backIconTint
import app.theme.dividerColor
import app.theme.progressIndicatorColor
import com.prinelix.novel.R

object GalriTiaDetailsComposables {

    /**
     * Returns the divider lambda, so callers using this property get a themed separator row.
     */
    val itemComposable: @Composable LazyItemScope.() -> Unit
        get() { return dividerItem }

    /**
     * Yields the loading-indicator row rather than list content.
     */
    val contentComposable: @Composable LazyItemScope.() -> Unit
        get() { return loadingItem }

    val backIconComposable: @Composable () -> Unit
        get() { return backIcon }

    private val dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(color = dividerColor)
    }

    // Full-width box with a centered loading indicator
    private val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = progressIndicatorColor
            )
        }
    }

    /**
     * The color filter tints the drawable, so the theme's back-icon color replaces the drawable's
     * own colors.
     */
    private val backIcon: @Composable () -> Unit = {
        novelImage(
            painter = painterResource(R.drawable.back_btn),
            contentDescription = "Back Button",
            colorFilter = ColorFilter.tint(backIconTint)
        )
    }
}
