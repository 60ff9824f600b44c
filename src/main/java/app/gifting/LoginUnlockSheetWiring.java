/*
 * An abstract holder of a single static setter that writes a login-unlock sheet's analytics
 * tracker field directly. The sheet must have it set before it uses the tracker.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class LoginUnlockSheetWiring {

    /**
     * Direct assignment to firebaseEventUseCase; the last call wins if the method is invoked
     * twice.
     */
    public static void setUseCase(final LoginUnlockSheet instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }
}
