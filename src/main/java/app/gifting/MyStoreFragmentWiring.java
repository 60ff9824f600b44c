/*
 * Gives a store fragment its analytics tracker through one static field write, which must happen
 * before the fragment reads that field.
 */
package app.gifting;

import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;

public abstract class MyStoreFragmentWiring {

    /**
     * Writes firebaseEventUseCase as given; nothing is validated or copied first.
     */
    public static void setUseCase(final MyStoreFragment instance, AnalyticsTracker useCase) {

        instance.firebaseEventUseCase = useCase;

    }

}
