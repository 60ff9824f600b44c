package app.designsystem.base;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that replays topAppBar with captured arguments.
 */
public final class ComposableWrapperB implements Function2 {
   public final Function2 content;
   public final Modifier modifier;
   public final Function2 leadingContent;
   public final Function3 scope;
   public final WindowInsets state;
   public final TopAppBarColors colors;
   public final TopAppBarScrollBehavior scrollBehavior;
   public final int changedFlags;
   public final int changedB;

   /**
    * scrollBehavior is stored and forwarded by invoke on each restart.
    */
   public ComposableWrapperB(Function2 content, Modifier modifier, Function2 leadingContent, Function3 scope,
         WindowInsets state, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags,
         int changedB) {
      this.content = content;
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.scope = scope;
      this.state = state;
      this.colors = colors;
      this.scrollBehavior = scrollBehavior;
      this.changedFlags = changedFlags;
      this.changedB = changedB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The restart replays the bar with this call's flags marked as a restart (bit 1).
      js.TopAppBarKt.NovelTopAppBar(
         this.content,
         this.modifier,
         this.leadingContent,
         this.scope,
         this.state,
         this.colors,
         this.scrollBehavior,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
         this.changedB
      );
      return Unit.INSTANCE;
   }
}
