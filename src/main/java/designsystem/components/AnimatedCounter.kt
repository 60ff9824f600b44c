/*
 * Shows an integer as a row of single characters, each in its own AnimatedContent, so that a digit
 * slides and fades when its character changes. The previous value is kept in remembered state and
 * is only replaced after the composition commits.
 */
package designsystem.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import app.designsystem.base.PlainNovelText

@Composable
fun AnimatedCounter(modifier: Modifier = Modifier, value: Int, style: TextStyle) {
    // Holds the value from the last committed composition, which is still the old one when it is
    // read below.
    var counterValue = remember { mutableIntStateOf(value) }

    // Keep the last applied value so that only changed digits animate
    SideEffect {
        counterValue.intValue = value
    }

    val valueString = value.toString()
    // The old value is left-padded with zeros to the new length, so going from 99 to 100 compares
    // "099" with "100" and every position changes; padStart leaves a longer old string, such as
    // "100" before 99, untouched.
    val currentString = counterValue.intValue.toString().padStart(valueString.length, '0')

    Row(
        modifier = modifier
    ) {
        // Each position gets its own AnimatedContent, matched by order, which animates whenever
        // the character it receives differs from the last one.
        valueString.forEachIndexed { i, targetChar ->
            val currentChar = currentString.getOrNull(i) != targetChar
            AnimatedContent(
                targetState = if (currentChar) valueString[i] else currentString[i],
                transitionSpec = { digitTransform() },
                label = "DigitTransition",
            ) { targetState ->
                PlainNovelText(targetState.toString(), modifier = Modifier.alignByBaseline(), style = style)
            }
        }
    }
}

/**
 * The new digit enters from one full height below while the old one leaves upward, both fading.
 */
private fun AnimatedContentTransitionScope<Char>.digitTransform(): ContentTransform {
    return (slideInVertically { height -> height } + fadeIn())
        .togetherWith(slideOutVertically { height -> -height } + fadeOut())
}
