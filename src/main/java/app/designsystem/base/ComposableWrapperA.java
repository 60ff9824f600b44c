package app.designsystem.base;

import androidx.compose.ui.Modifier;

import appbar.ActionsContent;

import material.TopAppBarColors;
import material.TopAppBarScrollBehavior;

import kotlin.jvm.functions.Function2;

import layout.WindowInsets;

import runtime.Composer;

/**
 * Restart lambda that replays centerAlignedTopAppBar with captured arguments.
 */
public final class ComposableWrapperA implements Function2 {
   public final Function2 content;
   public final Modifier modifier;
   public final Function2 leadingContent;
   public final ActionsContent scope;
   public final WindowInsets state;
   public final TopAppBarColors colors;
   public final int changedFlags;
   public final int changed;

   /**
    * scrollBehavior is accepted but never stored; null is always passed in its place.
    */
   public ComposableWrapperA(Function2 content, Modifier modifier, Function2 leadingContent, ActionsContent scope,
         WindowInsets state, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags,
         int changed) {
      this.content = content;
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.scope = scope;
      this.state = state;
      this.colors = colors;
      this.changedFlags = changedFlags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // changed from the runtime is unboxed from Integer and must not be null.
      return TopAppBarWrappers.centerAlignedTopAppBar(
         this.content,
         this.modifier,
         this.leadingContent,
         this.scope,
         this.state,
         this.colors,
         null,
         this.changedFlags,
         this.changed,
         (Composer)composer,
         (Integer)changed
      );
   }
}
