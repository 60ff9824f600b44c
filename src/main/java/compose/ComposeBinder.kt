/*
 * Lets Java callers use ComposeBinderKt.bind to put Compose content in a ComposeView. The strategy
 * is set before setContent, so the composition lasts until the owner is destroyed rather than only
 * while the view is attached.
 */
@file:JvmName("ComposeBinderKt")

package compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner

/** Shows the content in the view until the owner's lifecycle is destroyed. */
fun bind(view: ComposeView, owner: LifecycleOwner, content: @Composable () -> Unit) {
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner))
    view.setContent(content)
}
