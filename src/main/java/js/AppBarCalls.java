/*
 * Java static bridges that call material3's top app bars and TopAppBarDefaults with an explicit
 * Composer and changed-flag ints, which the caller supplies. Every method forwards straight
 * through, so the caller must be inside composition and pass the composer of the current scope.
 * The flags are the caller's own and pass through unchanged.
 */
package js;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.designsystem.base.ComposeForms;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3's app bars (through ComposeForms) and their defaults in the compiled form that TopAppBar.kt
 * calls them in: Kotlin can name a composable only in its source form (and updateChangedFlags not at all).
 */
final class AppBarCalls {

   /** TopAppBarDefaults' stability flags, which the defaults take as their changed flags. */
   static final int STABLE = TopAppBarDefaults.$stable;

   /**
    * No instances; only the static members are used.
    */
   private AppBarCalls() {
   }

   /**
    * Caller must pass every argument, since nothing here is defaulted; title and navigationIcon
    * take the composer and flags, and actions is given its row scope too.
    */
   static void centerAligned(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
         WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior,
         Composer composer, int changed, int defaults) {
      // The caller's changed flags reach ComposeForms unchanged.
      ComposeForms.materialCenterAlignedTopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors,
            scrollBehavior, composer, changed);
   }

   /**
    * Same shape as centerAligned, but for the plain, start-aligned bar.
    */
   static void topAppBar(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
         WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior,
         Composer composer, int changed, int defaults) {
      // The arguments are passed in the same order they arrive.
      ComposeForms.materialTopAppBar(title, modifier, navigationIcon, actions, windowInsets, colors, scrollBehavior,
            composer, changed);
   }

   /** The runtime's flags for a restart (internal to Kotlin callers). */
   static int updateChangedFlags(int flags) {
      // Delegates to the runtime's updateChangedFlags.
      return RecomposeScopeImplKt.updateChangedFlags(flags);
   }

   static WindowInsets windowInsets(Composer composer, int changed) {
      // INSTANCE is the Kotlin object TopAppBarDefaults as Java sees it; getWindowInsets is its
      // windowInsets property getter, which takes a composer because the property is composable.
      return TopAppBarDefaults.INSTANCE.getWindowInsets(composer, changed);
   }

   static TopAppBarColors centerAlignedColors(Composer composer, int changed) {
      // Reads the centre-aligned bar's default colours from the theme at the current composition.
      return TopAppBarDefaults.INSTANCE.centerAlignedTopAppBarColors(composer, changed);
   }

   /** The plain bar's colors, every one its default (the compiled form's five zero colors, mask 31). */
   static TopAppBarColors colors(Composer composer, int changed) {
      // Reads the plain bar's default colours at the current composition.
      return TopAppBarDefaults.INSTANCE.topAppBarColors(composer, changed);
   }
}
