/*
 * Draws a TextButton that spans its parent's full width, with the caller's modifier applied first
 * and fillMaxWidth after it. The title is shown in the theme's accent color and the click is
 * passed straight through.
 */
package designsystem.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import novel.design.AppTheme

/** A full-width text button that leads to more of a list. */
@Composable
fun SeeMoreButton(onClick: () -> Unit, title: String, modifier: Modifier = Modifier) =
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(text = title, color = AppTheme.colors.accent)
    }
