/*
 * Thin themed wrappers over Material 3 progress indicators: a determinate circular one, a
 * determinate linear one, and an indeterminate circular spinner. Both determinate versions pass
 * the caller's value through clampProgress inside a lambda, so the indicator reads it when it
 * draws.
 */
package app.designsystem.base

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import app.util.clampProgress
import novel.design.AppTheme

@Composable
fun NovelDeterministicProgressBar(
    modifier: Modifier,
    progress: Float,
    color: Color = AppTheme.colors.primary,
    trackColor: Color = ProgressIndicatorDefaults.circularTrackColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {
    // The track color and stroke width default to the library's circular defaults, and only the
    // arc color comes from AppTheme. modifier has no default, so callers must pass one.
    CircularProgressIndicator(
        progress = { progress.clampProgress() },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor
    )
}

@Composable
fun NovelLinearProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    color: Color = AppTheme.colors.primary,
    trackColor: Color = AppTheme.colors.surfaceVariant,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap
) {
    // Unlike the circular bar, the track color here comes from the AppTheme surfaceVariant color,
    // and the stroke cap can be set.
    LinearProgressIndicator(
        progress = { progress.clampProgress() },
        modifier = modifier,
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap
    )
}

@Composable
fun NovelProgressBar(
    modifier: Modifier,
    color: Color = AppTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {
    // With no progress argument the indicator animates without end, and the track color is left to
    // the library default.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth
    )
}
