/*
 * Captures every argument of one NovelCenterAlignedTopAppBar call so the composition runtime can
 * run that call again when its scope is recomposed. invoke ignores the changed value it is given
 * and replays the stored arguments, setting bit 0 on the stored flags.
 */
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

public final class ComposableWrapperA implements Function2 {
   public final Function2 title;
   public final Modifier modifier;
   public final Function2 navigationIcon;
   public final Function3 actions;
   public final WindowInsets windowInsets;
   public final TopAppBarColors colors;
   public final TopAppBarScrollBehavior scrollBehavior;
   /**
    * changed holds the caller's per-parameter change bits, and defaults holds the bitmask of
    * parameters left at their defaults. Both are sent back as stored, except that bit 0 is set on
    * changed.
    */
   public final int changed;
   public final int defaults;

   /**
    * scrollBehavior is stored and passed through on restart.
    */
   public ComposableWrapperA(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
         WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed,
         int defaults) {
      this.title = title;
      this.modifier = modifier;
      this.navigationIcon = navigationIcon;
      this.actions = actions;
      this.windowInsets = windowInsets;
      this.colors = colors;
      this.scrollBehavior = scrollBehavior;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The runtime passes the Composer as the first argument. The second argument is this restart's
    * own changed value, and the replay does not read it.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // The restart replays the bar with this call's flags marked as a restart (bit 1).
      js.TopAppBarKt.NovelCenterAlignedTopAppBar(
         this.title,
         this.modifier,
         this.navigationIcon,
         this.actions,
         this.windowInsets,
         this.colors,
         this.scrollBehavior,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         this.defaults
      );
      return Unit.INSTANCE;
   }
}
