@file:JvmName("ComposeForms")

package app.designsystem.base

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import novel.design.DefaultPalette

/** SpacersKt's spacers, in the form that Kotlin callers write them. */
@Composable
fun VerticalSpacer(height: Dp) = SpacersKt.VerticalSpacer(height.value, currentComposer, 0)

@Composable
fun HorizontalSpacer(width: Dp) = SpacersKt.HorizontalSpacer(width.value, currentComposer, 0)

/** NovelRadioButtonKt's radio button in source form; the interaction source is its default (bit 0x20). */
@Composable
fun NovelRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors()
) = NovelRadioButtonKt.NovelRadioButton(modifier, selected, onClick, enabled, colors, null, currentComposer, 0, 0x20)

/** Modifier.width, Modifier.height and ColorFilter.tint for the Java files in compiled form, which can't name them. */
fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

fun tint(color: Long) = ColorFilter.tint(Color(color.toULong()))

/** The palette's icon tint, as the packed colour that tint takes. */
fun iconTint() = DefaultPalette.iconTint.value.toLong()
