package app.designsystem.base;

import androidx.compose.ui.Modifier;

import appbar.ActionsContent;

import material.TopAppBarColors;
import material.TopAppBarScrollBehavior;

import kotlin.jvm.functions.Function2;

import layout.WindowInsets;

import runtime.Composer;

/**
 * Restart lambda that replays topAppBar with captured arguments.
 */
public final class ComposableWrapperB implements Function2 {
   public final Function2 content;
   public final Modifier modifier;
   public final Function2 leadingContent;
   public final ActionsContent scope;
   public final WindowInsets state;
   public final TopAppBarColors colors;
   public final int changedFlags;
   public final int changedB;

   /**
    * scrollBehavior is accepted but not stored; invoke always forwards null in its place.
    */
   public ComposableWrapperB(Function2 content, Modifier modifier, Function2 leadingContent, ActionsContent scope,
         WindowInsets state, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags,
         int changedB) {
      this.content = content;
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.scope = scope;
      this.state = state;
      this.colors = colors;
      this.changedFlags = changedFlags;
      this.changedB = changedB;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Like ComposableWrapperA, but this one calls topAppBar instead of the centered bar.
      return TopAppBarWrappers.topAppBar(
         this.content,
         this.modifier,
         this.leadingContent,
         this.scope,
         this.state,
         this.colors,
         null,
         this.changedFlags,
         this.changedB,
         (Composer)composer,
         (Integer)changed
      );
   }
}
