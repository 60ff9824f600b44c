package slots

import androidx.compose.runtime.Composable

/** Content that a screen hands to a ComposeView to show (compose.bind). */
typealias ComposableSlot = @Composable () -> Unit
