/*
 * Holds four shared composable lambdas. Each is built once when the class loads and is handed out
 * through a getter on the single INSTANCE. Every lambda forwards to a body method that draws
 * nothing: the body either skips when the runtime reports no change, or opens and closes a trace
 * event around an empty block. Because the lambdas are static fields, every caller gets the same
 * object, so the runtime can match it by identity across recompositions.
 */
package app.designsystem.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The integer key given to composableLambdaInstance is the same key the body passes to
     * traceEventStart, so trace events line up with this lambda. The false argument is the
     * library's tracked flag. The cast lambda only unboxes the composer and the changed int before
     * calling the body.
     */
    private static Function2 slot20 = ComposableLambdaKt.composableLambdaInstance(1879781237, false,
            (Function2) (composer, changed) -> slotBody20((Composer) composer, (int) changed));

    private static Function2 slot21 = ComposableLambdaKt.composableLambdaInstance(1567689861, false,
            (Function2) (composer, changed) -> slotBody21((Composer) composer, (int) changed));

    private static Function2 slot22 = ComposableLambdaKt.composableLambdaInstance(-421634908, false,
            (Function2) (composer, changed) -> slotBody22((Composer) composer, (int) changed));

    private static Function2 slot23 = ComposableLambdaKt.composableLambdaInstance(-728204699, false,
            (Function2) (composer, changed) -> slotBody23((Composer) composer, (int) changed));

    private static final Unit slotBody21(Composer composer, int changed) {
        // The low two bits of changed equal 2 only when bit 0 is clear and bit 1 is set. Example:
        // changed = 2 gives 2 & 3 = 2, so if the composer is skipping, the group is skipped;
        // changed = 3 gives 3, so the body runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both trace calls are guarded, so nothing is traced unless a trace is running, and
            // nothing happens between start and end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1567689861, changed, -1, "com.prinelix.novel.designSystem.base.ComposableSingletons$NovelsScaffoldKt.lambda$1567689861.<anonymous> (NovelsScaffold.kt:21)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    private static final Unit slotBody20(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1879781237, changed, -1, "com.prinelix.novel.designSystem.base.ComposableSingletons$NovelsScaffoldKt.lambda$1879781237.<anonymous> (NovelsScaffold.kt:20)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    private static final Unit slotBody22(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-421634908, changed, -1, "com.prinelix.novel.designSystem.base.ComposableSingletons$NovelsScaffoldKt.lambda$-421634908.<anonymous> (NovelsScaffold.kt:22)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    private static final Unit slotBody23(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-728204699, changed, -1, "com.prinelix.novel.designSystem.base.ComposableSingletons$NovelsScaffoldKt.lambda$-728204699.<anonymous> (NovelsScaffold.kt:23)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same static lambda on every call, never a new one.
     */
    public final Function2 getSlot22() {
        return slot22;
    }

    public final Function2 getSlot23() {
        return slot23;
    }

    public final Function2 getSlot21() {
        return slot21;
    }

    public final Function2 getSlot20() {
        return slot20;
    }
}
