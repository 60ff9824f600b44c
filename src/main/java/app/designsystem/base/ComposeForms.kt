/*
 * Lets Kotlin code call composables that take an explicit Composer, changed mask and default mask,
 * and lets Java code call material3 bars, modifiers and colour filters it cannot name. The Kotlin
 * wrappers read currentComposer, so they only work inside composition. They pass 0 as the changed
 * mask, which leaves the callee to compare each argument itself. The JvmName annotation makes Java
 * see all these functions as static methods of ComposeForms.
 */
@file:JvmName("ComposeForms")

package app.designsystem.base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

/**
 * width.value is the bare count of dp, since SpacersKt takes a Float; for example,
 * HorizontalSpacer(8.dp) passes 8f.
 */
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

/**
 * js/TopAppBar.kt's bars in source form: an argument left out sets its bit of the defaults that the
 * compiled form reads (modifier 2, navigation icon 4, colors 0x20; the actions 8, the insets 0x10 and
 * the scroll behaviour 0x40, which no caller gives, are always the defaults).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun NovelTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    colors: TopAppBarColors? = null
) = js.NovelTopAppBar(
    title as Function2<Composer, Int, Unit>, modifier, navigationIcon as Function2<Composer, Int, Unit>?,
    null, null, colors, null, currentComposer, 0, barDefaults(modifier, navigationIcon, colors)
)

/**
 * Uses the same bits as NovelTopAppBar: with only a title given, barDefaults returns 0x7E, so the
 * callee uses its own modifier, navigation icon and colors and ignores the nulls in those slots.
 * The casts work because a composable lambda is invoked as a function of Composer and Int.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun centerAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    colors: TopAppBarColors? = null
) = js.NovelCenterAlignedTopAppBar(
    title as Function2<Composer, Int, Unit>, modifier, navigationIcon as Function2<Composer, Int, Unit>?,
    null, null, colors, null, currentComposer, 0, barDefaults(modifier, navigationIcon, colors)
)

/**
 * material3's bars, for js.AppBarCalls: Java calls a composable in its compiled form, and material3's
 * own compiled forms have mangled names.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun materialTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    windowInsets: WindowInsets,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior?
) = TopAppBar(title, modifier, navigationIcon, actions, windowInsets = windowInsets, colors = colors, scrollBehavior = scrollBehavior)

/**
 * Every argument is required, so a Java caller must pass each of material3's defaults itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun materialCenterAlignedTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    windowInsets: WindowInsets,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior?
) = CenterAlignedTopAppBar(title, modifier, navigationIcon, actions, windowInsets = windowInsets, colors = colors, scrollBehavior = scrollBehavior)

/**
 * The actions, insets and scroll-behaviour bits, 8 + 0x10 + 0x40 = 0x58, are always set, and each
 * absent argument adds its own bit. With a modifier but no icon or colors, the mask is 0x58 or 4
 * or 0x20 = 0x7C.
 */
private fun barDefaults(modifier: Any?, navigationIcon: Any?, colors: Any?) =
    0x58 or (if (modifier == null) 2 else 0) or (if (navigationIcon == null) 4 else 0) or (if (colors == null) 0x20 else 0)

/** Modifier.width, Modifier.height and ColorFilter.tint for the Java files in compiled form, which can't name them. */
fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)

/**
 * Both take a Float count of dp, as Java holds it: height(m, 12f) is m.height(12.dp).
 */
fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

/**
 * toULong keeps all 64 bits, so a Long produced by iconTint rebuilds the identical colour even
 * when its top bit makes the Long negative.
 */
fun tint(color: Long) = ColorFilter.tint(Color(color.toULong()))

/** The palette's icon tint, as the packed colour that tint takes. */
fun iconTint() = DefaultPalette.iconTint.value.toLong()
