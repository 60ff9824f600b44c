/*
 * Injects an analytics tracker into an InteractionTracker by assigning its field directly, outside
 * any constructor.
 */
package analytics;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class UseCaseWiring {

    public static void setUseCase(final InteractionTracker instance, AnalyticsTracker useCase) {

        instance.fireBaseEventUseCase = useCase;

    }
}
