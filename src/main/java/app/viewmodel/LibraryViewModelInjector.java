/*
 * Static setters fill LibraryViewModel's collaborators: a screen tracker, two payment trackers, a
 * data use case and the payment facade. Each writes one field and reads nothing, so any order
 * works, and a repeat call just replaces the value.
 */
package app.viewmodel;

import analytics2.ScreenEventTracker;

import app.analytics3.PaymentAnalyticsTracker;
import app.analytics3.PaymentAnalyticsTracker2;
import app.payments.PaymentRepositoryFacade;

import com.prinelix.novel.app.shared.domain.usecases.DefaultDataUseCase;

/**
 * Each method sets one public field on LibraryViewModel, the one its name ends with.
 */
public abstract class LibraryViewModelInjector {

    public static void injectBingersAnalyticWrapper(LibraryViewModel viewModel,
                                         ScreenEventTracker bingersAnalyticWrapper) {
        // The screen analytics tracker.
        viewModel.bingersAnalyticWrapper = bingersAnalyticWrapper;
    }

    /**
     * This setter takes PaymentAnalyticsTracker while the payment status setter takes
     * PaymentAnalyticsTracker2, so the compiler stops the two trackers from being swapped.
     */
    public static void injectCheckoutOptionsAnalyticsWrapper(LibraryViewModel viewModel,
                                      PaymentAnalyticsTracker paymentAnalyticsWrapper) {
        // A payment analytics tracker, stored in checkoutOptionsAnalyticsWrapper.
        viewModel.checkoutOptionsAnalyticsWrapper = paymentAnalyticsWrapper;
    }

    public static void injectGenericUseCase(LibraryViewModel viewModel,
                                      DefaultDataUseCase genericUseCase) {
        // Assigned as passed; a null argument leaves the field null.
        viewModel.genericUseCase = genericUseCase;
    }

    public static void injectPaymentStatusAnalyticsWrapper(LibraryViewModel viewModel,
                                        PaymentAnalyticsTracker2 paymentStatusAnalyticsWrapper) {
        viewModel.paymentStatusAnalyticsWrapper = paymentStatusAnalyticsWrapper;
    }

    public static void injectPaymentUseCase(LibraryViewModel viewModel,
                                          PaymentRepositoryFacade paymentUseCase) {
        // The payment repository facade.
        viewModel.paymentUseCase = paymentUseCase;
    }
}
